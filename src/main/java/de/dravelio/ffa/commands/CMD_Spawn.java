/*
 * Teleports the sender to spawn 1 in Vars.cfg, the one EVENT_Join falls back to, after a configured
 * delay, using a task scheduled on the server's main thread. Unlike the other commands, this one
 * checks no permission.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Spawn implements CommandExecutor {
	
	// countdown from the config, converted to ticks
	int ticks = (Main.getInstance().getConfig().getInt("FFA.Integer.SpawnCountdown") * 20);
	
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		   if (cmd.getName().equalsIgnoreCase("spawn")) {
			   if (!(sender instanceof Player)) {
				   sender.sendMessage("§cYou must be a player for this command.");
				   return true;
			   }
		       
		       final Player p = (Player) sender;
		       
			    if(args.length > 0) {
					 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
					 return true;
				 
				 } else if(args.length == 0) {
					 p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.SpawnTeleport"))); 
					 // The delay in ticks was computed once, when
					 // this executor was built, so later config edits are not picked up; a config
					 // value of 5 gives 100 ticks.
					 Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
						
					    @Override
					    public void run() {
					    // The location is looked up when the task runs, not when the command is
					    // typed, so a spawn changed during the countdown is the one used.
					    p.teleport(LocationAPI.getConfigLocation(Integer.toString(1), Vars.cfg));
					    }
						}, ticks);
				} 
		    }
		   return true;
	    }
  }

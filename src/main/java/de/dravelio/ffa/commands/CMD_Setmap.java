/*
 * Registers a new map at the player's current position and takes exactly one argument, the map
 * name. It bumps the shared map counter through Main.addMapCount and reads MapCount back. It then
 * stores the location under that number in Vars.cfg and Vars.locFile and reads it back. Finally it
 * passes the name, number and stored location to MapBuilder.createMap.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.methods.MapBuilder;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Setmap implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("setmap")) {
			
			if (!(sender instanceof Player)) {
				
				sender.sendMessage("§cYou must be a player for this command.");
				
				return true;
				
			}
			
			Player p = (Player) sender;
			
			if (p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.SetmapCMD"))) {
				// More than one argument is rejected, so a map name cannot contain spaces.
				if(args.length > 1) {
					
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
					
					return true;
					
				} else if (args.length == 0) {
					
					// A missing name gets the same unknown-command message as too many arguments.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
					
					return true;
					
				} else if (args.length == 1) {
					
					String mapName = args[0];
					
			        Main.getInstance().addMapCount();
			        // MapCount is read only after addMapCount, so the key used below is whatever
			        // value that call left in the config.
			        int MapCount = Main.getInstance().getConfig().getInt("MapCount");
			        
					LocationAPI.createConfigLocation(p.getLocation(), Integer.toString(MapCount), Vars.locFile, Vars.cfg);	
					// The location handed to createMap comes from Vars.cfg rather than directly
					// from p.getLocation().
					Location loc = LocationAPI.getConfigLocation(Integer.toString(MapCount), Vars.cfg);
					
					MapBuilder.createMap(mapName, MapCount, loc);
					
			        // This confirmation is fixed text, unlike the config-driven messages
			        // elsewhere.
			        p.sendMessage(Vars.prefix + "§7You have set the §eMap " + mapName);
			        
				}	
			}
		}
		
		return true;
		
	}

}

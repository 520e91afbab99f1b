/*
 * Handles /points for permitted players, either printing a help listing or changing another online
 * player's points through PointsAPI. Exactly three arguments beginning with add, set or remove
 * first resolve the target, then check the amount, confirm to the sender, and finally pass the
 * target's name and parsed amount to PointsAPI. Every other argument pattern shows the same
 * four-line help, and console senders are refused with a message.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.PointsAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Points implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("points")) {
               if (sender instanceof Player) {
                       Player p = (Player) sender;
                       // Players without the permission named by FFA.Permissions.PointsCMD get no
                       // message and drop through to the final return.
                       if(p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.PointsCMD"))) {
                               // The same help text is shown for more than three arguments, for
                               // exactly one argument (any word), and, through the final else, for
                               // zero or two arguments.
                               if(args.length > 3) {
                            	   p.sendMessage(Vars.prefix + "§cPoints Commands");
                       			   p.sendMessage("§7- §a/points §7- Shows this site");
                       			   p.sendMessage("§7- §a/points add [<Name>] [<Amount>] §7- Add §ePoints §7to a §eplayer");
                       			   p.sendMessage("§7- §a/points set [<Name>] [<Amount>] §7- Set §ePoints §7from a §eplayer");
                       			   p.sendMessage("§7- §a/points remove [<Name>] [<Amount>] §7- Remove §ePoints §7from a §eplayer");
                       			return true;
                               } else if (args.length == 1) {
                            	   p.sendMessage(Vars.prefix + "§cPoints Commands");
                     			   p.sendMessage("§7- §a/points §7- Shows this site");
                     			   p.sendMessage("§7- §a/points add [<Name>] [<Amount>] §7- Add §ePoints §7to a §eplayer");
                     			   p.sendMessage("§7- §a/points set [<Name>] [<Amount>] §7- Set §ePoints §7from a §eplayer");
                     			   p.sendMessage("§7- §a/points remove [<Name>] [<Amount>] §7- Remove §ePoints §7from a §eplayer");
                               } else if(args.length == 3 && args[0].equalsIgnoreCase("add")) {
                            	    String target = args[1];
                       				// Bukkit.getPlayer matches online players by name prefix, so a
                       				// partial name can select a player. Messages and PointsAPI
                       				// therefore use player.getName(), the full resolved name,
                       				// rather than the typed argument.
                       				Player player = Bukkit.getPlayer(target);
                       					if (player == null || !player.isOnline()) {
                       						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.PlayerNotFound")));
                       						
                       						return true;
                       					}
                       					// The amount only has to parse as an int, so zero and
                       					// negative values such as -5 are passed to PointsAPI
                       					// unchanged.
                       					if(this.isInteger(args[2])) {
                       							// The confirmation is sent before PointsAPI runs and
                       							// echoes the raw argument, so "+05" is shown as
                       							// typed while 5 is applied.
                       							p.sendMessage(Vars.prefix + "§7You have added §e" + args[2] + "§e Points §7to §e" + player.getName());
                       					        PointsAPI.addPoints(player.getName(),  Integer.parseInt(args[2]));
                       					} else {
                       							p.sendMessage(Vars.prefix + "§cUsage: /points add [<Name>] [<Amount>]");
                       							
                       							return true;
                       					}
                               } else if(args.length == 3 && args[0].equalsIgnoreCase("set")) {
                            	       String target = args[1];
                       				   Player player = Bukkit.getPlayer(target);
                       				   if (player == null || !player.isOnline()) {
                       					   p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.PlayerNotFound")));
                       						
                       						return true;
                       					}
                       					if(this.isInteger(args[2])) {
                       						p.sendMessage(Vars.prefix + "§7You have set the §ePoints §7of §e" + player.getName() + "§7 to §e" + args[2] + " Points§7!");
                       						PointsAPI.setPoints(player.getName(),  Integer.parseInt(args[2]));
                       					} else {
                       						p.sendMessage(Vars.prefix + "§cUsage: /points set [<Name>] [<Amount>]");
                       						
                       						return true;
                       					}
                               } else if(args.length == 3 && args[0].equalsIgnoreCase("remove")) {
                            	   String target = args[1];
                       				Player player = Bukkit.getPlayer(target);
                       				if (player == null || !player.isOnline()) {
                       					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.PlayerNotFound")));
                       						
                       						return true;
                       					}
                       					if(this.isInteger(args[2])) {
                       						p.sendMessage(Vars.prefix + "§7You have removed §e" + args[2] + " §ePoints §7from §e" + player.getName());
                       						PointsAPI.removePoints(player.getName(),  Integer.parseInt(args[2]));
                       					} else {
                       						p.sendMessage(Vars.prefix + "§cUsage: /points remove [<Name>] [<Amount>]");
                       						
                       						return true;
                       					}
                               } else {
                            	   p.sendMessage(Vars.prefix + "§cPoints Commands");
                    			   p.sendMessage("§7- §a/points §7- Shows this site");
                    			   p.sendMessage("§7- §a/points add [<Name>] [<Amount>] §7- Add §ePoints §7to a §eplayer");
                    			   p.sendMessage("§7- §a/points set [<Name>] [<Amount>] §7- Set §ePoints §7from a §eplayer");
                    			   p.sendMessage("§7- §a/points remove [<Name>] [<Amount>] §7- Remove §ePoints §7from a §eplayer");
                       						
                       			   return true;
                               }
                       }
               } else {
                     // Console and command-block senders are refused with a fixed message that is
                     // not read from the config.
                     sender.sendMessage("§cYou must be a player for this command!");
                     return true;
               }
       }
	// Reached by players without the permission, after the one-argument help, and after a
	// successful add, set or remove.
	return true;
	}
	
	/**
	 * Uses the same parse test as in CMD_Mapchange, so out-of-range input such as 3000000000
	 * returns false and leads to the usage message.
	 */
	private boolean isInteger(String i) {
		try{
		        Integer.parseInt(i);
		        return true;
		} catch(NumberFormatException e){
		        return false;
		}
	}

}

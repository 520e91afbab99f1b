/*
 * Records the sender's position as the next numbered map spawn when a permitted player runs
 * /setspawn. It raises MapCount in the plugin config and stores the location in Vars.cfg under the
 * new count. CMD_Mapchange later reads these keys back by map ID.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Setspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("setspawn")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cYou must be a player for this command.");
				return true;
			}

			Player p = (Player) sender;

			if (p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.SetspawnCMD"))) {
				if (args.length > 0) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
					return true;
				} else if (args.length == 0) {
					// Spawn numbers start at one. With MapCount 3, the location is stored under
					// key "4" and MapCount becomes 4.
					int i = Main.getInstance().getConfig().getInt("MapCount");
					
					// The limit is checked before the increment, so a MapCount of 7 still stores
					// spawn 8 and only the next call is refused.
					if(Main.getInstance().getConfig().getInt("MapCount") > 7) {
						p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapLimitReached")));
						return true;
					 } else {
					    	i++;
					    	Main.getInstance().getConfig().set("MapCount", i);
					    	// The config is saved and reloaded before the message, so the number
					    	// shown is the value just written to disk.
					    	Main.getInstance().saveConfig();
					    	Main.getInstance().reloadConfig();
					    	LocationAPI.createConfigLocation(p.getLocation(), Integer.toString(i), Vars.locFile, Vars.cfg);
					    	
					    	p.sendMessage(Vars.prefix + "§7You have set §eSpawn " + Main.getInstance().getConfig().getInt("MapCount") + " §7of §e8 Spawns§7!");
					    }
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
					return true;
				}
			}
		}
		return true;
	}

}

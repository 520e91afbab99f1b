/*
 * Saves the sender's current inventory as the shared kit when a permitted player runs /setkit with
 * no arguments. The items are stored as a list under the Kit key of Vars.kitCfg, as Kit.giveKit
 * reads them, and written to disk by Vars.saveKitFile.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.Vars;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_Setkit implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("setkit") && (sender instanceof Player)) {
			Player p = (Player)sender;
			
			if (p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.SetkitCMD"))) {

				if(args.length > 0) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
					return true;
				}
				
				p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Setkit")));
				
				// getContents snapshots every slot and returns empty slots as null, so the saved
				// list keeps each item at its slot position.
				ItemStack[] inv = p.getInventory().getContents();
				Vars.kitCfg.set("Kit", new ArrayList<ItemStack>(Arrays.asList(inv)));
				Vars.saveKitFile();
			}
		}
		return true;
	}

}

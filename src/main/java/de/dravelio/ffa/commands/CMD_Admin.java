/*
 * Prints a fixed list of admin commands to a player who holds the permission node named in the
 * plugin config. Console senders and players without that permission get no reply, and any
 * argument gets the configured unknown-command message instead of the list.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.Vars;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Admin implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both checks must pass, so a console sender falls straight through to the final return
        // with no message.
        if(cmd.getName().equalsIgnoreCase("admin") && sender instanceof Player) {
            Player p = (Player) sender;

            // The permission node is read from the config on every call rather than being fixed in
            // code.
            if(p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.AdminCMD"))) {
                if (args.length > 0) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
                    return true;
                }
                // Always true at this point, because any argument already returned above.
                if (args.length == 0) {
                    p.sendMessage(Vars.prefix + "§cAdmin Commands");
                    p.sendMessage("§7- §a/setspawn §7- §7Set the §espawn §7to the current location");
                    p.sendMessage("§7- §a/points §7- Show §ePoints §7commands");
                    p.sendMessage("§7- §a/build §7- Toggle §eBuild-Mode");
                    p.sendMessage("§7- §a/mapchange §7- §eMapchange §7commands");
                    p.sendMessage("§7- §a/bounty remove [<Player>] §7- Remove §ebounty §7from a player");

                }
            }

        }

        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}

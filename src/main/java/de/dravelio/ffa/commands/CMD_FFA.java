/*
 * Replies to a player's ffa command with plugin information, including the version from the plugin
 * description. Console senders get a fixed player-only message.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.Vars;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FFA implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("ffa")) {
            if(!(sender instanceof Player)) {
                sender.sendMessage("§cYou must be a player for this command.");
                return true;
            }

            Player p = (Player) sender;
            // More than one argument is rejected, but a single argument gets no reply.
            if(args.length > 1) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
                return true;
            }

            // Only the no-argument case prints anything, because a single argument skips this
            // block and reaches the final return silently.
            if(args.length == 0) {
                p.sendMessage(Vars.prefix + "§cINFO");
                p.sendMessage("§7Author: §cExampleDev");
                // The version comes from the plugin's description (plugin.yml) when the command
                // runs, so it is not fixed in this class.
                p.sendMessage("§7Version: §c" + Main.getInstance().getDescription().getVersion());
                p.sendMessage("§7Download Link: §chttps://downloads.example/ffa");
            }
        }

        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;
    }
}

/*
 * Prints the player help page for the help command, with the spawn countdown taken from the
 * config. Console senders are told to use '?' instead, and any argument gets the configured
 * unknown-command message.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.Vars;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Help implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("help")) {

            // A console sender is sent to '?' instead, since this page is written for players.
            if(!(sender instanceof Player)) {
                sender.sendMessage("§cYou must be a player for this command. To see the help type '?'");
                return true;
            }

            Player p = (Player) sender;

            if(args.length > 0) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
                return true;
            }

            // Always true here, because any argument already returned above.
            if(args.length == 0) {
                p.sendMessage(Vars.prefix + "§cHELP");
                p.sendMessage("§7- §a/help §7- Shows this §ePage");
                // The countdown is read from the config each time the page is shown, so the text
                // follows the configured value; Bukkit's getInt gives 0 when the key is absent.
                p.sendMessage("§7- §a/spawn §7- Teleports you in §e" + Main.getInstance().getConfig().getInt("FFA.Integer.SpawnCountdown") + "§7 seconds to the §eSpawn");
                p.sendMessage("§7- §a/stats §7- Shows your §eStats");
                p.sendMessage("§7- §a/stats [<Name>] §7- Shows the §eStats §7of other §ePlayers");
                p.sendMessage("§7- §a/ffa §7- Shows information about the §ePlugin");
            }

        }

        // Every path returns true, so Bukkit never shows the command's usage text.
        return true;
    }
}

/*
 * Toggles build mode for a permitted player. Membership in the shared Vars.build collection is the
 * only state kept: each call either removes or adds the player and shows the matching title and
 * subtitle from config. Console senders get a fixed player-only message, and players without the
 * configured permission get no reply.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.util.TitleAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Build implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("build")) {
            // Unlike the admin command, a console sender here is told why nothing happened.
            if(!(sender instanceof Player)) {
                sender.sendMessage("§cYou must be a player for this command.");
                return true;
            }

            Player p = (Player) sender;

            if(p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.BuildCMD"))) {
                // Any argument is rejected, so build mode cannot be toggled for another player.
                if(args.length > 0) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
                    return true;
                }
                // Each call flips the state: a member is removed and sees the disable title, and a
                // non-member is added and sees the enable title.
                if(Vars.build.contains(p)) {
                    Vars.build.remove(p);
                    // Both branches pass the same three timing values to TitleAPI.sendTitle, so
                    // the two titles show for the same length of time.
                    TitleAPI.sendTitle(p, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Titles.Title.DisableBuild")), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Titles.Subtitle.DisableBuild")), 12, 10, 12);
                } else {
                    Vars.build.add(p);
                    TitleAPI.sendTitle(p, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Titles.Title.EnableBuild")), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Titles.Subtitle.EnableBuild")), 12, 10, 12);
                }
            }

        }

        return true;
    }
}

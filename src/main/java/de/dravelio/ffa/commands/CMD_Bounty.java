/*
 * Handles the bounty command for player senders. No arguments prints help, "level" lists the six
 * levels, and "add <player> <level>" charges the sender points through PointsAPI before putting
 * the online target into the matching Vars level collection. "remove <player>" needs a configured
 * permission and takes the target out of all six level collections. Most replies are config
 * messages with '&' color codes translated and Vars.prefix in front; console senders get no reply
 * at all.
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

public class CMD_Bounty implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("bounty") && sender instanceof Player) {
            Player p = (Player) sender;
            // Four or more arguments are rejected here, before any subcommand name is looked at.
            if (args.length > 3) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
                return true;
            }

            if (args.length == 0) {

                p.sendMessage(Vars.prefix + "§cBounty Help");
                p.sendMessage("§7- §a/bounty §7- Shows this page.");
                p.sendMessage("§7- §a/bounty level §7- Shows §6Bounty Levels§7.");
                p.sendMessage("§7- §a/bounty add <Player> <Bounty Level> §7- Add a §6player §7to the §6Bounty-List§7.");
                p.sendMessage("§7- §a/bounty remove <Player> §7- Remove a §6player §7from the §6Bounty-List§7.");

            } else {
                // An argument count that fits no branch, such as "add" with two arguments, gets
                // no reply.
                if(args.length == 1 && args[0].equalsIgnoreCase("level")) {
                    p.sendMessage(Vars.prefix + "§cBounty Levels");
                    p.sendMessage("§6Level 1 §7- Level 1 costs you 50 Points and set a 50 Points Bounty to the target player.");
                    p.sendMessage("§6Level 2 §7- Level 2 costs you 100 Points and set a 100 Points Bounty to the target player.");
                    p.sendMessage("§6Level 3 §7- Level 3 costs you 150 Points and set a 150 Points Bounty to the target player.");
                    p.sendMessage("§6Level 4 §7- Level 4 costs you 200 Points and set a 200 Points Bounty to the target player.");
                    p.sendMessage("§6Level 5 §7- Level 5 costs you 300 Points and set a 300 Points Bounty to the target player.");
                    p.sendMessage("§6Level 6 §7- Level 6 costs you 1000 Points and set a 1000 Points Bounty to the target player.");
                } else if(args.length == 3 && args[0].equalsIgnoreCase("add")) {
                    String target = args[1];
                    // Bukkit.getPlayer matches only online players and returns null when none
                    // matches, which the next check handles.
                    Player ptarget = Bukkit.getPlayer(target);
                    String level = args[2];
                    // The target is checked before the level, so an unknown name with a bad level
                    // such as "x" reports player-not-found rather than the usage line.
                    if (ptarget == null) {
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.PlayerNotFound")));
                        return true;
                    }
                    // This guarantees Integer.parseInt below cannot throw, since isInteger runs
                    // the same parse.
                    if(!isInteger(level)) {
                        p.sendMessage(Vars.prefix + "§cUsage: /bounty add [<Name>] [<Level>]");
                        return true;
                    }


                    // Each level costs the sender exactly its bounty value: 1→50, 2→100, 3→150,
                    // 4→200, 5→300, 6→1000. For example, a sender with 120 points choosing level 2
                    // passes the 120 < 100 check, and removePoints is called with 100.
                    int lvl = Integer.parseInt(level);
                    if(lvl == 1) {
                        // The test is strictly less-than, so a balance of exactly 50 is enough for
                        // level 1.
                        if(PointsAPI.getPoints(p.getName()) < 50) {
                            p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.CantAffordBounty")));
                            return true;
                        }
                        // Points are taken before any message is sent and before the target is
                        // recorded.
                        PointsAPI.removePoints(p.getName(), 50);
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.Level1")));
                        ptarget.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.TargetMessage.Level1")));
                        Bukkit.broadcastMessage(Vars.prefix + "§7An §6Level 1 Bounty §7have been placed on §e" + ptarget.getName() + "§7!");
                        // Nothing here checks whether the target already sits in this or another
                        // level collection, and nothing stops the sender from naming themselves.
                        Vars.lvl1.add(ptarget);
                    } else if(lvl == 2) {
                        if(PointsAPI.getPoints(p.getName()) < 100) {
                            p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.CantAffordBounty")));
                            return true;
                        }
                        PointsAPI.removePoints(p.getName(), 100);
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.Level2")));
                        ptarget.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.TargetMessage.Level2")));
                        Bukkit.broadcastMessage(Vars.prefix + "§7An §6Level 2 Bounty §7have been placed on §e" + ptarget.getName() + "§7!");
                        Vars.lvl2.add(ptarget);
                    } else if(lvl == 3) {
                        if(PointsAPI.getPoints(p.getName()) < 150) {
                            p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.CantAffordBounty")));
                            return true;
                        }
                        PointsAPI.removePoints(p.getName(), 150);
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.Level3")));
                        ptarget.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.TargetMessage.Level3")));
                        Bukkit.broadcastMessage(Vars.prefix + "§7An §6Level 3 Bounty §7have been placed on §e" + ptarget.getName() + "§7!");
                        Vars.lvl3.add(ptarget);
                    } else if(lvl == 4) {
                        if(PointsAPI.getPoints(p.getName()) < 200) {
                            p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.CantAffordBounty")));
                            return true;
                        }
                        PointsAPI.removePoints(p.getName(), 200);
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.Level4")));
                        ptarget.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.TargetMessage.Level4")));
                        Bukkit.broadcastMessage(Vars.prefix + "§7An §6Level 4 Bounty §7have been placed on §e" + ptarget.getName() + "§7!");
                        Vars.lvl4.add(ptarget);
                    } else if(lvl == 5) {
                        if(PointsAPI.getPoints(p.getName()) < 300) {
                            p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.CantAffordBounty")));
                            return true;
                        }
                        PointsAPI.removePoints(p.getName(), 300);
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.Level5")));
                        ptarget.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.TargetMessage.Level5")));
                        Bukkit.broadcastMessage(Vars.prefix + "§7An §6Level 5 Bounty §7have been placed on §e" + ptarget.getName() + "§7!");
                        Vars.lvl5.add(ptarget);
                    } else if(lvl == 6) {
                        if(PointsAPI.getPoints(p.getName()) < 1000) {
                            p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.CantAffordBounty")));
                            return true;
                        }
                        PointsAPI.removePoints(p.getName(), 1000);
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.Level6")));
                        ptarget.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.TargetMessage.Level6")));
                        Bukkit.broadcastMessage(Vars.prefix + "§7An §6Level 6 Bounty §7have been placed on §e" + ptarget.getName() + "§7!");
                        Vars.lvl6.add(ptarget);
                    } else if(lvl > 6 || lvl < 1) {
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.Bounty.FailLevel")));
                        return true;
                    }
                } else if(args.length == 2 && args[0].equalsIgnoreCase("remove")) {
                    String target = args[1];
                    Player ptarget = Bukkit.getPlayer(target);
                    // The permission is checked before the null test, so a sender without it gets
                    // the no-permission message even for an unknown name; this message has no
                    // prefix.
                    if(!p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.RemoveBounty"))) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.NoPermission")));
                        return true;
                    }
                    if(ptarget == null) {
                        p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.PlayerNotFound")));
                        return true;
                    }
                    // The command does not track which level holds the target, so it removes the
                    // player from all six collections.
                    Vars.lvl1.remove(ptarget);
                    Vars.lvl2.remove(ptarget);
                    Vars.lvl3.remove(ptarget);
                    Vars.lvl4.remove(ptarget);
                    Vars.lvl5.remove(ptarget);
                    Vars.lvl6.remove(ptarget);
                    // The confirmation is sent whether or not any collection held the target.
                    p.sendMessage(Vars.prefix + "§7You have removed §e" + ptarget.getName() + " §7from the §6Bounty-List!");
                }
            }
        }
        // Every path returns true, so Bukkit never shows the command's usage text.
        return true;
    }

    /**
     * Returns whether Integer.parseInt accepts the string: "5", "+5" and "-2" pass, while "",
     * "1.5" and "2147483648" (one above the int maximum) fail.
     */
    private boolean isInteger(String i) {
        try {
            Integer.parseInt(i);
        } catch(NumberFormatException e) {
            return false;
        }
        return true;
    }


}

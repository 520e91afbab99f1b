/*
 * Handles /mapchange for players who hold the configured permission. With no arguments it builds
 * and opens a 27-slot menu. With "change" it starts a map rotation through Mapchange at once. With
 * "force <id>" it stores the chosen map ID, announces it, and moves every online player to that
 * map's spawn. Spawns are read from the shared Vars.cfg under their numeric ID, which are the same
 * keys CMD_Setspawn writes.
 */
package de.dravelio.ffa.commands;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.methods.Mapchange;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Mapchange implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The command name and a Player sender must both match; console senders get no message and
		// fall through to the final return.
		if (cmd.getName().equalsIgnoreCase("mapchange") && sender instanceof Player) {
		    Player p = (Player)sender;
		    // The permission node is read from the config key FFA.Permissions.MapchangeCMD on each
		    // call, so editing the config changes who may run the command.
		    if(p.hasPermission(Main.getInstance().getConfig().getString("FFA.Permissions.MapchangeCMD"))) {
		    	// More than two arguments is rejected at once. One or two arguments that match
		    	// neither "change" nor "force" get no reply at all.
		    	if(args.length > 2) {
		    		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.UnknownCMD")));
		    		return true;
		    	} else if(args.length == 0) {
		    		// The menu is rebuilt on every call and replaces whatever inventory the shared
		    		// Vars.mapchange held; its 27 slots form three rows of nine.
		    		Vars.mapchange = p.getServer().createInventory(null, 27, Vars.prefix + "§eMapchange");
		    		
		    		ItemStack forcemap = new ItemStack(Material.SIGN);
		    		ItemMeta forcemapmeta = forcemap.getItemMeta();
		    		forcemapmeta.setDisplayName("§7» §eForce Map");
		    		forcemap.setItemMeta(forcemapmeta);
		    		
		    		ItemStack forcemapchange = new ItemStack(Material.GRASS);
		    		ItemMeta forcemapchangemeta = forcemapchange.getItemMeta();
		    		forcemapchangemeta.setDisplayName("§7» §eForce Mapchange");
		    		forcemapchange.setItemMeta(forcemapchangemeta);
		    		  
		    		ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		    		ItemMeta fillermeta = filler.getItemMeta();
		    		// A display name made only of a colour code leaves the filler pane with no
		    		// readable label.
		    		fillermeta.setDisplayName("§0");
		    		filler.setItemMeta(fillermeta);
		    		
		    		Vars.mapchange.setItem(0, filler);
		    		Vars.mapchange.setItem(1, filler);
		    		Vars.mapchange.setItem(2, filler);
		    		Vars.mapchange.setItem(3, filler);
		    		Vars.mapchange.setItem(4, filler);
		    		Vars.mapchange.setItem(5, filler);
		    		Vars.mapchange.setItem(6, filler);
		    		Vars.mapchange.setItem(7, filler);
		    		Vars.mapchange.setItem(8, filler);
		    		Vars.mapchange.setItem(9, filler);
		    		Vars.mapchange.setItem(10, filler);
		    		Vars.mapchange.setItem(11, filler);
		    		// Slots 12 and 14 sit either side of slot 13, the centre of the middle row, so
		    		// the two action items show with one pane between them.
		    		Vars.mapchange.setItem(12, forcemap);
		    		Vars.mapchange.setItem(13, filler);
		    		Vars.mapchange.setItem(14, forcemapchange);
		    		Vars.mapchange.setItem(15, filler);
		    		Vars.mapchange.setItem(16, filler);
		    		Vars.mapchange.setItem(17, filler);
		    		Vars.mapchange.setItem(18, filler);
		    		Vars.mapchange.setItem(19, filler);
		    		Vars.mapchange.setItem(20, filler);
		    		Vars.mapchange.setItem(21, filler);
		    		Vars.mapchange.setItem(22, filler);
		    		Vars.mapchange.setItem(23, filler);
		    		Vars.mapchange.setItem(24, filler);
		    		Vars.mapchange.setItem(25, filler);
		    		Vars.mapchange.setItem(26, filler);
		    		
		    		p.openInventory(Vars.mapchange);
		    	} else if(args.length == 1 && args[0].equalsIgnoreCase("change")){
		    				p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.ForceMapchange")));
		    				Mapchange.getMapchange().MapChange();
		    	} else if(args.length == 2 && args[0].equalsIgnoreCase("force")){
		    		String id = args[1];
		    		
		    		// Anything Integer.parseInt cannot read, such as "abc" or a value outside int
		    		// range, gets the usage line before the second parse below.
		    		if(!this.isInteger(id)) {
		    			p.sendMessage("§cUsage: §4/mapchange force [<MapID>] §c!");
		    			return true;
		    		}
		    		
		    		int ID = Integer.parseInt(id);
		    		
		    		// IDs outside 1 to 8 have no spawn, so they are refused before setID stores them.
		    		if(ID > 8 || ID < 1) {
		    			p.sendMessage(Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapIDIsTooHigh")));
		    			return true;
		    		}
		    		
		    		Mapchange.getMapchange().setID(ID);
		    		
		    		String message = Vars.prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
		    		// The prefix is added before the configured text; %player% is then replaced
		    		// with the sender's name.
		    		message = message.replace("%player%", p.getName());
		    		Bukkit.broadcastMessage(message);
		    		
		    		// teleport everyone to the spawn stored under the forced map ID
		    		if(ID == 1) {
		    				for(Player all : Bukkit.getOnlinePlayers()) {
		    					all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), Vars.cfg));
		    				}
		    			} 
		    			if (ID == 2) {	
		    				for(Player all : Bukkit.getOnlinePlayers()) {
		    					all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), Vars.cfg));
		    				}			
		    			} 
		    			if (ID == 3) { 
		    				for(Player all : Bukkit.getOnlinePlayers()) {
		    					all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), Vars.cfg));
		    				}
		    			}
		    			if (ID == 4) { 
		    				for(Player all : Bukkit.getOnlinePlayers()) {
	    						all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), Vars.cfg));
		    				}
		    			}
		    			if (ID == 5) {	
		    				for(Player all : Bukkit.getOnlinePlayers()) {
								all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), Vars.cfg));
							}
						}
		    			if (ID == 6) {
		    				for(Player all : Bukkit.getOnlinePlayers()) {
		    					all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), Vars.cfg));
		    				}
		    			}
		    			if (ID == 7) {
		    				for(Player all : Bukkit.getOnlinePlayers()) {
		    					all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), Vars.cfg));
		    				}
		    			}
		    			if (ID == 8) {
		    				for(Player all : Bukkit.getOnlinePlayers()) {
		    					all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), Vars.cfg));
		    				}
		    			}
		    	}	    	
		    }
		}
		// Non-players, senders without the permission, and every handled subcommand end here.
		return true;
	}

	/**
	 * Parses only to test the string and discards the value. "12" and "-3" return true; "3.5" and
	 * "abc" return false.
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

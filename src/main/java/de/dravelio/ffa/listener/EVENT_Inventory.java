/*
 * Handles clicks in three kinds of chest menus, told apart by inventory title: a map-change menu,
 * a map-selection menu built here, and any menu whose title contains "Stats". Clicks in all three
 * are cancelled, so items cannot be moved out of them. In the map-change menu, a sign builds and
 * opens a 27-slot selection menu, stored in the shared Vars.map field, and a grass block starts an
 * immediate map change through Mapchange. In the selection menu, a grass block labelled with a map
 * number passes that number to Mapchange.setID and reads the map ID back from the plugin config.
 * It then broadcasts a message and teleports every online player to the matching location from
 * cfg.
 */
package de.dravelio.ffa.listener;

import static de.dravelio.ffa.util.Vars.cfg;
import static de.dravelio.ffa.util.Vars.prefix;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.methods.Mapchange;
import de.dravelio.ffa.util.LocationAPI;
import de.dravelio.ffa.util.Vars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps no state of its own and only writes the shared Vars.map inventory; onInventoryClick
 * receives events only once an instance is registered as a listener with the plugin manager.
 */
public class EVENT_Inventory implements Listener{
	
	/**
	 * The title checks are separate ifs rather than else-ifs; a title that matches none of them
	 * passes through untouched, and that click is not cancelled.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// The cast comes before any title check, so it runs for every inventory click; the Player
		// is needed to send messages, read the name and open a new inventory.
		Player p = (Player)e.getWhoClicked();
		// The title comparison ignores case but needs the exact prefix in front, so whatever opens
		// this menu must give it the same prefix + "§eMapchange" title.
		if(e.getInventory().getName().equalsIgnoreCase(prefix + "§eMapchange")) {
	        // Cancelled before the item checks, so even clicks that match no button cannot take or
	        // move items in this menu.
	        e.setCancelled(true);
	        // A click outside the window or on an empty slot has no item to match.
	        if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
	        	return;
	        }
		// Both the exact display name and the SIGN material must match; a sign with another name,
		// or another item with this name, does nothing. Display names are compared
		// case-sensitively, unlike the title.
		if ("§7» §eForce Map".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.SIGN){
		    // A new inventory is built on each click and overwrites the shared Vars.map. Its title
		    // must stay equal to the one checked in the Maps block below, or clicks in it are
		    // ignored. 27 slots give three rows of nine.
		    Vars.map = p.getServer().createInventory(null, 27, prefix + "§eMaps");
		    // One filler stack is reused for all 19 slots that hold no map button; the damage
		    // value 7 selects the pane's colour variant.
		    ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	        ItemMeta fillermeta = filler.getItemMeta();
	        // Replaces the pane's default item name with just a formatting code, so the filler
	        // does not show the usual pane name.
	        fillermeta.setDisplayName("§0");
	        filler.setItemMeta(fillermeta);
		    // The eight map buttons differ only in the number in their display name. These names
		    // must match the strings tested in the Maps block character for character, because the
		    // name is the only link between a button and the ID it sets.
		    ItemStack one = new ItemStack(Material.GRASS);
	        ItemMeta onemeta = one.getItemMeta();
	        onemeta.setDisplayName("§7MapID: §e1");
	        one.setItemMeta(onemeta);
	        ItemStack two = new ItemStack(Material.GRASS);
	        ItemMeta twometa = two.getItemMeta();
	        twometa.setDisplayName("§7MapID: §e2");
	        two.setItemMeta(twometa);
	        ItemStack three = new ItemStack(Material.GRASS);
	        ItemMeta threemeta = three.getItemMeta();
	        threemeta.setDisplayName("§7MapID: §e3");
	        three.setItemMeta(threemeta);
	        ItemStack four = new ItemStack(Material.GRASS);
	        ItemMeta fourmeta = four.getItemMeta();
	        fourmeta.setDisplayName("§7MapID: §e4");
	        four.setItemMeta(fourmeta);
	        ItemStack five = new ItemStack(Material.GRASS);
	        ItemMeta fivemeta = five.getItemMeta();
	        fivemeta.setDisplayName("§7MapID: §e5");
	        five.setItemMeta(fivemeta);
	        ItemStack six = new ItemStack(Material.GRASS);
	        ItemMeta sixmeta = six.getItemMeta();
	        sixmeta.setDisplayName("§7MapID: §e6");
	        six.setItemMeta(sixmeta);
	        ItemStack seven = new ItemStack(Material.GRASS);
	        ItemMeta sevenmeta = seven.getItemMeta();
	        sevenmeta.setDisplayName("§7MapID: §e7");
	        seven.setItemMeta(sevenmeta);
	        ItemStack eight = new ItemStack(Material.GRASS);
	        ItemMeta eightmeta = eight.getItemMeta();
	        eightmeta.setDisplayName("§7MapID: §e8");
	        eight.setItemMeta(eightmeta);
            // Map buttons sit at slots 2, 4, 6 / 12, 14 / 20, 22, 24, with fillers everywhere
            // else. Slot n is in row n / 9 and column n % 9, so slot 12 is row 1, column 3, and
            // slot 24 is row 2, column 6.
            Vars.map.setItem(0, filler);
            Vars.map.setItem(1, filler);
            Vars.map.setItem(2, one);
            Vars.map.setItem(3, filler);
            Vars.map.setItem(4, two);
            Vars.map.setItem(5, filler);
            Vars.map.setItem(6, three);
            Vars.map.setItem(7, filler);
            Vars.map.setItem(8, filler);
            Vars.map.setItem(9, filler);
            Vars.map.setItem(10, filler);
            Vars.map.setItem(11, filler);
            Vars.map.setItem(12, four);
            Vars.map.setItem(13, filler);
            Vars.map.setItem(14, five);
            Vars.map.setItem(15, filler);
            Vars.map.setItem(16, filler);
            Vars.map.setItem(17, filler);
            Vars.map.setItem(18, filler);
            Vars.map.setItem(19, filler);
            Vars.map.setItem(20, six);
            Vars.map.setItem(21, filler);
            Vars.map.setItem(22, seven);
            Vars.map.setItem(23, filler);
            Vars.map.setItem(24, eight);
            Vars.map.setItem(25, filler);
            Vars.map.setItem(26, filler);

		    // The new menu replaces the map-change menu on this player's screen. The next check
		    // still sees the sign that was clicked, so it does not fire as well.
		    p.openInventory(Vars.map);
		}
		// Independent of the sign branch: a grass block with this exact name changes the map right
		// away instead of opening the selection menu.
		if ("§7» §eForce Mapchange".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			// The text comes from the plugin config, with & colour codes converted, and goes only
			// to the clicking player, not to the whole server.
			p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.ForceMapchange")));
			// The map change itself is carried out by the Mapchange singleton, after the clicker
			// has been sent the message.
			Mapchange.getMapchange().MapChange();
		}
		
		}
		// Matches the title given to Vars.map in the sign branch. Like the first block, it ignores
		// case, so only the text has to match.
		if(e.getInventory().getName().equalsIgnoreCase(prefix + "§eMaps")) {
	        // Clicks on filler panes are cancelled here too, then fail every name check below and
	        // have no further effect.
	        e.setCancelled(true);
	        // A click outside the window or on an empty slot has no item to match.
	        if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
	        	return;
	        }
		// Each of the eight branches below runs the same sequence: store the number, read the
		// active ID back from config, broadcast, teleport. Only the number passed to setID
		// differs.
		if ("§7MapID: §e1".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			// The teleport target below is the config's MapID value, not this literal. If setID
			// leaves that key unchanged, players go to the previously stored map. If the key is
			// missing, getInt yields 0 and no teleport block matches.
			Mapchange.getMapchange().setID(1);
			// Read after setID, so the teleport blocks below use the map just chosen.
			int ID = Main.getInstance().getConfig().getInt("MapID");
			// The broadcast text is the FFA.Messages.MapForced entry with & codes translated and
			// the plugin prefix in front.
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			// Each %player% in the template becomes the clicker's name; for example "%player%
			// forced a map", clicked by a player named X, becomes "X forced a map".
			message = message.replace("%player%", p.getName());
			// Sent to all online players before anyone is moved, so everyone sees the announcement
			// first.
			Bukkit.broadcastMessage(message);
			// Only the block whose number equals the chosen ID runs, and it teleports
			// every online player to the location stored in cfg under that number as a string key,
			// e.g. ID 3 reads the location named "3".
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	// Locations come from cfg, a different configuration from the plugin config
	             	// that holds MapID and the message texts.
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		// Map 2 branch: identical to the map 1 branch apart from the number passed to setID. Any
		// change to one branch has to be repeated in all eight to keep the buttons consistent.
		if ("§7MapID: §e2".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			Mapchange.getMapchange().setID(2);
			// Even here, the value read back from config, not the 2 just passed in, decides which
			// teleport block runs.
			int ID = Main.getInstance().getConfig().getInt("MapID");
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			message = message.replace("%player%", p.getName());
			Bukkit.broadcastMessage(message);
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		// Map 3 branch: same steps, with 3 passed to setID.
		if ("§7MapID: §e3".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			Mapchange.getMapchange().setID(3);
			int ID = Main.getInstance().getConfig().getInt("MapID");
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			message = message.replace("%player%", p.getName());
			Bukkit.broadcastMessage(message);
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		// Map 4 branch: same steps, with 4 passed to setID.
		if ("§7MapID: §e4".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			Mapchange.getMapchange().setID(4);
			int ID = Main.getInstance().getConfig().getInt("MapID");
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			message = message.replace("%player%", p.getName());
			Bukkit.broadcastMessage(message);
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		// Map 5 branch: same steps, with 5 passed to setID.
		if ("§7MapID: §e5".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			Mapchange.getMapchange().setID(5);
			int ID = Main.getInstance().getConfig().getInt("MapID");
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			message = message.replace("%player%", p.getName());
			Bukkit.broadcastMessage(message);
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		// Map 6 branch: same steps, with 6 passed to setID.
		if ("§7MapID: §e6".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			Mapchange.getMapchange().setID(6);
			int ID = Main.getInstance().getConfig().getInt("MapID");
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			message = message.replace("%player%", p.getName());
			Bukkit.broadcastMessage(message);
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		// Map 7 branch: same steps, with 7 passed to setID.
		if ("§7MapID: §e7".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			Mapchange.getMapchange().setID(7);
			int ID = Main.getInstance().getConfig().getInt("MapID");
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			message = message.replace("%player%", p.getName());
			Bukkit.broadcastMessage(message);
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		// Map 8 branch, the last one. A grass item named for a number above 8 matches no branch,
		// and its click is only cancelled.
		if ("§7MapID: §e8".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getType() == Material.GRASS){
			Mapchange.getMapchange().setID(8);
			int ID = Main.getInstance().getConfig().getInt("MapID");
			String message = prefix + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("FFA.Messages.MapForced"));
			message = message.replace("%player%", p.getName());
			Bukkit.broadcastMessage(message);
			if(ID == 1){
	            for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(1), cfg));
	           	}
			}
			if(ID == 2){
	         	for(Player all : Bukkit.getOnlinePlayers()){
	              	all.teleport(LocationAPI.getConfigLocation(Integer.toString(2), cfg));
	            }
	         }
	         if(ID == 3){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(3), cfg));
	           	}
	         }
	         if(ID == 4){
	             for(Player all : Bukkit.getOnlinePlayers()){
	             	all.teleport(LocationAPI.getConfigLocation(Integer.toString(4), cfg));
	           	 }
	         }
	         if(ID == 5){
	             for(Player all : Bukkit.getOnlinePlayers()){
	               	all.teleport(LocationAPI.getConfigLocation(Integer.toString(5), cfg));
	           	}
	         }
	        if(ID == 6){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(6), cfg));
	          	}
	        }      
	        if(ID == 7){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(7), cfg));
	          	}
	        }
	        if(ID == 8){
	            for(Player all : Bukkit.getOnlinePlayers()){
	           		all.teleport(LocationAPI.getConfigLocation(Integer.toString(8), cfg));
	          	}
	        }

		}
		}
		// Matched by substring, not by full title, so any inventory whose name contains "Stats"
		// anywhere is locked. Unlike the other two checks, this one is case-sensitive.
		if(e.getInventory().getName().contains("Stats")) {
			// Only cancellation happens here; no item in these inventories triggers any action.
			e.setCancelled(true);
		}
	}
}

/*
 * Awards kills, deaths, points, exp, ranks and bounties when a player dies. onDamage records each
 * player-on-player hit in lastDamager, and onDeath reads that map to credit the last attacker when
 * the game reports no direct killer. A death with a direct killer pays the killer, sets ranks by
 * threshold crossing and pays any bounty. A death credited through lastDamager does the same
 * without bounties and messages each rank change, and a death with neither only costs the victim
 * points. Each credited path drops the victim's lastDamager entry and then refreshes the
 * scoreboards through StatsScoreboard.
 */
package de.dravelio.ffa.listener;

import de.dravelio.ffa.main.Main;
import de.dravelio.ffa.methods.StatsScoreboard;
import de.dravelio.ffa.util.PointsAPI;
import de.dravelio.ffa.util.RankAPI;
import de.dravelio.ffa.util.StatsAPI;
import de.dravelio.ffa.util.Vars;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class EVENT_Death implements Listener {
	
	/**
	 * Keyed by victim and holding only the most recent attacker. An entry is removed when a death
	 * credits a kill, to that attacker or to a direct killer.
	 */
	public HashMap<Player, Player> lastDamager = new HashMap<Player, Player>();
	
	/**
	 * Read once from the plugin config when this listener is constructed, so Main.getInstance()
	 * must already be set by then, and later config changes leave these three values as they were.
	 */
	int loosePoints = Main.getInstance().getConfig().getInt("FFA.Points.LoosePointsOnDeath");
	
	int addPoints = Main.getInstance().getConfig().getInt("FFA.Points.AddPointsOnKill");
	int addExp = Main.getInstance().getConfig().getInt("FFA.Exp.AddExpOnKill");
	  
	/**
	 * Runs for cancelled hits as well, since the handler does not set ignoreCancelled. A
	 * projectile hit reports the projectile as damager, so the check below skips it.
	 */
	@EventHandler
		public void onDamage(EntityDamageByEntityEvent e) {
		// Only player-vs-player hits are tracked
		if(!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		Player damager = (Player) e.getDamager();
		// put replaces any earlier attacker: if A hits the victim and then B does, a later death
		// without a direct killer is credited to B.
		lastDamager.put(p, damager);
	}
	/**
	 * Picks one outcome: a direct killer reported by the game, otherwise the last recorded
	 * attacker, otherwise an uncredited death. In each case stats and points change before the
	 * scoreboards are refreshed.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		Player victim = e.getEntity();
		// The inventory is kept and the default death message is suppressed for every death,
		// whichever branch runs below, because each branch broadcasts its own message.
		e.setKeepInventory(true);
		e.setDeathMessage(null);
		if(victim.getKiller() != null) {
			if(victim.getKiller() instanceof Player) {
				Player killer = victim.getKiller();
				
				// Victim and killer each get a private message besides the broadcast. The point
				// amounts shown come from the config fields, not from the stored point totals.
				Bukkit.broadcastMessage(Vars.prefix + "§e" + victim.getDisplayName() + "§7 got killed by §e" + killer.getDisplayName());
				killer.sendMessage(Vars.prefix + "§7You killed §e" + victim.getDisplayName());
				victim.sendMessage(Vars.prefix + "§7You got killed and you loosed §e" + loosePoints + " Points");
				// Stats, points and exp are stored by player name. addExp must run before the rank
				// checks below, because they read the new total back.
				StatsAPI.addDeaths(victim.getName(), 1);
				StatsAPI.addKills(killer.getName(), 1);
				PointsAPI.addPoints(killer.getName(), addPoints);
				PointsAPI.removePoints(victim.getName(), loosePoints);
				RankAPI.addExp(killer.getName(), addExp);
				killer.sendMessage(Vars.prefix + "§7You got §e" + addExp + " Exp §7and §e" + addPoints + " Points §7for the kill!");
				
				// Each rank is set by the kill whose exp reaches or passes its threshold, so with
				// an exp gain of 30 a total of 30 + 30 = 60 gives Soldier. The thresholds double
				// from 50 up to 3200.
				if(RankAPI.getExp(killer.getName()) == 0) {
					// getExp is read after the gain, so this matches only when the total is still
					// zero, as with a configured gain of 0 for a player who had no exp.
					RankAPI.setRank(killer.getName(), "§fNovice");
				}
				
				// A rank is set only when this kill carries the total across the threshold. With
				// addExp 30, going from 40 to 70 passes 50, since 70 >= 50 and 70 - 30 = 40 < 50.
				// A later kill from 70 to 100 does not set Soldier again.
				if(RankAPI.getExp(killer.getName()) >= 50 && RankAPI.getExp(killer.getName()) - addExp < 50) {
					RankAPI.setRank(killer.getName(), "§eSoldier");
				}
				
				// The checks run in ascending order, so a gain that crosses several thresholds at
				// once sets each rank in turn and the highest stays. With addExp 120 from 0,
				// Soldier and then Fighter are set, ending on Fighter.
				if(RankAPI.getExp(killer.getName()) >= 100 && RankAPI.getExp(killer.getName()) - addExp < 100) {
					RankAPI.setRank(killer.getName(), "§aFighter");
				}
				
				if(RankAPI.getExp(killer.getName()) >= 200 && RankAPI.getExp(killer.getName()) - addExp < 200) {
					RankAPI.setRank(killer.getName(), "§cVeteran");
				}
				
				if(RankAPI.getExp(killer.getName()) >= 400 && RankAPI.getExp(killer.getName()) - addExp < 400) {
					RankAPI.setRank(killer.getName(), "§bLegend");
				}
				
				if(RankAPI.getExp(killer.getName()) >= 800 && RankAPI.getExp(killer.getName()) - addExp < 800) {
					RankAPI.setRank(killer.getName(), "§dHero");
				}
				
				if(RankAPI.getExp(killer.getName()) >= 1600 && RankAPI.getExp(killer.getName()) - addExp < 1600) {
					RankAPI.setRank(killer.getName(), "§6Master");
				}
				
				if(RankAPI.getExp(killer.getName()) >= 3200 && RankAPI.getExp(killer.getName()) - addExp < 3200) {
					RankAPI.setRank(killer.getName(), "§4Legendary Master");
				}
				
				//Bounty rewards
				if(Vars.lvl1.contains(victim)) {
					// Because the checks are chained with else-if, only the first list that holds
					// the victim pays. The tiers pay 50, 100, 150, 200, 300 and 1000 points on top
					// of the normal kill reward.
					killer.sendMessage(Vars.prefix + "§7You have been rewarded with §650 Points §7for killing §e" + victim.getName() + "§7!");
					PointsAPI.addPoints(killer.getName(), 50);
					// Taking the victim out of the tier list stops a second kill from paying this
					// bounty again unless the victim is added back.
					Vars.lvl1.remove(victim);
					Bukkit.broadcastMessage(Vars.prefix + "§7The §6Bounty §7from §e" + victim.getName() + "§7 has been collected by §e" + killer.getName() + "§7!");
				}else if(Vars.lvl2.contains(victim)) {
					killer.sendMessage(Vars.prefix + "§7You have been rewarded with §6100 Points §7for killing §e" + victim.getName() + "§7!");
					PointsAPI.addPoints(killer.getName(), 100);
					Vars.lvl2.remove(victim);
					Bukkit.broadcastMessage(Vars.prefix + "§7The §6Bounty §7from §e" + victim.getName() + "§7 has been collected by §e" + killer.getName() + "§7!");
				}else if(Vars.lvl3.contains(victim)) {
					killer.sendMessage(Vars.prefix + "§7You have been rewarded with §6150 Points §7for killing §e" + victim.getName() + "§7!");
					PointsAPI.addPoints(killer.getName(), 150);
					Vars.lvl3.remove(victim);
					Bukkit.broadcastMessage(Vars.prefix + "§7The §6Bounty §7from §e" + victim.getName() + "§7 has been collected by §e" + killer.getName() + "§7!");
				}else if(Vars.lvl4.contains(victim)) {
					killer.sendMessage(Vars.prefix + "§7You have been rewarded with §6200 Points §7for killing §e" + victim.getName() + "§7!");
					PointsAPI.addPoints(killer.getName(), 200);
					Vars.lvl4.remove(victim);
					Bukkit.broadcastMessage(Vars.prefix + "§7The §6Bounty §7from §e" + victim.getName() + "§7 has been collected by §e" + killer.getName() + "§7!");
				}else if(Vars.lvl5.contains(victim)) {
					killer.sendMessage(Vars.prefix + "§7You have been rewarded with §6300 Points §7for killing §e" + victim.getName() + "§7!");
					PointsAPI.addPoints(killer.getName(), 300);
					Vars.lvl5.remove(victim);
					Bukkit.broadcastMessage(Vars.prefix + "§7The §6Bounty §7from §e" + victim.getName() + "§7 has been collected by §e" + killer.getName() + "§7!");
				}else if(Vars.lvl6.contains(victim)) {
					killer.sendMessage(Vars.prefix + "§7You have been rewarded with §61000 Points §7for killing §e" + victim.getName() + "§7!");
					PointsAPI.addPoints(killer.getName(), 1000);
					Vars.lvl6.remove(victim);
					Bukkit.broadcastMessage(Vars.prefix + "§7The §6Bounty §7from §e" + victim.getName() + "§7 has been collected by §e" + killer.getName() + "§7!");
				}
				
				// A direct kill also ends the credit of any earlier attacker.
				lastDamager.remove(victim);
				// Refreshed last, so both scoreboards show the kill, death and point changes made
				// above.
				StatsScoreboard.setValue(victim.getScoreboard(), victim);
				StatsScoreboard.setValue(killer.getScoreboard(), killer);
			
			}else if(victim.getKiller() == null && lastDamager.containsKey(victim)) {
				Player killer = lastDamager.get(victim);
				
				Bukkit.broadcastMessage(Vars.prefix + "§e" + victim.getDisplayName() + "§7 got killed by §e" + killer.getDisplayName());
				killer.sendMessage(Vars.prefix + "§7You killed §e" + victim.getDisplayName());
				victim.sendMessage(Vars.prefix + "§7You got killed and you loosed §e" + loosePoints + " Points!");
				StatsAPI.addDeaths(victim.getName(), 1);
				StatsAPI.addKills(killer.getName(), 1);
				PointsAPI.addPoints(killer.getName(), addPoints);
				PointsAPI.removePoints(victim.getName(), loosePoints);
				RankAPI.addExp(killer.getName(), addExp);
				
				killer.sendMessage(Vars.prefix + "§7You got §e" + addExp + " Exp §7and §e" + addPoints + " Points §7for the kill!");
				
				if(RankAPI.getExp(killer.getName()) == 0) {
					RankAPI.setRank(killer.getName(), "§fNovice");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				if(RankAPI.getExp(killer.getName()) >= 50 && RankAPI.getExp(killer.getName()) - addExp < 50) {
					RankAPI.setRank(killer.getName(), "§eSoldier");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				if(RankAPI.getExp(killer.getName()) >= 100 && RankAPI.getExp(killer.getName()) - addExp < 100) {
					RankAPI.setRank(killer.getName(), "§aFighter");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				if(RankAPI.getExp(killer.getName()) >= 200 && RankAPI.getExp(killer.getName()) - addExp < 200) {
					RankAPI.setRank(killer.getName(), "§cVeteran");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				if(RankAPI.getExp(killer.getName()) >= 400 && RankAPI.getExp(killer.getName()) - addExp < 400) {
					RankAPI.setRank(killer.getName(), "§bLegend");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				if(RankAPI.getExp(killer.getName()) >= 800 && RankAPI.getExp(killer.getName()) - addExp < 800) {
					RankAPI.setRank(killer.getName(), "§dHero");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				if(RankAPI.getExp(killer.getName()) >= 1600 && RankAPI.getExp(killer.getName()) - addExp < 1600) {
					RankAPI.setRank(killer.getName(), "§6Master");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				if(RankAPI.getExp(killer.getName()) >= 3200 && RankAPI.getExp(killer.getName()) - addExp < 3200) {
					RankAPI.setRank(killer.getName(), "§4Legendary Master");
					killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
				}
				
				lastDamager.remove(victim, killer);
				StatsScoreboard.setValue(victim.getScoreboard(), victim);
				StatsScoreboard.setValue(killer.getScoreboard(), killer);
				
			}else {
				Bukkit.broadcastMessage(Vars.prefix + "§e" + victim.getDisplayName() + "§7 got killed!");
				victim.sendMessage(Vars.prefix + "§7You got killed and you loosed §e" + loosePoints + " Points!");
				StatsAPI.addDeaths(victim.getName(), 1);
				PointsAPI.removePoints(victim.getName(), loosePoints);
				StatsScoreboard.setValue(victim.getScoreboard(), victim);
				
			}
			
		}else if(victim.getKiller() == null && lastDamager.containsKey(victim)) {
			// The last player recorded by onDamage gets the kill, for example when the victim dies
			// from the environment after being hit. Entries are not cleared over time, so that hit
			// may be long past.
			Player killer = lastDamager.get(victim);
			
			Bukkit.broadcastMessage(Vars.prefix + "§e" + victim.getDisplayName() + "§7 got killed by §e" + killer.getDisplayName());
			killer.sendMessage(Vars.prefix + "§7You killed §e" + victim.getDisplayName());
			victim.sendMessage(Vars.prefix + "§7You got killed and you lossed §e" + loosePoints + " Points!");
			StatsAPI.addDeaths(victim.getName(), 1);
			StatsAPI.addKills(killer.getName(), 1);
			PointsAPI.addPoints(killer.getName(), addPoints);
			PointsAPI.removePoints(victim.getName(), loosePoints);
			// Same order as the direct-kill branch: exp is added first, and each threshold check
			// compares the new total with the total minus addExp.
			RankAPI.addExp(killer.getName(), addExp);
			killer.sendMessage(Vars.prefix + "§7You got §e" + addExp + " Exp §7and §e" + addPoints + " Points §7for the kill!");
			
			if(RankAPI.getExp(killer.getName()) == 0) {
				RankAPI.setRank(killer.getName(), "§fNovice");
				// Unlike the direct-kill branch, each rank change here also messages the killer,
				// reading the rank back with getRank so the message shows the stored value.
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			if(RankAPI.getExp(killer.getName()) >= 50 && RankAPI.getExp(killer.getName()) - addExp < 50) {
				RankAPI.setRank(killer.getName(), "§eSoldier");
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			if(RankAPI.getExp(killer.getName()) >= 100 && RankAPI.getExp(killer.getName()) - addExp < 100) {
				RankAPI.setRank(killer.getName(), "§aFighter");
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			if(RankAPI.getExp(killer.getName()) >= 200 && RankAPI.getExp(killer.getName()) - addExp < 200) {
				RankAPI.setRank(killer.getName(), "§cVeteran");
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			if(RankAPI.getExp(killer.getName()) >= 400 && RankAPI.getExp(killer.getName()) - addExp < 400) {
				RankAPI.setRank(killer.getName(), "§bLegend");
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			if(RankAPI.getExp(killer.getName()) >= 800 && RankAPI.getExp(killer.getName()) - addExp < 800) {
				RankAPI.setRank(killer.getName(), "§dHero");
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			if(RankAPI.getExp(killer.getName()) >= 1600 && RankAPI.getExp(killer.getName()) - addExp < 1600) {
				RankAPI.setRank(killer.getName(), "§6Master");
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			if(RankAPI.getExp(killer.getName()) >= 3200 && RankAPI.getExp(killer.getName()) - addExp < 3200) {
				RankAPI.setRank(killer.getName(), "§4Legendary Master");
				killer.sendMessage(Vars.prefix + "§7You got a §eRankup §7to: " + RankAPI.getRank(killer.getName()));
			}
			
			// The two-argument remove deletes the entry only while it still maps the victim to
			// this killer.
			lastDamager.remove(victim, killer);
			StatsScoreboard.setValue(victim.getScoreboard(), victim);
			StatsScoreboard.setValue(killer.getScoreboard(), killer);
			
		}else {
			// With no direct killer and no recorded attacker, only the victim changes: one death,
			// the configured point loss, and a refresh of the victim's own scoreboard.
			Bukkit.broadcastMessage(Vars.prefix + "§e" + victim.getDisplayName() + "§7 got killed!");
			victim.sendMessage(Vars.prefix + "§7You got killed and you loosed §e" + loosePoints + " Points!");
			StatsAPI.addDeaths(victim.getName(), 1);
			PointsAPI.removePoints(victim.getName(), loosePoints);
			StatsScoreboard.setValue(victim.getScoreboard(), victim);
			
		}
	}
}

package de.dravelio.ffa.util;

public class StatsAPI 
{
	public static void setKills(String Player, int amount)
	{
		Vars.statsCfg.set(Player + ".kills", amount);
		Vars.saveFile();
	}
	
	public static void addKills(String Player, int amount)
	{
		// Missing keys read as 0, so the first add stores just the amount.
		Vars.statsCfg.set(Player + ".kills", getKills(Player) + amount);
		Vars.saveFile();
	}
	
	public static int getKills(String Player)
	{
		return Vars.statsCfg.getInt(Player + ".kills");
	}
	
	public static void setDeaths(String Player, int amount)
	{
		Vars.statsCfg.set(Player + ".deaths", amount);
		Vars.saveFile();
	}
	
	public static void addDeaths(String Player, int amount)
	{
		Vars.statsCfg.set(Player + ".deaths", getDeaths(Player) + amount);
		Vars.saveFile();
	}
	
	public static int getDeaths(String Player)
	{
		return Vars.statsCfg.getInt(Player + ".deaths");
	}
	
	public static double getKillDeathRatio(String Player)
	{
		double kills = getKills(Player);
		// A player with zero deaths divides by 1, so the ratio equals kills. Example: 5 kills, 0
		// deaths gives 5.0.
		double deaths = (getDeaths(Player) == 0 ? 1  : getDeaths(Player));
		return kills / deaths;
		
	}
}

/*
 * Stores each player's kills and deaths in the shared stats configuration and writes Stats.yml
 * after every change. A missing count reads as 0.
 */
package de.dravelio.ffa.util;

public class StatsAPI 
{
	public static void setKills(String name, int amount)
	{
		Vars.statsCfg.set(name + ".kills", amount);
		Vars.saveFile();
	}
	
	public static void addKills(String name, int amount)
	{
		Vars.statsCfg.set(name + ".kills", getKills(name) + amount);
		Vars.saveFile();
	}
	
	public static int getKills(String name)
	{
		return Vars.statsCfg.getInt(name + ".kills");
	}
	
	public static void setDeaths(String name, int amount)
	{
		Vars.statsCfg.set(name + ".deaths", amount);
		Vars.saveFile();
	}
	
	public static void addDeaths(String name, int amount)
	{
		Vars.statsCfg.set(name + ".deaths", getDeaths(name) + amount);
		Vars.saveFile();
	}
	
	public static int getDeaths(String name)
	{
		return Vars.statsCfg.getInt(name + ".deaths");
	}
	
	public static double getKillDeathRatio(String name)
	{
		double kills = getKills(name);
		// Zero deaths counts as one, so 7 kills and 0 deaths give 7.0 instead of a division by
		// zero.
		double deaths = (getDeaths(name) == 0 ? 1  : getDeaths(name));
		return kills / deaths;
		
	}
}

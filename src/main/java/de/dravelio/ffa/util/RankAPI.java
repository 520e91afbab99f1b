/*
 * Reads and writes each player's exp and rank through the shared configurations in Vars, and saves
 * the matching file after every change.
 */
package de.dravelio.ffa.util;

public class RankAPI
{	
	public static void addExp(String name, int amount)
	{
		Vars.expCfg.set(name + ".exp", amount + getExp(name));
		Vars.saveExpFile();
	}
	
	public static int getExp(String name)
	{
		return Vars.expCfg.getInt(name + ".exp");
	}
	
	public static void setExp(String name, int amount)
	{
		Vars.expCfg.set(name + ".exp", amount);
		Vars.saveExpFile();
	}
	
	public static void removeExp(String name, int amount)
	{
		Vars.expCfg.set(name + ".exp", getExp(name) - amount);
		Vars.saveExpFile();
	}
	
	public static void setRank(String name, String rank)
	{
		Vars.rankCfg.set(name + ".rank", rank);
		Vars.saveRankFile();
	}
	
	/**
	 * Returns null when no rank is stored; setValue shows that case as Unknown.
	 */
	public static String getRank(String name)
	{
		return Vars.rankCfg.getString(name + ".rank");
	}
	
	public static void removeRank(String name)
	{
		// Setting the path to null removes the entry.
		Vars.rankCfg.set(name + ".rank", null);
		Vars.saveRankFile();
	}
}

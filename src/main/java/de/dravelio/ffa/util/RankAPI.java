package de.dravelio.ffa.util;

public class RankAPI
{	
	public static void addExp(String Player, int Amount)
	{
		// Exp for an unknown player starts from 0, since getInt defaults to 0.
		Vars.expCfg.set(Player + ".exp", Amount + getExp(Player));
		Vars.saveExpFile();
	}
	
	public static int getExp(String Player)
	{
		return Vars.expCfg.getInt(Player + ".exp");
	}
	
	public static void setExp(String Player, int Amount)
	{
		Vars.expCfg.set(Player + ".exp", Amount);
		Vars.saveExpFile();
	}
	
	public static void removeExp(String Player, int Amount)
	{
		// Exp is not clamped and can drop below zero.
		Vars.expCfg.set(Player + ".exp", getExp(Player) - Amount);
		Vars.saveExpFile();
	}
	
	public static void setRank(String Player, String Rank)
	{
		Vars.rankCfg.set(Player + ".rank", Rank);
		Vars.saveRankFile();
	}
	
	public static String getRank(String Player)
	{
		return Vars.rankCfg.getString(Player + ".rank");
	}
	
	public static void removeRank(String Player)
	{
		// Setting null deletes the key, so getRank then returns null.
		Vars.rankCfg.set(Player + ".rank", null);
		Vars.saveRankFile();
	}
}

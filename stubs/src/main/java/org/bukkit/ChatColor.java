/* Stand-in for the Bukkit API: chat colour codes (the section sign and one character). */
package org.bukkit;

public enum ChatColor {
	RED('c');

	public static final char COLOR_CHAR = '\u00A7';

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] {COLOR_CHAR, code});
	}

	/** Turns altColorChar followed by a colour or format character into a colour code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	/** The text with every colour code left out. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll(COLOR_CHAR + ".?", "");
	}
}

/* Stand-in for the Bukkit API: the server console; what it is sent is printed, colour codes left out. */
package org.bukkit.command;

import java.util.function.Consumer;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
	private final Consumer<String> out;

	public ConsoleCommandSender(Consumer<String> out) {
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.accept(ChatColor.stripColor(message));
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}

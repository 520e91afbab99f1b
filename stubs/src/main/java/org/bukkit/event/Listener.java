/* Stand-in for the Bukkit API: a holder of @EventHandler methods. */
package org.bukkit.event;

public interface Listener {
}

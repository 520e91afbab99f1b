/*
 * Stand-in for the Bukkit API: hands each event to the @EventHandler methods of the registered
 * listeners, in the order they were registered; a handler that throws is logged and the next runs.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] {listener, method, plugin});
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				Bukkit.getConsoleSender().sendMessage("[ERROR] Could not pass event " + event.getClass().getSimpleName()
						+ " to " + ((JavaPlugin) handler[2]).getName() + ": " + cause);
				cause.printStackTrace();
			}
		}
	}
}

// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class PluginManager {
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods())
			if (m.isAnnotationPresent(EventHandler.class)) {
				m.setAccessible(true);
				HandlerList.handlers.add(new AbstractMap.SimpleEntry<>(listener, m));
			}
		HandlerList.handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(EventHandler.class).priority()));
	}

	/** Over a copy: handlers may (un)register. */
	public <T> T callEvent(T event) throws Exception {
		// Handler exceptions propagate out of callEvent here, whereas Bukkit logs them and goes on
		// to the remaining handlers.
		for (Map.Entry<Listener, Method> h : new ArrayList<>(HandlerList.handlers))
			if (h.getValue().getParameterTypes()[0].isInstance(event)) h.getValue().invoke(h.getKey(), event);
		return event;
	}
}

// Stand-in of the server API; not the real one.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<Listener>();

    public List<Listener> getListeners() {
        return listeners;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Hands the event to every @EventHandler method of the listeners that takes its type. */
    public void callEvent(Object event) {
        // Calls handlers in list order, ignoring Bukkit's priorities.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    invoke(method, listener, event);
                }
            }
        }
    }

    private static void invoke(Method method, Listener listener, Object event) {
        try {
            method.invoke(listener, event);
        } catch (InvocationTargetException e) {
            // The handler's exception reaches the caller; Bukkit logs it and goes on to the other
            // handlers.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

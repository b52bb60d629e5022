// Stand-in of the server API; not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs each task on the server's thread once as many ticks as its delay have passed. */
public class BukkitScheduler {
    private final Map<Runnable, Long> dueTicks = new LinkedHashMap<Runnable, Long>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        dueTicks.put(task, currentTick + delay);
    }

    /** Runs that many ticks, and in each one the tasks that fall due. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            currentTick++;
            for (Runnable task : new ArrayList<Runnable>(dueTicks.keySet())) {
                if (dueTicks.get(task) <= currentTick) {
                    dueTicks.remove(task);
                    task.run();
                }
            }
        }
    }
}

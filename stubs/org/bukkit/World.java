// Stand-in of the server API; not the real one.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

/** Holds its entities and records the lightning strikes and explosions made in it. */
public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();
    private final List<String> strikes = new ArrayList<String>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<String> getStrikes() {
        return strikes;
    }

    public void strikeLightning(Location location) {
        strikes.add("lightning at " + location);
    }

    public void createExplosion(Location location, float power) {
        strikes.add("explosion of power " + power + " at " + location);
    }
}

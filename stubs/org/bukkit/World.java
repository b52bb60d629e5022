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

    /** Creates an entity of that class, which has a constructor taking its location, and adds it here. */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getConstructor(Location.class).newInstance(location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot spawn " + type, e);
        }
    }

    public void strikeLightning(Location location) {
        strikes.add("lightning at " + location);
    }

    public void createExplosion(Location location, float power) {
        strikes.add("explosion of power " + power + " at " + location);
    }
}

// Stand-in of the server API; not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final Location location;
    private int fireTicks;
    private Entity passenger;

    public Entity(Location location) {
        this.location = location;
    }

    public int getEntityId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Only drops it from the world's list; Bukkit also marks the entity dead.
     */
    public void remove() {
        getWorld().getEntities().remove(this);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public Entity getPassenger() {
        return passenger;
    }

    public void setPassenger(Entity rider) {
        passenger = rider;
    }

    /**
     * Bukkit's Entity has no launchProjectile; here it adds one at this entity's location.
     */
    public <T extends Projectile> T launchProjectile(Class<T> type) {
        try {
            T projectile = type.getConstructor(Location.class).newInstance(location);
            getWorld().getEntities().add(projectile);
            return projectile;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot launch " + type, e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " #" + id + " fireTicks=" + fireTicks
                + (passenger == null ? "" : " passenger=" + passenger);
    }
}

// Stand-in of the server API; not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A class here; Bukkit's Arrow is an interface.
 */
public class Arrow extends Projectile {
    private boolean bounce;
    private int knockbackStrength;

    public Arrow(Location location) {
        super(location);
    }

    public boolean doesBounce() {
        return bounce;
    }

    public void setBounce(boolean bounce) {
        this.bounce = bounce;
    }

    public int getKnockbackStrength() {
        return knockbackStrength;
    }

    public void setKnockbackStrength(int strength) {
        knockbackStrength = strength;
    }

    @Override
    public String toString() {
        return super.toString() + " bounce=" + bounce + " knockback=" + knockbackStrength;
    }
}

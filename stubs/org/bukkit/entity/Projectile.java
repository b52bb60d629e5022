// Stand-in of the server API; not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {
    public Projectile(Location location) {
        super(location);
    }
}

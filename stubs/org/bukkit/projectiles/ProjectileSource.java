// Stand-in of the server API; not the real one.
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {
    <T extends Projectile> T launchProjectile(Class<T> type);
}

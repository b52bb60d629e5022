// Stand-in of the server API; not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ThrownPotion extends Projectile {
    /**
     * Null until set, unlike Bukkit's thrown potions.
     */
    private ItemStack item;

    public ThrownPotion(Location location) {
        super(location);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return super.toString() + " item=" + item;
    }
}

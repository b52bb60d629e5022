// Stand-in of the server API; not the real one.
package org.bukkit.potion;

import org.bukkit.inventory.ItemStack;

public class Potion {
    private final PotionType type;
    private final int level;
    private boolean splash;

    public Potion(PotionType type, int level) {
        this.type = type;
        this.level = level;
    }

    public PotionType getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSplash() {
        return splash;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }

    /**
     * Stores itself on any item; Bukkit accepts only a potion item.
     */
    public void apply(ItemStack item) {
        item.setPotion(this);
    }

    @Override
    public String toString() {
        return (splash ? "splash " : "") + type + " level " + level;
    }
}

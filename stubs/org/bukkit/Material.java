// Stand-in of the server API; not the real one.
package org.bukkit;

public enum Material {
    AIR, ARROW, STICK, FEATHER, POTION, FIREBALL, WOOL, LEATHER, COBBLESTONE, IRON_INGOT, SULPHUR, ROTTEN_FLESH
}

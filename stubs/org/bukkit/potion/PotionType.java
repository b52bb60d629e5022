// Stand-in of the server API; not the real one.
package org.bukkit.potion;

public enum PotionType {
    POISON
}

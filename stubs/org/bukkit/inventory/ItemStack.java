// Stand-in of the server API; not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;

/** Keeps a copy of its meta: a meta taken from it and changed changes the stack only once set back. */
public class ItemStack {
    private final Material type;
    private int amount;
    private String displayName;
    private Potion potion;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
    }

    public Potion getPotion() {
        return potion;
    }

    public void setPotion(Potion potion) {
        this.potion = potion;
    }

    /** Same type and meta; the amount is not compared. */
    public boolean isSimilar(ItemStack other) {
        return other.type == type
                && (displayName == null ? other.displayName == null : displayName.equals(other.displayName));
    }

    @Override
    public String toString() {
        return amount + " x " + type + (displayName == null ? "" : " \"" + displayName + "\"")
                + (potion == null ? "" : " " + potion);
    }
}

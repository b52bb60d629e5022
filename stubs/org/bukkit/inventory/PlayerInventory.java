// Stand-in of the server API; not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Slots hold stacks; an empty slot reads as an AIR stack. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int heldSlot;

    public ItemStack getItem(int slot) {
        return slots[slot] == null ? new ItemStack(Material.AIR, 0) : slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item.getType() == Material.AIR || item.getAmount() <= 0 ? null : item;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    /** Merges into the first similar stack, else fills the first empty slot. */
    public void addItem(ItemStack item) {
        for (ItemStack stack : slots) {
            if (stack != null && stack.isSimilar(item)) {
                stack.setAmount(stack.getAmount() + item.getAmount());
                return;
            }
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                text.append(" [").append(i).append("] ").append(slots[i]);
            }
        }
        return text.length() == 0 ? " empty" : text.toString();
    }
}

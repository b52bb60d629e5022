// Stand-in of the server API; not the real one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends Entity implements CommandSender, ProjectileSource {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<String>();
    private final List<String> messages = new ArrayList<String>();

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItem(inventory.getHeldItemSlot());
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItem(inventory.getHeldItemSlot(), item);
    }

    /**
     * Only nodes added here count; Bukkit also grants ops and defaults.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /** The projectile appears at the player's location. */
    public <T extends Projectile> T launchProjectile(Class<T> type) {
        // Spawns at the feet without velocity; Bukkit launches from the eyes along the view.
        return getWorld().spawn(getLocation(), type);
    }

    @Override
    public String toString() {
        return name;
    }
}

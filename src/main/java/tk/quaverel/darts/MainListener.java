/*
 * Turns right-clicks with a named dart into a thrown arrow carrying that dart's effect.
 * onPlayerThrowDart builds one template stack and, for each type in turn, renames it and compares
 * it with the item in hand; on a match it cancels the interaction, takes one from the held stack
 * and launches an arrow from the player, then applies the effect or schedules one. Poison darts
 * record the arrow's entity id in a list shared with projectileHit, which on impact removes the id
 * and spawns a splash poison potion at the arrow's location.
 */
package tk.quaverel.darts;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class MainListener implements Listener {
    private final Main plugin;

    /**
     * Entity ids of launched poison arrows not yet seen hitting; filled by onPlayerThrowDart and
     * drained by projectileHit.
     */
    private ArrayList<Integer> poisonArrowIds = new ArrayList<Integer>();

    public MainListener(Main plugin) {
        this.plugin = plugin;
    }

    @SuppressWarnings("deprecation")
	@EventHandler
    public void onPlayerThrowDart(PlayerInteractEvent e) {
        if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // The amount 4 does not matter, since isSimilar compares type and meta but ignores
            // stack size.
            ItemStack dart = new ItemStack(Material.ARROW, 4);
            // Each type reuses this one meta and template: the name is changed and setItemMeta
            // reapplied before every isSimilar check.
            final ItemMeta dartMeta = dart.getItemMeta();
            dartMeta.setDisplayName("Fire Dart");
            dart.setItemMeta(dartMeta);
            // At most one branch matches, because a held stack has a single display name; the
            // checks are separate ifs, not else-ifs.
            if(e.getPlayer().getItemInHand().isSimilar(dart)) {
                // Cancelling stops the click's normal use, such as interacting with a clicked
                // block.
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = p.getItemInHand();
                // Consumes one dart per throw, e.g. a stack of 4 becomes 3.
                item.setAmount(item.getAmount() - 1);
                p.setItemInHand(item);
                Arrow arrow = p.launchProjectile(Arrow.class);
                // 100 ticks is 5 s at 20 ticks per second.
                arrow.setFireTicks(100);
            }
            dartMeta.setDisplayName("Bounce Dart");
            dart.setItemMeta(dartMeta);
            if(e.getPlayer().getItemInHand().isSimilar(dart)) {
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = p.getItemInHand();
                item.setAmount(item.getAmount() - 1);
                p.setItemInHand(item);
                Arrow arrow = p.launchProjectile(Arrow.class);
                arrow.setBounce(true);
            }
            dartMeta.setDisplayName("Ride Dart");
            dart.setItemMeta(dartMeta);
            if(e.getPlayer().getItemInHand().isSimilar(dart)) {
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = p.getItemInHand();
                item.setAmount(item.getAmount() - 1);
                p.setItemInHand(item);
                Arrow arrow = p.launchProjectile(Arrow.class);
                // Mounts the thrower on the arrow so they travel with it.
                arrow.setPassenger(p);
            }
            dartMeta.setDisplayName("Punch Dart");
            dart.setItemMeta(dartMeta);
            if(e.getPlayer().getItemInHand().isSimilar(dart)) {
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = p.getItemInHand();
                item.setAmount(item.getAmount() - 1);
                p.setItemInHand(item);
                Arrow arrow = p.launchProjectile(Arrow.class);
                // Knockback strength 4 applied to whatever the arrow hits.
                arrow.setKnockbackStrength(4);
            }
            dartMeta.setDisplayName("Smite Dart");
            dart.setItemMeta(dartMeta);
            if(e.getPlayer().getItemInHand().isSimilar(dart)) {
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = p.getItemInHand();
                item.setAmount(item.getAmount() - 1);
                p.setItemInHand(item);
                final Arrow arrow = p.launchProjectile(Arrow.class);
                // After 40 ticks (2 s), lightning strikes at the arrow's current location and the
                // arrow is then removed.
                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                    Bukkit.getWorld(arrow.getWorld().getName()).strikeLightning(arrow.getLocation());
                    arrow.remove();
                }, 40L);
            }
            dartMeta.setDisplayName("Explosive Dart");
            dart.setItemMeta(dartMeta);
            if(e.getPlayer().getItemInHand().isSimilar(dart)) {
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = p.getItemInHand();
                item.setAmount(item.getAmount() - 1);
                p.setItemInHand(item);
                final Arrow arrow = p.launchProjectile(Arrow.class);
                // Works like the smite dart, but waits 80 ticks (4 s) and creates an explosion of
                // power 0.5F instead of lightning.
                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                    Bukkit.getWorld(arrow.getWorld().getName()).createExplosion(arrow.getLocation(), 0.5F);
                    arrow.remove();
                }, 80L);
            }
            dartMeta.setDisplayName("Poison Dart");
            dart.setItemMeta(dartMeta);
            if(e.getPlayer().getItemInHand().isSimilar(dart)) {
                e.setCancelled(true);
                Player p = e.getPlayer();
                ItemStack item = p.getItemInHand();
                item.setAmount(item.getAmount() - 1);
                p.setItemInHand(item);
                Arrow arrow = p.launchProjectile(Arrow.class);
                // The id is checked in projectileHit to pick this arrow out from all other
                // projectiles.
                poisonArrowIds.add(arrow.getEntityId());
            }
        }
    }

    @EventHandler
    public void projectileHit(ProjectileHitEvent e) {
        if(poisonArrowIds.contains(e.getEntity().getEntityId())) {
            // Integer.valueOf makes this call remove(Object); passing the int would call
            // remove(int index) and remove by position instead.
            poisonArrowIds.remove(Integer.valueOf(e.getEntity().getEntityId()));
            // A level 1 splash poison potion, released where the arrow hit.
            Potion potion = new Potion(PotionType.POISON,1);
            potion.setSplash(true);
            ItemStack itemStack = new ItemStack(Material.POTION);
            potion.apply(itemStack);
            // The potion entity appears where the arrow ended up, so its splash lands around the
            // hit point rather than around the shooter.
            ThrownPotion thrownPotion = e.getEntity().getWorld().spawn(e.getEntity().getLocation(), ThrownPotion.class);
            thrownPotion.setItem(itemStack);
        }
    }

}

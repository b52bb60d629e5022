/*
 * Drives the dart plug-in end to end through an in-memory Server. Each test builds its own server,
 * world and player Steve, loads the plug-in from plugin.yml, then issues /dart commands, fires
 * interact and projectile-hit events and advances the scheduler. Assertions read back the recorded
 * state: inventory slots printed as ItemStack strings, the world's entity list and strike log, and
 * messages collected from the console or a player. Together the tests cover command, listener and
 * recipe registration, permission and argument checks on /dart, each dart type's effect when
 * thrown, and a poison dart splashing only once.
 */
package tk.quaverel.darts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DartsTest {
    /**
     * Index i pairs with the i-th registered recipe and its top material in tops. In the throw
     * test it also pairs with inventory slot i and the i-th spawned entity.
     */
    private static final String[] TYPES = {"Fire", "Bounce", "Ride", "Punch", "Smite", "Explosive", "Poison"};

    /**
     * JUnit builds a new instance per test, so no server state carries over between tests; the
     * Server constructor also makes this the server Bukkit.getServer hands to the plug-in.
     */
    private final Server server = new Server();
    private final World world = server.createWorld("world");
    private final Player steve = server.join("Steve", world);
    /**
     * Collects what the plug-in sends the console; console::add serves as a CommandSender, whose
     * only method is sendMessage.
     */
    private final List<String> console = new ArrayList<String>();

    @BeforeEach
    void loadPlugin() throws Exception {
        // Runs after the field initializers, so the world and Steve already exist when onEnable
        // runs.
        server.loadPlugin();
    }

    @Test
    void enablingRegistersCommandListenerAndRecipes() {
        Material[] tops = {Material.FIREBALL, Material.WOOL, Material.LEATHER, Material.COBBLESTONE,
                Material.IRON_INGOT, Material.SULPHUR, Material.ROTTEN_FLESH};
        assertInstanceOf(MainCommand.class, server.getCommand("dart").getExecutor());
        assertInstanceOf(MainListener.class, server.getPluginManager().getListeners().get(0));
        assertEquals(7, server.getRecipes().size());
        for (int i = 0; i < 7; i++) {
            ShapedRecipe recipe = server.getRecipes().get(i);
            // Each recipe yields four arrows named after its type, in TYPES order.
            assertEquals("4 x ARROW \"" + TYPES[i] + " Dart\"", recipe.getResult().toString());
            assertArrayEquals(new String[] {"S", "D", "F"}, recipe.getShape());
            assertEquals("{S=" + tops[i] + ", D=STICK, F=FEATHER}", recipe.getIngredientMap().toString());
        }
    }

    @Test
    void consoleGivesEveryDartType() {
        for (int i = 0; i < 7; i++) {
            // Upper-case type names are accepted. Darts of different types differ by display name,
            // so each lands in a new slot: 1 Fire Dart in slot 0, 2 Bounce Darts in slot 1, and so
            // on.
            server.dispatchCommand(console::add, "dart " + TYPES[i].toUpperCase() + " Steve " + (i + 1));
            assertEquals((i + 1) + " x ARROW \"" + TYPES[i] + " Dart\"", steve.getInventory().getItem(i).toString());
        }
        // A command that returned false would have sent the usage line here, so every command
        // returned true and sent no message.
        assertEquals(0, console.size());
    }

    @Test
    void playerNeedsTheTypesPermission() {
        Player alex = server.join("Alex", world);
        alex.addPermission("darts.fire");
        // Alex holds only darts.fire, so the poison command gives nothing; the later size check
        // shows it sent Alex no message either.
        server.dispatchCommand(alex, "dart poison Steve 5");
        assertEquals(Material.AIR, steve.getInventory().getItem(0).getType());
        server.dispatchCommand(alex, "dart fire Steve 5");
        assertEquals("5 x ARROW \"Fire Dart\"", steve.getInventory().getItem(0).toString());
        assertEquals(0, alex.getMessages().size());
        server.dispatchCommand(alex, "dart fire Nobody 5");
        assertEquals("[Nobody is not online.]", alex.getMessages().toString());
    }

    @Test
    void unknownTypeOrPlayerIsReported() {
        server.dispatchCommand(console::add, "dart nothing Steve 1");
        server.dispatchCommand(console::add, "dart fire Nobody 1");
        // The unknown type yields the usage line and the unknown player a message; neither command
        // gives Steve anything.
        assertEquals("[/dart <type> <player> <amount>, Nobody is not online.]", console.toString());
        assertEquals(Material.AIR, steve.getInventory().getItem(0).getType());
    }

    @Test
    void eachDartThrowsAnArrowWithItsEffect() {
        for (int i = 0; i < 7; i++) {
            server.dispatchCommand(console::add, "dart " + TYPES[i] + " Steve 2");
            // Fire is thrown at a block and the others at air, so both right-click kinds throw;
            // each throw cancels the event and uses one of the two darts.
            assertTrue(click(i, i == 0 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR).isCancelled());
            assertEquals(1, steve.getInventory().getItem(i).getAmount());
        }
        List<Entity> entities = world.getEntities();
        // One entity per throw, in throw order; this is the world's live list, so later removals
        // and spawns show in it.
        assertEquals(7, entities.size());
        assertEquals(0, world.getStrikes().size());
        String at = " at " + steve.getLocation();
        // The Smite arrow's lightning falls due within 40 ticks, at Steve's location, where every
        // arrow also spawned.
        server.getScheduler().tick(40);
        assertEquals(Arrays.asList("lightning" + at), world.getStrikes());
        server.getScheduler().tick(40);
        // The Explosive arrow goes off between ticks 41 and 80.
        assertEquals(Arrays.asList("lightning" + at, "explosion of power 0.5" + at), world.getStrikes());
        // The Smite and Explosive arrows are gone, so indices shift: 0 Fire, 1 Bounce, 2 Ride, 3
        // Punch, 4 Poison.
        assertEquals(5, entities.size());
        assertEquals(100, entities.get(0).getFireTicks());
        assertTrue(((Arrow) entities.get(1)).doesBounce());
        assertEquals(steve, entities.get(2).getPassenger());
        assertEquals(4, ((Arrow) entities.get(3)).getKnockbackStrength());
        // Hitting the Poison arrow appends a thrown splash potion at index 5.
        hit(entities.get(4));
        ItemStack item = ((ThrownPotion) entities.get(5)).getItem();
        Potion potion = item.getPotion();
        assertEquals(Material.POTION, item.getType());
        assertEquals(PotionType.POISON, potion.getType());
        assertEquals(1, potion.getLevel());
        assertTrue(potion.isSplash());
    }

    @Test
    void onlyARightClickWithADartThrows() {
        steve.getInventory().addItem(new ItemStack(Material.ARROW, 3));
        server.dispatchCommand(console::add, "dart fire Steve 3");
        // Slot 0 holds plain unnamed arrows; addItem put the fire darts in slot 1 because their
        // names differ.
        assertFalse(click(0, Action.RIGHT_CLICK_AIR).isCancelled());
        // Slot 2 is empty and reads as AIR.
        assertFalse(click(2, Action.RIGHT_CLICK_AIR).isCancelled());
        // A dart under a left click is not thrown.
        assertFalse(click(1, Action.LEFT_CLICK_AIR).isCancelled());
        assertEquals(" [0] 3 x ARROW [1] 3 x ARROW \"Fire Dart\"", steve.getInventory().toString());
        assertEquals(0, world.getEntities().size());
    }

    @Test
    void poisonIsReleasedOnlyOnItsArrowsFirstHit() {
        server.dispatchCommand(console::add, "dart fire Steve 1");
        server.dispatchCommand(console::add, "dart poison Steve 1");
        click(0, Action.RIGHT_CLICK_AIR);
        click(1, Action.RIGHT_CLICK_AIR);
        Entity fireArrow = world.getEntities().get(0);
        Entity poisonArrow = world.getEntities().get(1);
        hit(fireArrow);
        // The fire arrow's hit spawns nothing.
        assertEquals(2, world.getEntities().size());
        hit(poisonArrow);
        hit(poisonArrow);
        // The second hit on the same poison arrow spawns nothing more.
        assertEquals(3, world.getEntities().size());
    }

    /**
     * Selecting the slot makes getItemInHand return it; the event is returned so callers can check
     * whether it was cancelled.
     */
    private PlayerInteractEvent click(int slot, Action action) {
        steve.getInventory().setHeldItemSlot(slot);
        PlayerInteractEvent event = new PlayerInteractEvent(steve, action);
        server.getPluginManager().callEvent(event);
        return event;
    }

    private void hit(Entity projectile) {
        // The cast means only arrows may be passed; any other projectile would throw
        // ClassCastException.
        server.getPluginManager().callEvent(new ProjectileHitEvent((Arrow) projectile));
    }
}

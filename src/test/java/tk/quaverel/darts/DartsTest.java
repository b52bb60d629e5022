package tk.quaverel.darts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DartsTest {
    private static final String[] TYPES = {"Fire", "Bounce", "Ride", "Punch", "Smite", "Explosive", "Poison"};

    private final Server server = new Server();
    private final World world = server.createWorld("world");
    private final Player steve = server.join("Steve", world);
    private final List<String> console = new ArrayList<String>();

    @BeforeEach
    void loadPlugin() throws Exception {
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
            assertEquals("4 x ARROW \"" + TYPES[i] + " Dart\"", recipe.getResult().toString());
            assertArrayEquals(new String[] {"S", "D", "F"}, recipe.getShape());
            assertEquals("{S=" + tops[i] + ", D=STICK, F=FEATHER}", recipe.getIngredientMap().toString());
        }
    }

    @Test
    void consoleGivesEveryDartType() {
        for (int i = 0; i < 7; i++) {
            server.dispatchCommand(console::add, "dart " + TYPES[i].toUpperCase() + " Steve " + (i + 1));
            assertEquals((i + 1) + " x ARROW \"" + TYPES[i] + " Dart\"", steve.getInventory().getItem(i).toString());
        }
        assertEquals(0, console.size());
    }

    @Test
    void playerNeedsTheTypesPermission() {
        Player alex = server.join("Alex", world);
        alex.addPermission("darts.fire");
        server.dispatchCommand(alex, "dart poison Steve 5");
        assertEquals(Material.AIR, steve.getInventory().getItem(0).getType());
        server.dispatchCommand(alex, "dart fire Steve 5");
        assertEquals("5 x ARROW \"Fire Dart\"", steve.getInventory().getItem(0).toString());
        assertEquals(0, alex.getMessages().size());
    }

    @Test
    void unknownTypeShowsTheUsage() {
        server.dispatchCommand(console::add, "dart nothing Steve 1");
        assertEquals("[/dart <type> <player> <amount>]", console.toString());
        assertEquals(Material.AIR, steve.getInventory().getItem(0).getType());
    }
}

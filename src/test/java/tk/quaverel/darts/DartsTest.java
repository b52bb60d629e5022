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
}

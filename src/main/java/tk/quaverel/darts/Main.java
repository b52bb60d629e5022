/*
 * Plugin entry point that, on enable, registers the dart listener, adds the seven dart recipes and
 * binds the dart command to its executor.
 */
package tk.quaverel.darts;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    CraftingManager craftingManager = new CraftingManager();
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new MainListener(this), this);
        craftingManager.registerFireDart();
        craftingManager.registerBounceDart();
        craftingManager.registerRideDart();
        craftingManager.registerPunchDart();
        craftingManager.registerSmiteDart();
        craftingManager.registerExplosiveDart();
        craftingManager.registerPoisonDart();
        // getCommand returns null for a command the plugin does not declare, so this line needs
        // "dart" declared.
        this.getCommand("dart").setExecutor(new MainCommand(this));
    }
}

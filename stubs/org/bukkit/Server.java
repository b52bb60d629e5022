// Stand-in of the game server that hosts the plug-in; not the real one.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Holds worlds, online players and recipes, loads the plug-in from plugin.yml and dispatches its commands. */
public class Server {
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server() {
        Bukkit.setServer(this);
    }

    public World createWorld(String name) {
        World world = new World(name);
        worlds.put(name, world);
        return world;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    /** A player comes online at the world's spawn. */
    public Player join(String name, World world) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.put(name, player);
        return player;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe);
    }

    public List<ShapedRecipe> getRecipes() {
        return recipes;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** Declares the commands of plugin.yml, creates the class its main names and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> descriptor;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            descriptor = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) descriptor.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            commands.put(command.getKey(), new Command((String) command.getValue().get("usage")));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) descriptor.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    /** Runs a typed command line; the sender is sent the usage when the executor returns false. */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage());
        }
    }

    /**
     * Starts a server with one world and the players named in args, loads the plug-in, then reads console lines:
     * "click PLAYER SLOT" right-clicks the air holding that slot, "hit ID" makes that projectile hit, "tick COUNT"
     * runs that many ticks (20 a second), any other line is a command.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        World world = server.createWorld("world");
        for (String name : args) {
            server.join(name, world);
        }
        server.loadPlugin();
        CommandSender console = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("click")) {
                    Player player = server.getPlayer(words[1]);
                    player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                    server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
                } else if (words[0].equals("hit")) {
                    for (Entity entity : new ArrayList<Entity>(world.getEntities())) {
                        if (entity.getEntityId() == Integer.parseInt(words[1])) {
                            server.pluginManager.callEvent(new ProjectileHitEvent((Projectile) entity));
                        }
                    }
                } else if (words[0].equals("tick")) {
                    server.scheduler.tick(Integer.parseInt(words[1]));
                } else {
                    server.dispatchCommand(console, line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
            for (Player player : server.players.values()) {
                System.out.println(player + ":" + player.getInventory());
            }
            for (Entity entity : world.getEntities()) {
                System.out.println("  " + entity);
            }
            for (String strike : world.getStrikes()) {
                System.out.println("  " + strike);
            }
        }
    }
}

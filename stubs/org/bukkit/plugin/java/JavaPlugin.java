// Stand-in of the server API; not the real one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

/** Base of a plug-in's main class, which the server creates and enables. */
public class JavaPlugin {
    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command declared in the plug-in's descriptor, or null. */
    public Command getCommand(String name) {
        return getServer().getCommand(name);
    }
}

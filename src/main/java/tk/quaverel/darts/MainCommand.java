/*
 * Handles the dart command, which gives a named stack of darts to an online player. onCommand
 * checks the argument count and that the third argument parses as an int, then dispatches on the
 * lower-cased first argument to one give method per type. Each give method builds an arrow stack
 * of the requested size, names it after its type, looks up the target by name and adds the stack
 * to that player's inventory. The names must match the ones the listener compares against, or the
 * listener will not recognise the given darts.
 */
package tk.quaverel.darts;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainCommand implements CommandExecutor {

	/**
	 * Kept only to reach the server for player lookups.
	 */
	private final Main plugin;

	public MainCommand(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Expects at least three arguments: the type, the target player's name and the count. The type
	 * is matched case-insensitively, so "FIRE" and "fire" both work. Recognised types are fire,
	 * bounce, ride, punch, smite, explosive and poison. Fewer arguments, a count that is not an int
	 * or any other first argument returns false, and Bukkit then shows the command's usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Checked before any indexing, so args[0] to args[2] all exist below.
		if(args.length < 3) {
			return false;
		}
		try {
			// Parsed only to validate; the value is discarded and each give method parses args[2]
			// again. Only the format is checked, so "0" or "-3" pass and reach the ItemStack
			// constructor unchanged. A value beyond int range, such as "3000000000", throws
			// NumberFormatException and returns false.
			Integer.parseInt(args[2]);
		} catch(NumberFormatException exception) {
			return false;
		}
		// Lower-casing once here lets each branch compare against a lower-case literal; for
		// example "Smite" becomes "smite" and reaches smite(). Arguments beyond the third are
		// ignored.
		String type = args[0].toLowerCase();
		if(type.equals("fire")) {
			fire(sender, args);
			return true;
		}
		if(type.equals("bounce")) {
			bounce(sender, args);
			return true;
		}
		if(type.equals("ride")) {
			ride(sender, args);
			return true;
		}
		if(type.equals("punch")) {
			punch(sender, args);
			return true;
		}
		if(type.equals("smite")) {
			smite(sender, args);
			return true;
		}
		if(type.equals("explosive")) {
			explosive(sender, args);
			return true;
		}
		if(type.equals("poison")) {
			poison(sender, args);
			return true;
		}
		return false;
	}

	/**
	 * A player sender needs the darts.fire permission. Without it they get nothing and no message.
	 * Any non-player sender, such as the console, skips the check. Each of the other give methods
	 * follows the same pattern with its own darts.<type> node. A target who is not online gets
	 * nothing, and the sender is told so.
	 */
	public void fire(CommandSender sender, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// A sender lacking the node falls out of both ifs and the method returns normally, so
			// onCommand still returns true and no usage is shown.
			if(p.hasPermission("darts.fire")) {
				// The count is parsed again here; onCommand has already confirmed it parses, so
				// this cannot throw when called through onCommand.
				ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
				ItemMeta dartMeta = dart.getItemMeta();
				// Must equal the name the listener and the fire recipe use; this stack carries no
				// other meta, so it matches the crafted one.
				dartMeta.setDisplayName("Fire Dart");
				dart.setItemMeta(dartMeta);
				// The target is looked up after the stack is built, so for an offline target the
				// stack is just discarded.
				Player target = plugin.getServer().getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(args[1] + " is not online.");
					return;
				}
				// The whole stack goes into the target's inventory; the target need not be the
				// sender, and the permission checked is the sender's, not the target's.
				target.getInventory().addItem(dart);
			}
		} else {
			// Same steps as the player branch above, without the permission gate.
			ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
			ItemMeta dartMeta = dart.getItemMeta();
			dartMeta.setDisplayName("Fire Dart");
			dart.setItemMeta(dartMeta);
			Player target = plugin.getServer().getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(args[1] + " is not online.");
				return;
			}
			target.getInventory().addItem(dart);
		}
	}

	/**
	 * Same pattern as fire with darts.bounce and the name "Bounce Dart"; the remaining give
	 * methods repeat it with their own node and name.
	 */
	public void bounce(CommandSender sender, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("darts.bounce")) {
				ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
				ItemMeta dartMeta = dart.getItemMeta();
				dartMeta.setDisplayName("Bounce Dart");
				dart.setItemMeta(dartMeta);
				Player target = plugin.getServer().getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(args[1] + " is not online.");
					return;
				}
				target.getInventory().addItem(dart);
			}
		} else {
			ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
			ItemMeta dartMeta = dart.getItemMeta();
			dartMeta.setDisplayName("Bounce Dart");
			dart.setItemMeta(dartMeta);
			Player target = plugin.getServer().getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(args[1] + " is not online.");
				return;
			}
			target.getInventory().addItem(dart);
		}
	}

	public void ride(CommandSender sender, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("darts.ride")) {
				ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
				ItemMeta dartMeta = dart.getItemMeta();
				dartMeta.setDisplayName("Ride Dart");
				dart.setItemMeta(dartMeta);
				Player target = plugin.getServer().getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(args[1] + " is not online.");
					return;
				}
				target.getInventory().addItem(dart);
			}
		} else {
			ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
			ItemMeta dartMeta = dart.getItemMeta();
			dartMeta.setDisplayName("Ride Dart");
			dart.setItemMeta(dartMeta);
			Player target = plugin.getServer().getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(args[1] + " is not online.");
				return;
			}
			target.getInventory().addItem(dart);
		}
	}

	public void punch(CommandSender sender, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("darts.punch")) {
				ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
				ItemMeta dartMeta = dart.getItemMeta();
				dartMeta.setDisplayName("Punch Dart");
				dart.setItemMeta(dartMeta);
				Player target = plugin.getServer().getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(args[1] + " is not online.");
					return;
				}
				target.getInventory().addItem(dart);
			}
		} else {
			ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
			ItemMeta dartMeta = dart.getItemMeta();
			dartMeta.setDisplayName("Punch Dart");
			dart.setItemMeta(dartMeta);
			Player target = plugin.getServer().getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(args[1] + " is not online.");
				return;
			}
			target.getInventory().addItem(dart);
		}
	}

	/**
	 * Gated by darts.smite; gives arrows named "Smite Dart", which the listener turns into a
	 * lightning strike two seconds after launch.
	 */
	public void smite(CommandSender sender, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("darts.smite")) {
				ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
				ItemMeta dartMeta = dart.getItemMeta();
				dartMeta.setDisplayName("Smite Dart");
				dart.setItemMeta(dartMeta);
				Player target = plugin.getServer().getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(args[1] + " is not online.");
					return;
				}
				target.getInventory().addItem(dart);
			}
		} else {
			ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
			ItemMeta dartMeta = dart.getItemMeta();
			dartMeta.setDisplayName("Smite Dart");
			dart.setItemMeta(dartMeta);
			Player target = plugin.getServer().getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(args[1] + " is not online.");
				return;
			}
			target.getInventory().addItem(dart);
		}
	}

	/**
	 * Gated by darts.explosive; the named arrows it gives explode four seconds after being thrown.
	 */
	public void explosive(CommandSender sender, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("darts.explosive")) {
				ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
				ItemMeta dartMeta = dart.getItemMeta();
				dartMeta.setDisplayName("Explosive Dart");
				dart.setItemMeta(dartMeta);
				Player target = plugin.getServer().getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(args[1] + " is not online.");
					return;
				}
				target.getInventory().addItem(dart);
			}
		} else {
			ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
			ItemMeta dartMeta = dart.getItemMeta();
			dartMeta.setDisplayName("Explosive Dart");
			dart.setItemMeta(dartMeta);
			Player target = plugin.getServer().getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(args[1] + " is not online.");
				return;
			}
			target.getInventory().addItem(dart);
		}
	}

	/**
	 * Gated by darts.poison; arrows named "Poison Dart" are tracked by entity id once thrown and
	 * release a splash of poison where they hit.
	 */
	public void poison(CommandSender sender, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("darts.poison")) {
				ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
				ItemMeta dartMeta = dart.getItemMeta();
				dartMeta.setDisplayName("Poison Dart");
				dart.setItemMeta(dartMeta);
				Player target = plugin.getServer().getPlayer(args[1]);
				if(target == null) {
					sender.sendMessage(args[1] + " is not online.");
					return;
				}
				target.getInventory().addItem(dart);
			}
		} else {
			ItemStack dart = new ItemStack(Material.ARROW, Integer.parseInt(args[2]));
			ItemMeta dartMeta = dart.getItemMeta();
			dartMeta.setDisplayName("Poison Dart");
			dart.setItemMeta(dartMeta);
			Player target = plugin.getServer().getPlayer(args[1]);
			if(target == null) {
				sender.sendMessage(args[1] + " is not online.");
				return;
			}
			target.getInventory().addItem(dart);
		}
	}
}

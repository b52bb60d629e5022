/*
 * Registers seven shaped crafting recipes, one per dart type, each yielding four arrows renamed to
 * that dart's display name. Every method builds the result stack, sets its name through the item
 * meta, defines the same vertical pattern with a type-specific top ingredient above a stick and a
 * feather, and adds the recipe to the server. The display names must stay identical to those the
 * listener and the give command build, because a thrown dart is recognised only by comparing the
 * held item against a stack carrying that exact name. Main calls each method once while the plugin
 * is enabled.
 */
package tk.quaverel.darts;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftingManager {

    public void registerFireDart() {
        // The amount 4 is the crafted output size; the listener's matching ignores stack size, so
        // it has no effect on which darts are recognised.
        ItemStack dart = new ItemStack(Material.ARROW, 4);
        ItemMeta dartMeta = dart.getItemMeta();
        // This name is the only thing that distinguishes a crafted dart from a plain arrow.
        dartMeta.setDisplayName("Fire Dart");
        dart.setItemMeta(dartMeta);
        ShapedRecipe recipe = new ShapedRecipe(dart);
        // Three one-character rows form a column: S on top, D (stick) in the middle, F (feather)
        // at the bottom.
        recipe.shape("S","D","F");
        recipe.setIngredient('S', Material.FIREBALL);
        recipe.setIngredient('D', Material.STICK);
        recipe.setIngredient('F', Material.FEATHER);
        Bukkit.getServer().addRecipe(recipe);
    }

    public void registerBounceDart() {
        ItemStack dart = new ItemStack(Material.ARROW, 4);
        ItemMeta dartMeta = dart.getItemMeta();
        dartMeta.setDisplayName("Bounce Dart");
        dart.setItemMeta(dartMeta);
        ShapedRecipe recipe = new ShapedRecipe(dart);
        recipe.shape("S","D","F");
        // Same pattern as the fire dart; only this top ingredient and the display name differ
        // between the register methods.
        recipe.setIngredient('S', Material.WOOL);
        recipe.setIngredient('D', Material.STICK);
        recipe.setIngredient('F', Material.FEATHER);
        Bukkit.getServer().addRecipe(recipe);
    }

    public void registerRideDart() {
        ItemStack dart = new ItemStack(Material.ARROW, 4);
        ItemMeta dartMeta = dart.getItemMeta();
        dartMeta.setDisplayName("Ride Dart");
        dart.setItemMeta(dartMeta);
        ShapedRecipe recipe = new ShapedRecipe(dart);
        recipe.shape("S","D","F");
        recipe.setIngredient('S', Material.LEATHER);
        recipe.setIngredient('D', Material.STICK);
        recipe.setIngredient('F', Material.FEATHER);
        Bukkit.getServer().addRecipe(recipe);
    }

    public void registerPunchDart() {
        ItemStack dart = new ItemStack(Material.ARROW, 4);
        ItemMeta dartMeta = dart.getItemMeta();
        dartMeta.setDisplayName("Punch Dart");
        dart.setItemMeta(dartMeta);
        ShapedRecipe recipe = new ShapedRecipe(dart);
        recipe.shape("S","D","F");
        recipe.setIngredient('S', Material.COBBLESTONE);
        recipe.setIngredient('D', Material.STICK);
        recipe.setIngredient('F', Material.FEATHER);
        Bukkit.getServer().addRecipe(recipe);
    }

    public void registerSmiteDart() {
        ItemStack dart = new ItemStack(Material.ARROW, 4);
        ItemMeta dartMeta = dart.getItemMeta();
        dartMeta.setDisplayName("Smite Dart");
        dart.setItemMeta(dartMeta);
        ShapedRecipe recipe = new ShapedRecipe(dart);
        recipe.shape("S","D","F");
        recipe.setIngredient('S', Material.IRON_INGOT);
        recipe.setIngredient('D', Material.STICK);
        recipe.setIngredient('F', Material.FEATHER);
        Bukkit.getServer().addRecipe(recipe);
    }

    public void registerExplosiveDart() {
        ItemStack dart = new ItemStack(Material.ARROW, 4);
        ItemMeta dartMeta = dart.getItemMeta();
        dartMeta.setDisplayName("Explosive Dart");
        dart.setItemMeta(dartMeta);
        ShapedRecipe recipe = new ShapedRecipe(dart);
        recipe.shape("S","D","F");
        recipe.setIngredient('S', Material.SULPHUR);
        recipe.setIngredient('D', Material.STICK);
        recipe.setIngredient('F', Material.FEATHER);
        Bukkit.getServer().addRecipe(recipe);
    }

    public void registerPoisonDart() {
        ItemStack dart = new ItemStack(Material.ARROW, 4);
        ItemMeta dartMeta = dart.getItemMeta();
        dartMeta.setDisplayName("Poison Dart");
        dart.setItemMeta(dartMeta);
        ShapedRecipe recipe = new ShapedRecipe(dart);
        recipe.shape("S","D","F");
        // With ROTTEN_FLESH on top this yields the dart that the listener turns into a splash of
        // poison on impact.
        recipe.setIngredient('S', Material.ROTTEN_FLESH);
        recipe.setIngredient('D', Material.STICK);
        recipe.setIngredient('F', Material.FEATHER);
        Bukkit.getServer().addRecipe(recipe);
    }
}

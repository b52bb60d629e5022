// Stand-in of the server API; not the real one.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
    private final ItemStack result;
    private String[] shape;
    private final Map<Character, Material> ingredients = new LinkedHashMap<Character, Material>();

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ItemStack getResult() {
        return result;
    }

    public String[] getShape() {
        return shape;
    }

    public void shape(String... rows) {
        shape = rows;
    }

    public Map<Character, Material> getIngredientMap() {
        return ingredients;
    }

    /**
     * Accepts any key; Bukkit rejects keys absent from the shape.
     */
    public void setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
    }
}

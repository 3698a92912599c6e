// Host stand-in (Minecraft): not the real game.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

/** 36 slots; the selected one, 0, is the main hand. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public ItemStack getSelectedItem() {
        return items[0] == null ? ItemStack.EMPTY : items[0];
    }
}

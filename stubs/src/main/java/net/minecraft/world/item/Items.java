// Host stand-in (Minecraft): not the real game.
package net.minecraft.world.item;

public class Items {
    public static final Item MACE = new Item(6.0f);
}

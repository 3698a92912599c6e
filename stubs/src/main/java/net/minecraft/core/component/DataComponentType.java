// Host stand-in (Minecraft): not the real game.
package net.minecraft.core.component;

/** The key of one kind of component on an item stack. */
public final class DataComponentType<T> {
}

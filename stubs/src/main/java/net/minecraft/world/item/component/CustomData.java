// Host stand-in (Minecraft): not the real game.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

/** Keeps its own copy of a tag, so that neither the giver nor a reader can change it. */
public final class CustomData {
    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }

    public CompoundTag copyTag() {
        return tag.copy();
    }
}

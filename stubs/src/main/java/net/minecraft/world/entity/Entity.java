// Host stand-in (Minecraft): not the real game.
package net.minecraft.world.entity;

public abstract class Entity {
}

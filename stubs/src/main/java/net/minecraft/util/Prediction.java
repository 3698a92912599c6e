// Host stand-in (Minecraft): not the real game.
package net.minecraft.util;

public enum Prediction {
    SERVER_ONLY
}

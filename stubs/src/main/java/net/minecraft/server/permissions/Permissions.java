// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.permissions;

public enum Permissions {
    COMMANDS_GAMEMASTER
}

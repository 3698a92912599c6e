// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.permissions;

@FunctionalInterface
public interface PermissionSet {
    boolean hasPermission(Permissions permission);
}

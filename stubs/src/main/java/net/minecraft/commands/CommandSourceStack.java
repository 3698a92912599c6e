// Host stand-in (Minecraft): not the real game.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;

/** Who runs a command: a player, or the server console when player is null. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public Entity getEntity() {
        return player;
    }

    /** The console has every permission; a player has them while the player list holds them as an operator. */
    public PermissionSet permissions() {
        return permission -> player == null || server.getPlayerList().isOp(player.nameAndId());
    }

    /**
     * Ignores broadcastToAdmins, which in Minecraft also tells other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        sendSystemMessage(message);
    }

    private void sendSystemMessage(Component message) {
        if (player == null) {
            server.sendSystemMessage(message);
        } else {
            player.sendSystemMessage(message);
        }
    }
}

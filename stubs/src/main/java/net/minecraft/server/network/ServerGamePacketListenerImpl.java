// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    private Component disconnectReason;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void disconnect(Component reason) {
        disconnectReason = reason;
        // Sends no disconnect packet to a client, unlike Minecraft.
        player.level().getServer().getPlayerList().remove(player);
    }

    /** Why the player was disconnected; null while connected. */
    public Component getDisconnectReason() {
        return disconnectReason;
    }
}

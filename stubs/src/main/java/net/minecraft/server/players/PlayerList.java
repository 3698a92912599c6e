// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<NameAndId> ops = new HashSet<>();
    private final UserBanList bans = new UserBanList();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public ServerPlayer placeNewPlayer(String name) {
        ServerPlayer player = new ServerPlayer(server, name);
        players.add(player);
        return player;
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
    }

    /**
     * No permission level is kept, unlike the game's op list.
     */
    public void op(NameAndId player) {
        ops.add(player);
    }

    public boolean isOp(NameAndId player) {
        return ops.contains(player);
    }

    public UserBanList getBans() {
        return bans;
    }

    /** Sends the message to every player online and to the server console. */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        server.sendSystemMessage(message);
        // overlay is ignored here; the game shows such text above the hotbar.
        players.forEach(player -> player.sendSystemMessage(message));
    }
}

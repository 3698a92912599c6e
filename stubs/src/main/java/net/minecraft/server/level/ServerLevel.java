// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;

public class ServerLevel {
    private final MinecraftServer server;
    private final List<ItemStack> droppedItems = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Only this stub collects dropped stacks; the game spawns item entities.
     */
    public List<ItemStack> getDroppedItems() {
        return droppedItems;
    }
}

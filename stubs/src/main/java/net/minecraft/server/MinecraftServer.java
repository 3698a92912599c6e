// Host stand-in (Minecraft): not the real game.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final ServerLevel overworld = new ServerLevel(this);
    private final List<Component> consoleMessages = new ArrayList<>();
    private CommandDispatcher<CommandSourceStack> dispatcher;

    /** Builds the dispatcher and posts RegisterCommandsEvent for it, once, as the server does at its start. */
    public void createCommands() {
        dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** The server console as a command source. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null);
    }

    /**
     * Collected in a list; Minecraft writes them to its log.
     */
    public void sendSystemMessage(Component message) {
        consoleMessages.add(message);
    }

    public List<Component> getConsoleMessages() {
        return consoleMessages;
    }
}

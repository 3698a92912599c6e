package de.zaltatia.sarosbanhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.junit.jupiter.api.Test;

class BanHammerTest {

    static {
        // Once, as the loader does: its listeners stay on the shared NeoForge.EVENT_BUS.
        new SarosBanHammer();
    }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerPlayer steve = server.getPlayerList().placeNewPlayer("Steve");
    private final ServerPlayer alex = server.getPlayerList().placeNewPlayer("Alex");
    private final ServerPlayer bob = server.getPlayerList().placeNewPlayer("Bob");

    BanHammerTest() {
        server.createCommands();
        server.getPlayerList().op(steve.nameAndId());
    }

    private static String last(List<Component> messages) {
        return messages.get(messages.size() - 1).getString();
    }

    @Test
    void loadedModRegistersBanhammerThatTheConsoleCannotUse() throws CommandSyntaxException {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        assertEquals(0, dispatcher.execute("banhammer", server.createCommandSourceStack()));
        assertEquals("This command can only be executed by players!", last(server.getConsoleMessages()));
    }
}

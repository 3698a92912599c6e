// Host stand-in (Minecraft): an example server that loads the mod and plays the lines of standard input.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.zaltatia.sarosbanhammer.SarosBanHammer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanListEntry;

/** Players named as arguments join, the first as operator; then "/command", "NAME /command", "NAME hits OTHER". */
public class Main {
    /**
     * Unlike the game's Main, which starts a dedicated server, this builds a server in memory,
     * loads the mod once and replays standard input.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        new SarosBanHammer();
        server.createCommands();
        Map<String, ServerPlayer> players = new LinkedHashMap<>();
        for (String name : args) {
            players.put(name, server.getPlayerList().placeNewPlayer(name));
        }
        if (args.length > 0) {
            server.getPlayerList().op(players.get(args[0]).nameAndId());
        }

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] words = line.split(" ", 3);
            ServerPlayer player = players.get(words[0]);
            if (line.startsWith("/")) {
                run(server, server.createCommandSourceStack(), line.substring(1));
            } else if (player != null && line.startsWith(words[0] + " /")) {
                run(server, player.createCommandSourceStack(), line.substring(words[0].length() + 2));
            } else if (player != null && words.length == 3 && words[1].equals("hits")
                    && players.containsKey(words[2])) {
                player.attack(players.get(words[2]));
            } else {
                System.out.println("  not understood, or no such player online");
            }
            print("console", server.getConsoleMessages());
            players.values().removeIf(online -> {
                print(online.getName().getString(), online.getMessages());
                Component reason = online.connection.getDisconnectReason();
                if (reason != null) {
                    System.out.println("  " + online.getName().getString() + " disconnected: " + plain(reason));
                }
                return reason != null;
            });
        }

        System.out.println("Ban list:");
        for (UserBanListEntry ban : server.getPlayerList().getBans().getEntries()) {
            System.out.println("  " + ban.user().name() + ", by " + ban.source() + ": " + ban.reason() + ", "
                    + (ban.expires() == null ? "permanent" : "until " + ban.expires()));
        }
    }

    private static void run(MinecraftServer server, CommandSourceStack source, String command) {
        try {
            server.getDispatcher().execute(command, source);
        } catch (CommandSyntaxException e) {
            System.out.println("  error: " + e.getMessage());
        }
    }

    private static void print(String receiver, List<Component> messages) {
        messages.forEach(message -> System.out.println("  to " + receiver + ": " + plain(message)));
        messages.clear();
    }

    /** The text without its formatting codes, its lines joined. */
    private static String plain(Component text) {
        return text.getString().replaceAll("\u00a7.", "").replace("\n", " / ");
    }
}

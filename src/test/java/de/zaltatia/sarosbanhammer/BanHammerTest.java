/*
 * Drives the ban hammer mod through a MinecraftServer. Each test gets a new server with Steve,
 * Alex and Bob online, Steve as operator, and the commands the mod registers through
 * RegisterCommandsEvent. Tests run commands as Steve through the server's dispatcher, read the
 * resulting item from his main hand, and hit players with ServerPlayer.attack, which posts the
 * damage event the mod handles. They then check the item's data components, the ban list, the
 * disconnect reason of the player hit, and the messages kept for players and console.
 */
package de.zaltatia.sarosbanhammer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.junit.jupiter.api.Test;

class BanHammerTest {

    static {
        // Once, as the loader does: its listeners stay on the shared NeoForge.EVENT_BUS.
        new SarosBanHammer();
    }

    /**
     * These are instance fields, so with JUnit's default of one instance per test, each test
     * starts with its own server, players, operators and bans.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerPlayer steve = server.getPlayerList().placeNewPlayer("Steve");
    private final ServerPlayer alex = server.getPlayerList().placeNewPlayer("Alex");
    private final ServerPlayer bob = server.getPlayerList().placeNewPlayer("Bob");

    BanHammerTest() {
        // This has to come first: the dispatcher is null until commands are created, and Steve
        // needs operator status for the command's permission check.
        server.createCommands();
        server.getPlayerList().op(steve.nameAndId());
    }

    /**
     * Runs command as Steve, fails the test unless it returns 1, and returns whatever is then in
     * his main hand.
     */
    private ItemStack give(String command) throws CommandSyntaxException {
        assertEquals(1, server.getDispatcher().execute(command, steve.createCommandSourceStack()));
        return steve.getMainHandItem();
    }

    private static String last(List<Component> messages) {
        return messages.get(messages.size() - 1).getString();
    }

    @Test
    void loadedModRegistersBanhammerThatTheConsoleCannotUse() throws CommandSyntaxException {
        // A dispatcher of its own, so only what the mod's listener registers on this event is
        // tested.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        // The console isn't refused with an exception: the command returns 0 and sends a failure
        // message.
        assertEquals(0, dispatcher.execute("banhammer", server.createCommandSourceStack()));
        assertEquals("This command can only be executed by players!", last(server.getConsoleMessages()));
    }

    @Test
    void operatorGetsTheHammerWithDurationAndReason() throws CommandSyntaxException {
        ItemStack hammer = give("banhammer 7d Griefing at spawn");

        assertEquals(Items.MACE, hammer.getItem());
        assertEquals("Saros Banhammer", hammer.get(DataComponents.CUSTOM_NAME).getString());
        assertEquals(List.of("", "Hit a player to ban them!", "Duration: 7d", "Reason: Griefing at spawn"),
                hammer.get(DataComponents.LORE).lines().stream().map(Component::getString).toList());
        assertTrue(hammer.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
        CompoundTag tag = hammer.get(DataComponents.CUSTOM_DATA).copyTag();
        assertEquals(true, tag.getBoolean("is_ban_hammer").orElseThrow());
        assertEquals("7d", tag.getString("ban_duration").orElseThrow());
        assertEquals("Griefing at spawn", tag.getString("ban_reason").orElseThrow());
        assertEquals("You received the Saros Banhammer!", last(steve.getMessages()));
    }

    @Test
    void playerWhoIsNoOperatorIsRefused() {
        // Alex, who is not an operator, is turned away before the command runs, so the dispatcher
        // throws rather than returning 0.
        assertThrows(CommandSyntaxException.class,
                () -> server.getDispatcher().execute("banhammer 7d", alex.createCommandSourceStack()));
        assertTrue(alex.getMainHandItem().isEmpty());
    }

    @Test
    void hammerIsDroppedWhenTheInventoryIsFull() throws CommandSyntaxException {
        // Adds 36 maces, meant to leave no free slot, so the hammer is expected as the single
        // stack dropped into the overworld.
        for (int slot = 0; slot < 36; slot++) {
            steve.getInventory().add(new ItemStack(Items.MACE));
        }
        give("banhammer 1h");

        List<ItemStack> dropped = server.overworld().getDroppedItems();
        assertEquals(1, dropped.size());
        assertEquals("1h",
                dropped.get(0).get(DataComponents.CUSTOM_DATA).copyTag().getString("ban_duration").orElseThrow());
    }

    @Test
    void hitWithTheHammerBansKicksAndBroadcasts() throws CommandSyntaxException {
        give("banhammer 7d Griefing");
        // 7 × 86,400,000 ms = 604,800,000 ms.
        long sevenDays = 7 * 86_400_000L;
        // Clock reads before and after the hit bracket the expiry, since the exact moment the ban
        // was created isn't known.
        long before = System.currentTimeMillis() + sevenDays;
        steve.attack(alex);
        long after = System.currentTimeMillis() + sevenDays;

        // Alex is still at full health: the hammer's hit deals no damage.
        assertEquals(20.0f, alex.getHealth());
        UserBanListEntry ban = server.getPlayerList().getBans().get(alex.nameAndId());
        assertEquals("Griefing", ban.reason());
        assertEquals("Steve", ban.source());
        assertTrue(ban.expires().getTime() >= before && ban.expires().getTime() <= after);
        String kick = alex.connection.getDisconnectReason().getString();
        assertTrue(kick.contains("Reason: \u00a7fGriefing") && kick.contains("Duration: \u00a7f7 days"), kick);
        String broadcast = "Alex has been banned by Steve using the Ban Hammer!";
        assertEquals(broadcast, last(bob.getMessages()));
        assertEquals(broadcast, last(server.getConsoleMessages()));
    }

    @Test
    void bareCommandGivesAPermanentHammerWithTheDefaultReasonThatBansForGood() throws CommandSyntaxException {
        ItemStack hammer = give("banhammer");
        assertEquals(List.of("", "Hit a player to ban them!", "Duration: Permanent",
                        "Reason: Banned by Saros Ban Hammer"),
                hammer.get(DataComponents.LORE).lines().stream().map(Component::getString).toList());
        steve.attack(alex);

        UserBanListEntry ban = server.getPlayerList().getBans().get(alex.nameAndId());
        assertEquals("Banned by Saros Ban Hammer", ban.reason());
        // The ban list marks a permanent ban by a null expiry.
        assertNull(ban.expires());
        assertTrue(alex.connection.getDisconnectReason().getString().endsWith("This ban is permanent."));
    }

    @Test
    void hammerInTheHandOfAPlayerWhoIsNoOperatorBansNobody() throws CommandSyntaxException {
        // Steve makes the hammer and Alex gets it; the hit must ban nobody, since Alex isn't an
        // operator.
        alex.getInventory().add(give("banhammer 7d"));
        alex.attack(bob);

        assertTrue(server.getPlayerList().getBans().getEntries().isEmpty());
        assertNull(bob.connection.getDisconnectReason());
    }

    @Test
    void hitWithAPlainMaceBansNobody() {
        steve.getInventory().add(new ItemStack(Items.MACE));
        steve.attack(alex);

        // A plain mace still hurts: 20 - 14 = 6 damage.
        assertEquals(14.0f, alex.getHealth());
        assertTrue(server.getPlayerList().getBans().getEntries().isEmpty());
        assertNull(alex.connection.getDisconnectReason());
    }
}

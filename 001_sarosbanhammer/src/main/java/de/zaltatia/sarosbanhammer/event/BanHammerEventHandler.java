/*
 * Turns a hit with the marked mace into a server ban. The attack listener looks for a player
 * hitting another player with a main-hand mace whose custom data has the ban flag. It reads the
 * stored duration and reason and hands them to executeBan. executeBan rechecks that the attacker
 * is an operator, adds a ban-list entry with an expiry from DurationParser, kicks the target with
 * a matching message and announces the ban to everyone.
 */
package de.zaltatia.sarosbanhammer.event;

import de.zaltatia.sarosbanhammer.util.DurationParser;

import java.util.Date;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanList;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class BanHammerEventHandler {

    public static boolean onLivingAttack(LivingAttackEvent event) {
        // Only attacks credited to a player continue; other damage sources are ignored.
        if (!(event.getSource().getEntity() instanceof ServerPlayer attacker)) {
            return false;
        }

        if (!(event.getEntity() instanceof ServerPlayer target)) {
            return false;
        }

        ItemStack heldItem = attacker.getMainHandItem();
        if (heldItem.isEmpty()) {
            return false;
        }

        // A renamed mace without the flag is still rejected at the flag check below.
        if (heldItem.getItem() != Items.MACE) {
            return false;
        }

        // Get custom data
        CustomData customData = heldItem.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return false;
        }

        // copyTag returns a copy, so reading it never changes the held stack.
        CompoundTag tag = customData.copyTag();
        if (!tag.getBooleanOr("is_ban_hammer", false)) {
            return false;
        }

        // Get ban data from NBT
        String duration = tag.getStringOr("ban_duration", "");
        String reason = tag.getStringOr("ban_reason", "");

        // Matches the command's default reason, covering items stored with an empty reason.
        if (reason.isEmpty()) {
            reason = "Banned by Saros Ban Hammer";
        }

        // Execute the ban
        executeBan(attacker, target, duration, reason);

        // Returns true whenever a flagged hammer hits a player, even when executeBan then returns
        // early for a non-operator.
        return true;
    }

    private static void executeBan(ServerPlayer attacker, ServerPlayer target, String duration, String reason) {
        MinecraftServer server = attacker.level().getServer();
        if (server == null) return;
        // Operator status is checked again at hit time, so a hammer passed to a non-operator bans
        // no one.
        if (!server.getPlayerList().isOp(attacker.nameAndId())) return;

        // Parse duration
        Date expiration = DurationParser.parse(duration);

        // Create ban entry
        UserBanList banList = server.getPlayerList().getBans();
        
        // Create ban entry with NameAndId
        UserBanListEntry banEntry = new UserBanListEntry(
                target.nameAndId(),
                new Date(), // created
                attacker.getName().getString(), // source
                expiration, // expires
                reason // reason
        );
        
        // The entry is added before the kick, so the ban is already recorded when the target
        // leaves.
        banList.add(banEntry);

        // Disconnect the player with a message
        String kickMessage = ChatFormatting.RED + "You have been banned!\n" +
                ChatFormatting.YELLOW + "Reason: " + ChatFormatting.WHITE + reason;
        
        // A null expiry is the permanent case; otherwise the kick text shows formatReadable of the
        // raw duration string rather than the date.
        if (expiration != null) {
            kickMessage += "\n" + ChatFormatting.YELLOW + "Duration: " + ChatFormatting.WHITE + 
                    DurationParser.formatReadable(duration);
        } else {
            kickMessage += "\n" + ChatFormatting.RED + "This ban is permanent.";
        }

        target.connection.disconnect(Component.literal(kickMessage));

        // Broadcast ban message
        Component broadcastMessage = Component.empty()
                .append(Component.literal(target.getName().getString()).withStyle(ChatFormatting.RED))
                .append(Component.literal(" has been banned by ").withStyle(ChatFormatting.GRAY))
                .append(Component.literal(attacker.getName().getString()).withStyle(ChatFormatting.GOLD))
                .append(Component.literal(" using the ").withStyle(ChatFormatting.GRAY))
                .append(Component.literal("Ban Hammer").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                .append(Component.literal("!").withStyle(ChatFormatting.GRAY));

        // false sends the message to chat rather than to the action bar.
        server.getPlayerList().broadcastSystemMessage(broadcastMessage, false);
    }
}

/*
 * Turns a hit with the marked mace into a ban. On each damage event it checks that a player hit a
 * player with a mace whose custom data carries the ban hammer flag. It then clears the damage,
 * reads the stored duration and reason, and passes them to executeBan. executeBan requires the
 * attacker to be an operator, adds a ban list entry whose expiry comes from DurationParser,
 * disconnects the target with a kick message, and broadcasts the ban in chat.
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
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class BanHammerEventHandler {

    public static void onLivingAttack(LivingDamageEvent.Pre event) {
        if (!(event.getSource().getEntity() instanceof ServerPlayer attacker)) {
            return;
        }

        if (!(event.getEntity() instanceof ServerPlayer target)) {
            return;
        }

        ItemStack heldItem = attacker.getMainHandItem();
        if (heldItem.isEmpty()) {
            return;
        }

        if (heldItem.getItem() != Items.MACE) {
            return;
        }

        CustomData customData = heldItem.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return;
        }

        // copyTag works on a copy, so reading it does not change the item. A tag without the flag,
        // or with the flag set to false, leaves the hit untouched.
        CompoundTag tag = customData.copyTag();
        if (!tag.contains("is_ban_hammer") || !tag.getBoolean("is_ban_hammer").orElse(false)) {
            return;
        }

        // Damage is cleared before the operator check, so a hammer hit from a non-operator deals
        // no damage and bans nobody.
        event.setNewDamage(0.0f);

        String duration = tag.getString("ban_duration").orElse("");
        String reason = tag.getString("ban_reason").orElse("");

        if (reason.isEmpty()) {
            reason = "Banned by Saros Ban Hammer";
        }

        executeBan(attacker, target, duration, reason);
    }

    private static void executeBan(ServerPlayer attacker, ServerPlayer target, String duration, String reason) {
        MinecraftServer server = attacker.level().getServer();
        if (server == null) {
            return;
        }
        if (!server.getPlayerList().isOp(attacker.nameAndId())) {
            return;
        }

        // Null for an empty or unparseable duration, which makes the entry never expire; for
        // example '2w' gives now plus 14 days.
        Date expiration = DurationParser.parse(duration);

        UserBanList banList = server.getPlayerList().getBans();

        UserBanListEntry banEntry = new UserBanListEntry(
                target.nameAndId(),
                new Date(),
                attacker.getName().getString(),
                expiration,
                reason);

        banList.add(banEntry);

        String kickMessage = ChatFormatting.RED + "You have been banned!\n";
        kickMessage += ChatFormatting.YELLOW + "Reason: " + ChatFormatting.WHITE + reason;
        // The readable form is shown only when parsing succeeded; for example '1w' shows as '1
        // week'.
        if (expiration != null) {
            kickMessage += "\n" + ChatFormatting.YELLOW + "Duration: "
                    + ChatFormatting.WHITE + DurationParser.formatReadable(duration);
        } else {
            kickMessage += "\n" + ChatFormatting.RED + "This ban is permanent.";
        }

        // The target is disconnected after the ban entry is stored, so the entry is already in the
        // list if they try to rejoin.
        target.connection.disconnect(Component.literal(kickMessage));

        Component broadcastMessage = Component.empty()
                .append(Component.literal(target.getName().getString()).withStyle(ChatFormatting.RED))
                .append(Component.literal(" has been banned by ").withStyle(ChatFormatting.GRAY))
                .append(Component.literal(attacker.getName().getString()).withStyle(ChatFormatting.GOLD))
                .append(Component.literal(" using the ").withStyle(ChatFormatting.GRAY))
                .append(Component.literal("Ban Hammer")
                        .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                .append(Component.literal("!").withStyle(ChatFormatting.GRAY));

        server.getPlayerList().broadcastSystemMessage(broadcastMessage, false);
    }
}

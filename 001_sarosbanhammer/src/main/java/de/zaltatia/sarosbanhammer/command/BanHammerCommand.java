/*
 * Registers the operator-only banhammer command and builds the item it hands out. The item is a
 * glinting mace with a two-tone name, lore showing the ban duration and reason, and custom data
 * holding a flag, the raw duration and the reason. The attack handler later reads those three keys
 * from the held mace, so the item itself carries the ban settings. The mace goes into the caller's
 * inventory, or is dropped at the player when it does not fit.
 */
package de.zaltatia.sarosbanhammer.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;

public class BanHammerCommand {

    /**
     * Used when no reason argument is given; the attack handler falls back to the same text when
     * the stored reason is empty.
     */
    private static final String DEFAULT_REASON = "Banned by Saros Ban Hammer";

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // There are three forms. With no arguments the duration is empty, meaning permanent, and
        // the default reason is used. The duration is a single word. The reason is greedy and
        // takes the rest of the line, so /banhammer 7d griefing spawn gives duration 7d and reason
        // griefing spawn.
        dispatcher.register(
                Commands.literal("banhammer")
                        .requires(source -> {
                            // getPlayerOrException throws for the console or a command block, so
                            // only a player with operator status passes; any exception counts as
                            // not permitted.
                            try {
                                return source.getServer().getPlayerList()
                                        .isOp(source.getPlayerOrException().nameAndId());
                            } catch (Exception e) {
                                return false;
                            }
                        })
                        .executes(context -> giveBanHammer(context, "", DEFAULT_REASON))
                        .then(Commands.argument("duration", StringArgumentType.word())
                                .executes(context -> giveBanHammer(context,
                                        StringArgumentType.getString(context, "duration"), DEFAULT_REASON))
                                .then(Commands.argument("reason", StringArgumentType.greedyString())
                                        .executes(context -> giveBanHammer(context,
                                                StringArgumentType.getString(context, "duration"),
                                                StringArgumentType.getString(context, "reason")))))
        );
    }

    private static int giveBanHammer(CommandContext<CommandSourceStack> context, String duration, String reason) {
        CommandSourceStack source = context.getSource();

        // Binds the player for the inventory step; a non-player source gets a failure message and
        // result 0.
        if (!(source.getEntity() instanceof ServerPlayer player)) {
            source.sendFailure(Component.literal("This command can only be executed by players!"));
            return 0;
        }

        ItemStack banHammer = new ItemStack(Items.MACE);

        // Set custom name "Saros Banhammer"
        banHammer.set(DataComponents.CUSTOM_NAME,
                Component.literal("Saros ")
                        .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
                        .append(Component.literal("Banhammer")
                                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)));

        // Set lore
        List<Component> lore = new ArrayList<>();
        lore.add(Component.empty());
        lore.add(Component.literal("Hit a player to ban them!").withStyle(ChatFormatting.GRAY));
        
        // The duration is shown as typed, not parsed: 7d reads Duration: 7d in white, and an empty
        // one reads Permanent in red.
        String durationText = duration.isEmpty() ? "Permanent" : duration;
        lore.add(Component.literal("Duration: ")
                .withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(durationText)
                        .withStyle(duration.isEmpty() ? ChatFormatting.RED : ChatFormatting.WHITE)));
        lore.add(Component.literal("Reason: ")
                .withStyle(ChatFormatting.YELLOW)
                .append(Component.literal(reason).withStyle(ChatFormatting.WHITE)));
        
        banHammer.set(DataComponents.LORE, new ItemLore(lore));

        // Make it enchanted (glowing effect)
        banHammer.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);

        // Store ban data in CustomData using CompoundTag
        CompoundTag tag = new CompoundTag();
        // These keys must match the ones read by the attack handler; the duration stays unparsed
        // until a hit lands.
        tag.putBoolean("is_ban_hammer", true);
        tag.putString("ban_duration", duration);
        tag.putString("ban_reason", reason);
        banHammer.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

        // Give the item to the player
        if (!player.getInventory().add(banHammer)) {
            player.drop(banHammer, false);
        }

        source.sendSuccess(() -> Component.literal("You received the ")
                .append(Component.literal("Saros Banhammer").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                .append(Component.literal("!").withStyle(ChatFormatting.WHITE)), false);

        // Result 1 tells Brigadier the command succeeded once.
        return 1;
    }
}

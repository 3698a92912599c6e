/*
 * Registers the /banhammer command, which builds a mace marked as a ban hammer and gives it to the
 * calling player. The command tree has three forms: no arguments, a one-word duration, and a
 * duration followed by a free-text reason. Each form ends in giveBanHammer, with defaults filled
 * in for the missing parts. The item gets a styled name, lore and glint, plus a custom data tag
 * holding a marker, the duration and the reason, which the damage handler later reads to carry out
 * the ban.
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
import net.minecraft.server.permissions.Permissions;
import net.minecraft.util.Prediction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class BanHammerCommand {

    /**
     * Used when no reason is given; the damage handler falls back to the same text when the stored
     * reason is empty.
     */
    private static final String DEFAULT_REASON = "Banned by Saros Ban Hammer";

    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Example: '/banhammer 7d griefing at spawn' gives duration '7d' and reason 'griefing at
        // spawn', since word() stops at the first space and greedyString() takes the rest. With no
        // arguments the duration is empty, which means permanent. The requires check hides and
        // blocks the command for sources without gamemaster permission.
        dispatcher.register(Commands.literal("banhammer")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                .executes(ctx -> giveBanHammer(ctx, "", DEFAULT_REASON))
                .then(Commands.argument("duration", StringArgumentType.word())
                        .executes(ctx -> giveBanHammer(ctx, StringArgumentType.getString(ctx, "duration"),
                                DEFAULT_REASON))
                        .then(Commands.argument("reason", StringArgumentType.greedyString())
                                .executes(
                                        ctx -> giveBanHammer(ctx, StringArgumentType.getString(ctx, "duration"),
                                                StringArgumentType.getString(ctx, "reason"))))));
    }

    /**
     * Returns 1 on success and 0 when the source is not a player. The duration is not checked
     * here, so a word the parser rejects, such as 'soon', is stored and shown as given, and the
     * ban it later produces is permanent.
     */
    private static int giveBanHammer(CommandContext<CommandSourceStack> context, String duration, String reason) {
        CommandSourceStack source = context.getSource();
        if (source.getEntity() instanceof ServerPlayer player) {
            ItemStack banHammer = new ItemStack(Items.MACE);

            banHammer.set(DataComponents.CUSTOM_NAME,
                    Component.literal("Saros ")
                            .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
                            .append(Component.literal("Banhammer").withStyle(
                                    ChatFormatting.DARK_RED, ChatFormatting.BOLD)));

            List<Component> lore = new ArrayList<>();
            lore.add(Component.empty());
            lore.add(Component.literal("Hit a player to ban them!").withStyle(ChatFormatting.GRAY));

            // An empty duration shows as 'Permanent' in red; any other text is shown unchanged in
            // white.
            String durationText = duration.isEmpty() ? "Permanent" : duration;
            lore.add(Component.literal("Duration: ").withStyle(ChatFormatting.YELLOW)
                    .append(Component.literal(durationText)
                            .withStyle(duration.isEmpty() ? ChatFormatting.RED : ChatFormatting.WHITE)));

            lore.add(Component.literal("Reason: ").withStyle(ChatFormatting.YELLOW)
                    .append(Component.literal(reason).withStyle(ChatFormatting.WHITE)));

            banHammer.set(DataComponents.LORE, new ItemLore(lore));

            banHammer.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);

            // These key names must match the ones BanHammerEventHandler reads; an empty duration
            // is stored as an empty string.
            CompoundTag tag = new CompoundTag();
            tag.putBoolean("is_ban_hammer", true);
            tag.putString("ban_duration", duration);
            tag.putString("ban_reason", reason);
            banHammer.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

            if (!player.getInventory().add(banHammer)) {
                player.drop(banHammer, false, Prediction.SERVER_ONLY);
            }

            source.sendSuccess(() -> Component.literal("You received the ")
                    .append(Component.literal("Saros Banhammer").withStyle(
                            ChatFormatting.GOLD, ChatFormatting.BOLD))
                    .append(Component.literal("!").withStyle(ChatFormatting.WHITE)), false);

            return 1;
        }

        source.sendFailure(Component.literal("This command can only be executed by players!"));
        return 0;
    }
}

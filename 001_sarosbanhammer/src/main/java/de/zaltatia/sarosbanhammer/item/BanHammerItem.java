/*
 * Gives an item a distinct look only when its stack's NBT holds a true "is_ban_hammer" flag;
 * without the flag the item keeps the default glint, name and tooltip, differing only by its epic
 * rarity. Glint, name and tooltip each repeat the same flag check. The tooltip also reads
 * "ban_duration" and "ban_reason" strings from that NBT.
 */
package de.zaltatia.sarosbanhammer.item;

import java.util.List;

import net.minecraft.client.item.TooltipContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NbtCompound;
import net.minecraft.text.Text;
import net.minecraft.util.Formatting;
import net.minecraft.util.Rarity;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public class BanHammerItem extends Item {
    public BanHammerItem(Settings settings) {
        // Rarity is forced to EPIC here, overriding any rarity set on the settings passed in.
        super(settings.rarity(Rarity.EPIC));
    }

    @Override
    public boolean hasGlint(ItemStack stack) {
        // hasNbt() is checked first so getNbt() is never dereferenced on a stack without NBT;
        // getBoolean yields false when the key is absent.
        return stack.hasNbt() && stack.getNbt().getBoolean("is_ban_hammer");
    }

    @Override
    public void appendTooltip(ItemStack stack, @Nullable World world, List<Text> tooltip, TooltipContext context) {
        super.appendTooltip(stack, world, tooltip, context);

        if (stack.hasNbt() && stack.getNbt().getBoolean("is_ban_hammer")) {
            NbtCompound nbt = stack.getNbt();
            String duration = nbt.getString("ban_duration");
            String reason = nbt.getString("ban_reason");

            // A blank line separates these lines from whatever the superclass added.
            tooltip.add(Text.empty());
            tooltip.add(Text.literal("Hit a player to ban them!").formatted(Formatting.GRAY));
            
            // Duration anzeigen
            String durationText = duration.isEmpty() ? "Permanent" : duration;
            // A missing "ban_duration" reads back as an empty string, which is shown as red
            // "Permanent"; any other value is shown in white as stored.
            tooltip.add(
                Text.literal("Duration: ").formatted(Formatting.YELLOW)
                    .append(Text.literal(durationText).formatted(duration.isEmpty() ? Formatting.RED : Formatting.WHITE))
            );
            // The reason is added even when empty, leaving a bare "Reason: " label.
            tooltip.add(
                Text.literal("Reason: ").formatted(Formatting.YELLOW)
                    .append(Text.literal(reason).formatted(Formatting.WHITE))
            );
        }
    }

    @Override
    public Text getName(ItemStack stack) {
        if (stack.hasNbt() && stack.getNbt().getBoolean("is_ban_hammer")) {
            // The name is two separately styled parts, gold "Saros " then dark red "Banhammer",
            // both bold.
            return Text.literal("Saros ").formatted(Formatting.GOLD, Formatting.BOLD)
                    .append(Text.literal("Banhammer").formatted(Formatting.DARK_RED, Formatting.BOLD));
        }
        return super.getName(stack);
    }
}

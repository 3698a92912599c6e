/*
 * Builds the ban hammer item once as a static field with stack size 1. register() adds it to the
 * item registry under "sarosbanhammer:ban_hammer", then hooks it onto the combat creative tab. It
 * logs when both steps are done.
 */
package de.zaltatia.sarosbanhammer.registry;

import de.zaltatia.sarosbanhammer.SarosBanHammer;
import de.zaltatia.sarosbanhammer.item.BanHammerItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.registry.Registries;
import net.minecraft.registry.Registry;
import net.minecraft.registry.RegistryKey;
import net.minecraft.util.Identifier;

public class ModItems {
    /**
     * The single-argument Identifier takes the default "minecraft" namespace, so this key names
     * the vanilla combat tab.
     */
    private static final RegistryKey<ItemGroup> COMBAT = RegistryKey.of(
            Registries.ITEM_GROUP.getKey(),
            new Identifier("combat")
    );

    public static final Item BAN_HAMMER = new BanHammerItem(
            new Item.Settings().maxCount(1)
    );

    public static void register() {
        Registry.register(
                Registries.ITEM,
                new Identifier("sarosbanhammer", "ban_hammer"),
                BAN_HAMMER
        );

        // The listener appends the item to the end of the combat tab's entries whenever that tab's
        // contents are built.
        ItemGroupEvents.modifyEntriesEvent(COMBAT).register(content -> {
            content.add(BAN_HAMMER);
        });

        SarosBanHammer.LOGGER.info("Items registered!");
    }
}

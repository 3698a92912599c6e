// Host stand-in (Minecraft): not the real game.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.NameAndId;
import net.minecraft.util.Prediction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class ServerPlayer extends Entity {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

    private final MinecraftServer server;
    private final NameAndId nameAndId;
    private final Inventory inventory = new Inventory();
    private final List<Component> messages = new ArrayList<>();
    private float health = 20.0f;

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.nameAndId = new NameAndId(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
    }

    public NameAndId nameAndId() {
        return nameAndId;
    }

    public Component getName() {
        return Component.literal(nameAndId.name());
    }

    public ServerLevel level() {
        return server.overworld();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getSelectedItem();
    }

    public void drop(ItemStack stack, boolean throwRandomly, Prediction prediction) {
        // Stores the stack in the level's list, ignoring throwRandomly and prediction; the game
        // spawns an item entity instead.
        level().getDroppedItems().add(stack);
    }

    public float getHealth() {
        return health;
    }

    /** Hits target with the main hand: mods may change the damage in LivingDamageEvent.Pre before it is dealt. */
    public void attack(ServerPlayer target) {
        ItemStack weapon = getMainHandItem();
        // Damage here is only the item's value, or 1 bare-handed; the game also weighs attributes,
        // cooldown and critical hits.
        float damage = weapon.isEmpty() ? 1.0f : weapon.getItem().getAttackDamage();
        LivingDamageEvent.Pre event = NeoForge.EVENT_BUS.post(
                new LivingDamageEvent.Pre(target, new DamageSource(this), damage));
        target.health -= event.getNewDamage();
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }
}

// Host stand-in (Minecraft): not the real game.
package net.minecraft.world.item;

public class Item {
    private final float attackDamage;

    public Item(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    public float getAttackDamage() {
        return attackDamage;
    }
}

// Host stand-in (NeoForge): not the real loader.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
    /** Posted before an entity takes damage; the host deals the new damage that listeners leave. */
    public static class Pre extends LivingDamageEvent {
        private final Entity entity;
        private final DamageSource source;
        private float newDamage;

        public Pre(Entity entity, DamageSource source, float damage) {
            this.entity = entity;
            this.source = source;
            this.newDamage = damage;
        }

        public Entity getEntity() {
            return entity;
        }

        public DamageSource getSource() {
            return source;
        }

        public float getNewDamage() {
            return newDamage;
        }

        public void setNewDamage(float newDamage) {
            this.newDamage = newDamage;
        }
    }
}

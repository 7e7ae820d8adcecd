// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
   public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20712_("minecraft:lightning_bolt");
   private final EntityFactory<T> factory;
   public final double height;
   public final String id;
   public AttributeSupplier attributes;

   private EntityType(EntityFactory<T> factory, double height, String id) {
      this.factory = factory;
      this.height = height;
      this.id = id;
   }

   public T m_20615_(Level level) { return factory.m_20721_(this, level); }

   public String getDescriptionId() { return "entity." + id.replace(':', '.'); }

   public interface EntityFactory<T extends Entity> {
      T m_20721_(EntityType<T> type, Level level);
   }

   public static class Builder<T extends Entity> {
      private final EntityFactory<T> factory;
      private double height = 1.8;

      private Builder(EntityFactory<T> factory) { this.factory = factory; }

      public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

      /**
       * Keeps only the height and ignores the width, which Minecraft uses for the hitbox.
       */
      public Builder<T> m_20699_(float width, float height) {
         this.height = height;
         return this;
      }

      /**
       * Ignores the range, which Forge's builder stores for entity tracking.
       */
      public Builder<T> setTrackingRange(int range) { return this; }

      public Builder<T> setUpdateInterval(int interval) { return this; }

      public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, height, id); }
   }
}

// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) {
   public Entity m_7639_() { return causing; }

   public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
}

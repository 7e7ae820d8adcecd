// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
   public static final ResourceKey<DamageType> f_268565_ = new ResourceKey<>("explosion");
   public static final ResourceKey<DamageType> f_268448_ = new ResourceKey<>("player_explosion");
   public static final ResourceKey<DamageType> THROWN = new ResourceKey<>("thrown");
   public static final ResourceKey<DamageType> MOB_ATTACK = new ResourceKey<>("mob_attack");
}

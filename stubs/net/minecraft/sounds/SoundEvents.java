// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Only seven sounds here; Minecraft defines many more.
 */
public final class SoundEvents {
   public static final SoundEvent f_12356_ = of("entity.ravager.ambient");
   public static final SoundEvent f_12360_ = of("entity.ravager.hurt");
   public static final SoundEvent f_11703_ = of("entity.blaze.death");
   public static final SoundEvent f_12514_ = of("item.trident.hit");
   public static final SoundEvent f_12515_ = of("item.trident.hit_ground");
   public static final SoundEvent f_12516_ = of("item.trident.return");
   public static final SoundEvent f_12520_ = of("item.trident.throw");

   private static SoundEvent of(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }
}

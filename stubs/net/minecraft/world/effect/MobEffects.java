// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
   public static final MobEffect f_19596_ = new MobEffect("speed");
   public static final MobEffect f_19597_ = new MobEffect("slowness");
   public static final MobEffect f_19600_ = new MobEffect("strength");
   public static final MobEffect f_19610_ = new MobEffect("blindness");
   public static final MobEffect f_19613_ = new MobEffect("weakness");
}

// Stand-in for Minecraft's HumanoidMobRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;

/**
 * M has no model bound, unlike Minecraft.
 */
public abstract class HumanoidMobRenderer<T extends LivingEntity, M> extends LivingEntityRenderer<T, M> {
   public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context, model, shadowRadius); }
}

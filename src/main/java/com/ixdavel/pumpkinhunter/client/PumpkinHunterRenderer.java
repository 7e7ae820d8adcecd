/*
 * Draws the hunter as a humanoid mob with a PlayerModel baked from the ModelLayers.f_171162_ layer
 * and an extra ItemInHandLayer. Every hunter uses the same texture.
 */
package com.ixdavel.pumpkinhunter.client;

import com.ixdavel.pumpkinhunter.PumpkinHunterMod;
import com.ixdavel.pumpkinhunter.entity.PumpkinHunterEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class PumpkinHunterRenderer extends HumanoidMobRenderer<PumpkinHunterEntity, PlayerModel<PumpkinHunterEntity>> {
   private static final ResourceLocation TEXTURE = new ResourceLocation(PumpkinHunterMod.MOD_ID, "textures/entity/pumpkin_headed_hunter.png");

   public PumpkinHunterRenderer(EntityRendererProvider.Context context) {
      super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
      this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
   }

   public ResourceLocation m_5478_(PumpkinHunterEntity entity) {
      return TEXTURE;
   }
}

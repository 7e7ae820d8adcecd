/*
 * Supplies the hunter's renderer; each call to m_174009_ builds a new PumpkinHunterRenderer from
 * the context it is given.
 */
package com.ixdavel.pumpkinhunter.client;

import com.ixdavel.pumpkinhunter.entity.PumpkinHunterEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public final class PumpkinHunterRendererProvider implements EntityRendererProvider<PumpkinHunterEntity> {
   public EntityRenderer<PumpkinHunterEntity> m_174009_(EntityRendererProvider.Context context) {
      return new PumpkinHunterRenderer(context);
   }
}

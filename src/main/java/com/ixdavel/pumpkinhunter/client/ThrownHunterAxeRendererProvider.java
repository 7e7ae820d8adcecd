/*
 * Supplies the thrown axe's renderer: each call to m_174009_ returns the library's
 * ThrownItemRenderer built from only the context, with none of its other settings changed.
 */
package com.ixdavel.pumpkinhunter.client;

import com.ixdavel.pumpkinhunter.entity.ThrownHunterAxe;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public final class ThrownHunterAxeRendererProvider implements EntityRendererProvider<ThrownHunterAxe> {
   public EntityRenderer<ThrownHunterAxe> m_174009_(EntityRendererProvider.Context context) {
      return new ThrownItemRenderer<>(context);
   }
}

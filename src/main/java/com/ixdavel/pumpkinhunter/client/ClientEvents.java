/*
 * Registers client-side renderers on the mod bus, only in the client distribution, pairing the
 * hunter type with PumpkinHunterRendererProvider and the thrown axe type with
 * ThrownHunterAxeRendererProvider.
 */
package com.ixdavel.pumpkinhunter.client;

import com.ixdavel.pumpkinhunter.PumpkinHunterMod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
   modid = PumpkinHunterMod.MOD_ID,
   bus = Mod.EventBusSubscriber.Bus.MOD,
   value = {Dist.CLIENT}
)
public final class ClientEvents {
   @SubscribeEvent
   public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
      event.registerEntityRenderer(PumpkinHunterMod.PUMPKIN_HUNTER.get(), new PumpkinHunterRendererProvider());
      event.registerEntityRenderer(PumpkinHunterMod.THROWN_HUNTERS_AXE.get(), new ThrownHunterAxeRendererProvider());
   }
}

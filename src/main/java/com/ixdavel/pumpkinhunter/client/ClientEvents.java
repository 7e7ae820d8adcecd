package com.ixdavel.pumpkinhunter.client;

import com.ixdavel.pumpkinhunter.PumpkinHunterMod;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs on the client only, so server builds never load the renderer classes.
 */
@Mod.EventBusSubscriber(
   modid = "pumpkinhunter",
   bus = Mod.EventBusSubscriber.Bus.MOD,
   value = {Dist.CLIENT}
)
public final class ClientEvents {
   @SubscribeEvent
   public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
      // The raw cast lets the RegistryObject type match the generic renderer registration
      // signature.
      event.registerEntityRenderer((EntityType)PumpkinHunterMod.PUMPKIN_HUNTER.get(), new PumpkinHunterRendererProvider());
      event.registerEntityRenderer((EntityType)PumpkinHunterMod.THROWN_HUNTERS_AXE.get(), new ThrownHunterAxeRendererProvider());
   }
}

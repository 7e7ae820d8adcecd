// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
   public final List<RenderLayer<T, M>> layers = new ArrayList<>();

   /**
    * Model and shadow radius are ignored here; Minecraft stores both.
    */
   protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
      super(context);
   }

   public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
}

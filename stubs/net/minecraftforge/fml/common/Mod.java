// Stand-in for Forge's Mod annotation.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
   String value();

   @Retention(RetentionPolicy.RUNTIME)
   @interface EventBusSubscriber {
      /**
       * Unlike Forge, modid has no default here, so every use must name it.
       */
      String modid();

      Bus bus() default Bus.FORGE;

      Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

      enum Bus { FORGE, MOD }
   }
}

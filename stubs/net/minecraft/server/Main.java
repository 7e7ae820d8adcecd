// Stand-in for Minecraft's Main.
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

public final class Main {
   /**
    * Unlike Minecraft's server entry point, this only ticks one simulated level for up to limit
    * ticks (48000 by default) and prints how a hunt ended.
    */
   public static void main(String[] args) throws Exception {
      int limit = args.length > 0 ? Integer.parseInt(args[0]) : 48000;
      ModLoader.load(true);
      ServerPlayer player = playerOnDarkFloor(Level.f_46428_);
      ServerLevel level = (ServerLevel) player.m_9236_();
      level.gameTime = 2 * 24000 + 13000;
      boolean hunted = false;
      for (int tick = 1; tick <= limit; tick++) {
         level.tick();
         boolean hunterOut = level.entities.stream().anyMatch(Vindicator.class::isInstance);
         if (hunted && (!hunterOut || !player.m_6084_())) {
            System.out.println("hunt ended at tick " + tick + ": " + (player.m_6084_() ? "the hunter died" : player + " died"));
            return;
         }
         hunted |= hunterOut;
      }
      System.out.println("tick limit " + limit + " reached" + (hunted ? " during the hunt" : " with no hunt"));
   }

   public static ServerPlayer playerOnDarkFloor(ResourceKey<Level> dimension) {
      ServerLevel level = new ServerLevel(dimension);
      for (int x = -48; x <= 48; x++) {
         for (int z = -48; z <= 48; z++) level.solid.add(new BlockPos(x, 63, z));
      }
      level.light = 0;
      ServerPlayer player = new ServerPlayer(level, "Player");
      player.m_20343_(0.5D, 64.0D, 0.5D);
      level.m_7967_(player);
      return player;
   }
}

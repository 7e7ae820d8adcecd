// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
   public ServerLevel(ResourceKey<Level> dimension) { super(dimension, false); }

   public boolean m_7967_(Entity entity) {
      entities.add(entity);
      System.out.printf("added %s at %.1f %.1f %.1f%n", entity, entity.x, entity.y, entity.z);
      return true;
   }

   public List<ServerPlayer> m_8795_(Predicate<ServerPlayer> filter) {
      List<ServerPlayer> players = new ArrayList<>();
      for (Entity entity : entities) {
         if (entity instanceof ServerPlayer player && filter.test(player)) players.add(player);
      }
      return players;
   }

   /**
    * Here the level posts each player's START and END tick events after all entities tick;
    * Minecraft posts them from each player's own tick.
    */
   public void tick() {
      gameTime++;
      for (Entity entity : List.copyOf(entities)) {
         if (!entity.removed) entity.m_8119_();
      }
      for (ServerPlayer player : m_8795_(player -> true)) {
         MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
         MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
      }
   }
}

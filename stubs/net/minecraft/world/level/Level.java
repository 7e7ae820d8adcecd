// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
   public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("overworld");
   public final List<Entity> entities = new ArrayList<>();
   public final Set<BlockPos> solid = new HashSet<>();
   public final List<SoundEvent> sounds = new ArrayList<>();
   private final ResourceKey<Level> dimension;
   private final boolean clientSide;
   private final DamageSources damageSources = new DamageSources();
   public int light = 15;
   public long gameTime;
   public boolean thundering;

   public Level(ResourceKey<Level> dimension, boolean clientSide) {
      this.dimension = dimension;
      this.clientSide = clientSide;
   }

   public boolean m_5776_() { return clientSide; }

   public long m_46467_() { return gameTime; }

   /**
    * Reads night from the time of day, 13000 up to 23000 ticks, rather than from sky darkness as
    * Minecraft does.
    */
   public boolean m_46462_() { return gameTime % 24000L >= 13000L && gameTime % 24000L < 23000L; }

   public boolean m_46470_() { return thundering; }

   public ResourceKey<Level> m_46472_() { return dimension; }

   public Player m_46003_(UUID id) {
      for (Entity entity : entities) {
         if (entity instanceof Player player && entity.m_20148_().equals(id)) return player;
      }
      return null;
   }

   public boolean m_46859_(BlockPos pos) { return !solid.contains(pos); }

   /**
    * Gives the same light level at every position, set through the light field.
    */
   public int m_46803_(BlockPos pos) { return light; }

   public DamageSources m_269111_() { return damageSources; }
}

// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class Entity {
   private static int nextId;
   public final EntityType<?> type;
   protected final Level level;
   private final int id = ++nextId;
   private final UUID uuid = UUID.randomUUID();
   public double x, y, z, dx, dy, dz;
   public float yRot, xRot;
   public boolean removed;

   public Entity(EntityType<?> type, Level level) {
      this.type = type;
      this.level = level;
   }

   public Level m_9236_() { return level; }

   /**
    * Does nothing here, while Minecraft's Entity.tick runs the base per-tick update.
    */
   public void m_8119_() {}

   public void m_7380_(CompoundTag tag) {}

   public void m_7378_(CompoundTag tag) {}

   public int m_19879_() { return id; }

   public UUID m_20148_() { return uuid; }

   public double m_20185_() { return x; }

   public double m_20186_() { return y; }

   public double m_20189_() { return z; }

   public double height() { return type == null ? 1.8 : type.height; }

   public double m_20188_() { return y + height() * 0.85; }

   /**
    * Sets only the coordinates, while Minecraft's setPos also moves the bounding box.
    */
   public void m_20343_(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public void m_20334_(double dx, double dy, double dz) {
      this.dx = dx;
      this.dy = dy;
      this.dz = dz;
   }

   public float m_146908_() { return yRot; }

   public float m_146909_() { return xRot; }

   public void m_146922_(float yRot) { this.yRot = yRot; }

   public void m_5616_(float yHeadRot) {}

   public void m_5618_(float yBodyRot) {}

   public boolean m_6084_() { return !removed; }

   public boolean m_6469_(DamageSource source, float amount) { return false; }

   /**
    * Records the sound in the level's list instead of playing it to nearby players.
    */
   public void m_5496_(SoundEvent sound, float volume, float pitch) {
      if (sound != null) level.sounds.add(sound);
   }

   public void m_146870_() {
      removed = true;
      level.entities.remove(this);
   }

   public double distanceToSqr(double x, double y, double z) {
      return (x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) + (z - this.z) * (z - this.z);
   }

   public String toString() { return (type == null ? getClass().getSimpleName() : type.id) + "#" + id; }
}

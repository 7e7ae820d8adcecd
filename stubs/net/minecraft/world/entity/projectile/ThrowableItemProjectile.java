// Stand-in for Minecraft's ThrowableItemProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity {
   private Entity owner;
   private ItemStack item = ItemStack.f_41583_;

   public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

   public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
      this(type, level);
      owner = shooter;
      m_20343_(shooter.x, shooter.m_20188_() - 0.1D, shooter.z);
   }

   public Entity m_19749_() { return owner != null && level.entities.contains(owner) ? owner : null; }

   /**
    * Ignores the inaccuracy and the shooter's motion, which Minecraft adds as random spread and
    * inherited speed.
    */
   public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
      double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
      m_20334_(-Math.sin(yaw) * Math.cos(pitch) * velocity, -Math.sin(Math.toRadians(xRot + roll)) * velocity,
            Math.cos(yaw) * Math.cos(pitch) * velocity);
   }

   /**
    * Tests only the end point, keeps the last living entity within one block of it, and skips
    * Minecraft's air drag.
    */
   public void m_8119_() {
      double nx = x + dx, ny = y + dy, nz = z + dz;
      LivingEntity hit = null;
      for (Entity entity : level.entities) {
         if (entity instanceof LivingEntity living && entity != owner && living.m_6084_()
               && entity.distanceToSqr(nx, ny - Math.max(0.0D, Math.min(ny - entity.y, entity.height())), nz) <= 1.0D) {
            hit = living;
         }
      }
      BlockPos pos = new BlockPos((int) Math.floor(nx), (int) Math.floor(ny), (int) Math.floor(nz));
      if (hit != null) m_5790_(new EntityHitResult(hit));
      else if (!level.m_46859_(pos)) m_8060_(new BlockHitResult(pos));
      m_20343_(nx, ny, nz);
      dy -= m_7139_();
   }

   protected void m_5790_(EntityHitResult result) {}

   protected void m_8060_(BlockHitResult result) {}

   protected float m_7139_() { return 0.03F; }

   public void m_37446_(ItemStack stack) { item = stack; }

   public ItemStack m_7846_() { return item.isEmpty() ? new ItemStack(m_7881_()) : item; }

   protected abstract Item m_7881_();
}

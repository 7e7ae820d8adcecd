// Stand-in for Minecraft's Vindicator.
package net.minecraft.world.entity.monster;

import java.util.Random;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Vindicator extends LivingEntity {
   private static final Random RANDOM = new Random();
   public LivingEntity target;
   public boolean persistent, patrolLeader;
   private int attackCooldown;

   public Vindicator(EntityType<? extends Vindicator> type, Level level) { super(type, level); }

   public static AttributeSupplier.Builder m_34104_() {
      return new AttributeSupplier.Builder().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22277_, 12.0D)
            .m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D);
   }

   /**
    * Walks straight at the target and strikes every 20 ticks, in place of Minecraft's goal-driven
    * AI.
    */
   public void m_8119_() {
      super.m_8119_();
      if (attackCooldown > 0) attackCooldown--;
      if (RANDOM.nextInt(400) == 0) m_5496_(m_7515_(), 1.0F, 1.0F);
      if (target == null || !target.m_6084_()) return;
      double dx = target.x - x, dz = target.z - z, horizontal = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4D);
      if (target.distanceToSqr(x, y, z) > m_142593_(target)) {
         double step = Math.min(attribute(Attributes.f_22279_), horizontal) / horizontal;
         m_20343_(x + dx * step, y, z + dz * step);
      } else if (attackCooldown == 0) {
         attackCooldown = 20;
         m_7327_(target);
      }
   }

   public double m_142593_(LivingEntity target) { return 2.0D; }

   public boolean m_7327_(Entity target) {
      return target.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, this, this), (float) attribute(Attributes.f_22281_));
   }

   public void m_6710_(LivingEntity target) { this.target = target; }

   /**
    * Does nothing, while Minecraft records the drop chance for that slot.
    */
   public void m_21409_(EquipmentSlot slot, float chance) {}

   public void m_21530_() { persistent = true; }

   public void m_33075_(boolean leader) { patrolLeader = leader; }

   protected SoundEvent m_7515_() { return null; }
}

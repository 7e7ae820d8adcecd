// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
   public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
   private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
   public float health;
   public DamageSource lastDamageSource;
   private int invulnerableTime;
   public InteractionHand usingHand;
   private int useRemaining;

   public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
      super(type, level);
      health = (float) attribute(Attributes.f_22276_);
   }

   public double attribute(Attribute attribute) {
      return type == null || type.attributes == null ? attribute.defaultValue() : type.attributes.getValue(attribute);
   }

   public void m_8119_() {
      if (invulnerableTime > 0) invulnerableTime--;
      if (usingHand != null) useRemaining--;
   }

   public boolean m_6084_() { return super.m_6084_() && health > 0; }

   public boolean m_21224_() { return health <= 0; }

   public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

   public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

   private static EquipmentSlot slot(InteractionHand hand) {
      return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
   }

   public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(slot(hand)); }

   public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }

   /**
    * Overwrites any effect of the same kind, while Minecraft merges the two or can refuse the new
    * one.
    */
   public boolean m_7292_(MobEffectInstance effect) {
      effects.put(effect.effect(), effect);
      return true;
   }

   public void m_6672_(InteractionHand hand) {
      ItemStack stack = m_21120_(hand);
      usingHand = hand;
      useRemaining = stack.getItem().m_8105_(stack);
   }

   public void releaseUsingItem() {
      ItemStack stack = m_21120_(usingHand);
      usingHand = null;
      stack.getItem().m_5551_(stack, level, this, useRemaining);
   }

   /**
    * Refuses every hit while the cooldown lasts and resets it to 10 ticks, while Minecraft resets
    * it to 20 and lets a stronger hit through.
    */
   public boolean m_6469_(DamageSource source, float amount) {
      if (level.m_5776_() || invulnerableTime > 0 || m_21224_()) return false;
      health = Math.max(0, health - amount);
      lastDamageSource = source;
      invulnerableTime = 10;
      m_5496_(m_7975_(source), 1.0F, 1.0F);
      if (m_21224_()) {
         m_5496_(m_5592_(), 1.0F, 1.0F);
         System.out.println(this + " died, killed by " + source.m_7639_());
         MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
         // Removes a dead non-player at once instead of after Minecraft's death animation.
         if (!(this instanceof Player)) m_146870_();
      }
      return true;
   }

   protected SoundEvent m_7975_(DamageSource source) { return null; }

   protected SoundEvent m_5592_() { return null; }
}

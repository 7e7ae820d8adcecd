/*
 * A Vindicator variant that keeps the hunter's axe in its main hand, an empty head slot and two
 * effects on itself, and adds three more effects to a target on each landed hit. It remembers the
 * UUID of the player it was sent after. beginHunt sets that UUID, and the save and load methods
 * persist it under HuntedPlayer. beginFeast and the load path report this entity's id to
 * PumpkinHunterEvents, so the hunt registry there stays keyed to the right hunter.
 */
package com.ixdavel.pumpkinhunter.entity;

import com.ixdavel.pumpkinhunter.PumpkinHunterMod;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PumpkinHunterEntity extends Vindicator {
   /**
    * Null for a hunter that was never given a hunt, such as one made from the spawn egg; the save
    * method and huntEnded both skip a null value.
    */
   private UUID huntedPlayer;

   public PumpkinHunterEntity(EntityType<? extends Vindicator> type, Level level) {
      super(type, level);
      this.equipHunterGear();
      this.m_33075_(false);
   }

   private void equipHunterGear() {
      this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(PumpkinHunterMod.HUNTERS_AXE.get()));
      this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
   }

   public void m_8119_() {
      // Runs the parent logic first, then re-applies the gear, the false flag and both 220-tick
      // effects on every call, so any change to the hand, head or those effects is overwritten the
      // next time this runs.
      super.m_8119_();
      this.equipHunterGear();
      this.m_33075_(false);
      this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 220, 0, true, false));
      this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 220, 0, true, false));
   }

   public double m_142593_(LivingEntity target) {
      // Returns 4.0 for every target, whatever its size.
      return 4.0D;
   }

   public boolean m_7327_(Entity target) {
      // Effects are added only when the parent call reports a hit and the target is a
      // LivingEntity; they last 60, 100 and 100 ticks.
      boolean hit = super.m_7327_(target);
      if (hit && target instanceof LivingEntity livingTarget) {
         livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, true));
         livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0, false, true));
         livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0, false, true));
      }

      return hit;
   }

   protected SoundEvent m_7515_() {
      return SoundEvents.f_12356_;
   }

   protected SoundEvent m_7975_(DamageSource source) {
      return SoundEvents.f_12360_;
   }

   protected SoundEvent m_5592_() {
      return SoundEvents.f_11703_;
   }

   public void beginHunt(UUID playerId) {
      this.huntedPlayer = playerId;
      // The UUID is stored on any side, but the player lookup and m_6710_ run only in a
      // ServerLevel, and only if that player is found there.
      if (this.m_9236_() instanceof ServerLevel serverLevel) {
         Player player = serverLevel.m_46003_(playerId);
         if (player != null) {
            this.m_6710_(player);
         }
      }

   }

   public void beginFeast() {
      // Passing this entity's id lets huntEnded remove the player's active-hunt entry only when it
      // still points at this hunter.
      PumpkinHunterEvents.huntEnded(this.huntedPlayer, this.m_19879_());
   }

   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      if (this.huntedPlayer != null) {
         tag.m_128362_("HuntedPlayer", this.huntedPlayer);
      }

   }

   /**
    * A reloaded hunter has a new entity id, so its player's open hunt is pointed at it.
    */
   public void m_7378_(CompoundTag tag) {
      // The key check leaves huntedPlayer null for hunters saved without a hunt, and huntResumed
      // is then not called.
      super.m_7378_(tag);
      if (tag.m_128403_("HuntedPlayer")) {
         this.huntedPlayer = tag.m_128342_("HuntedPlayer");
         PumpkinHunterEvents.huntResumed(this.huntedPlayer, this.m_19879_());
      }

   }

   public UUID huntedPlayer() {
      return this.huntedPlayer;
   }
}

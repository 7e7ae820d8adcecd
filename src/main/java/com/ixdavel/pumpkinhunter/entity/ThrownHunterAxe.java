package com.ixdavel.pumpkinhunter.entity;

import com.ixdavel.pumpkinhunter.PumpkinHunterMod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Thrown Hunter's Axe projectile. A hit entity takes 8 damage and may be
 * struck by Channeling lightning; after an impact the axe flies back to its
 * owner, or drops as an item when it cannot return.
 */
public class ThrownHunterAxe extends ThrowableItemProjectile {
    /**
     * Set only by finishImpact once an impact leaves loyalty and an owner; from then on each tick
     * steers the axe, gravity is zero and hits are ignored.
     */
    private boolean returning;
    /** Return strength; zero makes the axe drop on impact instead of returning. */
    private int loyalty;

    public ThrownHunterAxe(EntityType<? extends ThrownHunterAxe> type, Level level) {
        super(type, level);
    }

    /**
     * Throw constructor: the stack is the copy to hand back on pickup or drop, and loyalty starts
     * at 1, so every thrown axe returns by default.
     */
    public ThrownHunterAxe(EntityType<? extends ThrownHunterAxe> type, LivingEntity shooter,
            Level level, ItemStack thrownStack) {
        super(type, shooter, level);
        this.m_37446_(thrownStack);
        this.loyalty = 1;
    }

    @Override
    protected Item m_7881_() {
        return PumpkinHunterMod.HUNTERS_AXE.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (this.returning) return;
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        // Fixed 8 damage, attributed to both this projectile and its owner; a null owner is passed
        // through as is.
        target.m_6469_(this.m_9236_().m_269111_().m_269390_(this, owner), 8.0F);
        this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
        // Lightning is tried before finishImpact, which may discard the axe.
        tryChanneling(target);
        finishImpact();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        if (this.returning) return;
        this.m_5496_(SoundEvents.f_12515_, 1.0F, 1.0F);
        finishImpact();
    }

    /** Flies back to the owner while loyalty remains; otherwise drops the axe as an item. */
    private void finishImpact() {
        // Only the server decides between returning and dropping, so the client never spawns a
        // duplicate item.
        if (this.m_9236_().m_5776_()) return;
        // Both conditions are needed. With no owner there is nothing to steer toward, so the axe
        // drops even with loyalty left.
        if (this.loyalty > 0 && this.m_19749_() != null) {
            this.returning = true;
            this.m_5496_(SoundEvents.f_12516_, 1.0F, 1.0F);
            return;
        }
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        // Drops a copy of the carried stack at the axe's position, then removes the projectile, so
        // exactly one axe stays in the world.
        serverLevel.m_7967_(new ItemEntity(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.m_7846_().m_41777_()));
        this.m_146870_();
    }

    private void tryChanneling(Entity target) {
        // Skipped unless the carried stack passes this enchantment check, and skipped again unless
        // the second check on the server level passes.
        if (!EnchantmentHelper.m_44936_(this.m_7846_())) return;
        if (!(this.m_9236_() instanceof ServerLevel serverLevel) || !serverLevel.m_46470_()) return;
        LightningBolt lightningBolt = EntityType.f_20465_.m_20615_(serverLevel);
        if (lightningBolt != null) {
            lightningBolt.m_20343_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            Entity owner = this.m_19749_();
            // Only a server player owner is attached to the bolt; any other owner leaves it
            // without a cause.
            if (owner instanceof ServerPlayer serverPlayer) {
                lightningBolt.m_20879_(serverPlayer);
            }
            serverLevel.m_7967_(lightningBolt);
        }
    }

    @Override
    public void m_8119_() {
        if (returning) {
            // Steer toward the owner's eyes; a player within 1.5 blocks picks the axe up.
            Entity owner = this.m_19749_();
            // If the owner is gone or dead, loyalty is zeroed so finishImpact takes the drop path
            // instead of setting returning again.
            if (owner == null || (owner instanceof LivingEntity living && living.m_21224_())) {
                loyalty = 0;
                finishImpact();
                return;
            }
            double dx = owner.m_20185_() - this.m_20185_();
            double dy = owner.m_20188_() - this.m_20186_();
            double dz = owner.m_20189_() - this.m_20189_();
            double distSq = dx * dx + dy * dy + dz * dz;
            // Compares squared distance with 2.25 to avoid a square root; pickup happens on the
            // server and only for a player owner.
            if (distSq < 1.5D * 1.5D && owner instanceof Player player && !this.m_9236_().m_5776_()) {
                // If the player cannot take the copy, it is dropped at the owner's feet instead;
                // either way the projectile is removed below.
                if (!player.m_36356_(this.m_7846_().m_41777_())) {
                    ((ServerLevel) this.m_9236_()).m_7967_(new ItemEntity(this.m_9236_(),
                            owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), this.m_7846_().m_41777_()));
                } else {
                    // The 140-tick cooldown is applied only when the axe reached the inventory.
                    player.m_36335_().m_41524_(PumpkinHunterMod.HUNTERS_AXE.get(), 140);
                }
                this.m_146870_();
                return;
            }
            double dist = Math.sqrt(distSq);
            // Speed grows with loyalty; with the usual loyalty of 1 it is 0.35 + 0.08 = 0.43 per
            // tick.
            double speed = 0.35D + 0.08D * loyalty;
            // Guards the division when the axe sits almost exactly at the owner's eye position.
            if (dist > 0.0001D) {
                this.m_20334_(dx / dist * speed, dy / dist * speed, dz / dist * speed);
            }
        }
        // Runs after velocity is overwritten, so the base tick moves the axe along the steered
        // path.
        super.m_8119_();
    }

    @Override
    protected float m_7139_() {
        // A returning axe flies straight at its owner with no gravity drop.
        return this.returning ? 0.0F : 0.03F;
    }
}

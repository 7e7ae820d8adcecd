/*
 * Defines an axe item that is thrown as a ThrownHunterAxe after a charged use. m_7203_ starts
 * using the item unless it is on cooldown, and m_5551_, on release, measures how long use was held
 * and, on the server, spawns a one-item copy of the stack as the projectile and empties the hand
 * that held it. ensureLoyalty runs when a stack is built, on each inventory tick, on use and
 * before throwing, so each path gives the stack that enchantment when it lacks it.
 */
package com.ixdavel.pumpkinhunter.item;

import com.ixdavel.pumpkinhunter.PumpkinHunterMod;
import com.ixdavel.pumpkinhunter.entity.ThrownHunterAxe;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Hunter's Axe. Holding use for at least {@link #THROW_CHARGE} ticks and
 * releasing throws it as a returning projectile. Fire resistant and takes no
 * durability damage from hitting or mining.
 */
public class HunterAxeItem extends AxeItem {
    /**
     * Minimum ticks between starting use and releasing; m_5551_ compares it with m_8105_ minus
     * timeLeft.
     */
    private static final int THROW_CHARGE = 15;   // 0.75 s in ticks
    private static final int THROW_COOLDOWN = 120; // 6 s in ticks

    public HunterAxeItem() {
        super(Tiers.NETHERITE, 5.0F, -3.2F, new Properties().m_41486_());
    }

    /**
     * Adds level 1 only when the level is 0, so an existing higher level is kept and repeated
     * calls change nothing.
     */
    private static void ensureLoyalty(ItemStack stack) {
        if (stack.getEnchantmentLevel(Enchantments.f_44955_) == 0) stack.m_41663_(Enchantments.f_44955_, 1);
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = new ItemStack(this);
        ensureLoyalty(stack);
        return stack;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
        ensureLoyalty(stack);
        super.m_6883_(stack, level, entity, slotId, selected);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        return true;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item.pumpkinhunter.hunters_axe").m_130940_(ChatFormatting.DARK_RED);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.pumpkinhunter.hunters_axe.1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.pumpkinhunter.hunters_axe.2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.pumpkinhunter.hunters_axe.3").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.pumpkinhunter.hunters_axe.4").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.pumpkinhunter.hunters_axe.5").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // m_5551_ subtracts timeLeft from this value to get ticks held; for example, timeLeft
        // 71980 gives 20, which reaches THROW_CHARGE.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        ensureLoyalty(stack);
        // While this item has an active cooldown, use is refused and no charging starts;
        // ThrownHunterAxe sets a 140-tick cooldown when a player catches the returning axe.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // If released before THROW_CHARGE ticks, or by a non-player, nothing happens and the stack
        // stays in hand.
        if (m_8105_(stack) - timeLeft >= THROW_CHARGE && entity instanceof Player player) {
            // The client returns here, so only the server spawns the projectile and clears the
            // hand.
            if (level.m_5776_()) return;
            ensureLoyalty(stack);
            // The projectile carries its own one-item copy, which it later drops or gives back to
            // the owner.
            ItemStack thrown = stack.m_41777_();
            thrown.m_41764_(1);
            ThrownHunterAxe axe = new ThrownHunterAxe(
                    PumpkinHunterMod.THROWN_HUNTERS_AXE.get(), player, level, thrown);
            axe.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
            ((ServerLevel) level).m_7967_(axe);
            player.m_5496_(SoundEvents.f_12520_, 1.0F, 1.0F);
            // This identity check finds the hand holding this exact stack; in every other case the
            // off hand is cleared.
            if (player.m_21120_(InteractionHand.MAIN_HAND) == stack) {
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            } else {
                player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            }
        }
    }

    @Override
    public boolean m_41386_(DamageSource source) {
        // Returns false for the two listed damage types whatever the superclass answers; other
        // sources defer to it.
        return !source.m_276093_(DamageTypes.f_268565_) && !source.m_276093_(DamageTypes.f_268448_) && super.m_41386_(source);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // This one enchantment is always accepted at the enchanting table; any other follows
        // AxeItem's rule.
        if (enchantment == Enchantments.f_44958_) return true;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }
}

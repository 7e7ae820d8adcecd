// Stand-in for Minecraft's AxeItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class AxeItem extends Item {
   /**
    * Tier, damage and speed are all ignored here.
    */
   public AxeItem(Tiers tier, float attackDamage, float attackSpeed, Properties properties) { super(properties); }

   public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; }

   public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return true; }
}

// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
   public static boolean m_44936_(ItemStack stack) { return stack.getEnchantmentLevel(Enchantments.f_44958_) > 0; }
}

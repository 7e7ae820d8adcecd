// Stand-in for Minecraft's Enchantments. Both are for tridents, which the stand-in has none of.
package net.minecraft.world.item.enchantment;

public final class Enchantments {
   public static final Enchantment f_44955_ = new Enchantment("loyalty", item -> false);
   public static final Enchantment f_44958_ = new Enchantment("channeling", item -> false);
}

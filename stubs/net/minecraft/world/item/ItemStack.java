// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
   public static final ItemStack f_41583_ = new ItemStack(null, 0);
   private final Item item;
   private int count;
   public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

   public ItemStack(ItemLike item) { this(item.m_5456_(), 1); }

   private ItemStack(Item item, int count) {
      this.item = item;
      this.count = count;
   }

   public Item getItem() { return item; }

   public int getCount() { return count; }

   public boolean isEmpty() { return item == null || count <= 0; }

   public ItemStack m_41777_() {
      ItemStack copy = new ItemStack(item, count);
      copy.enchantments.putAll(enchantments);
      return copy;
   }

   public void m_41764_(int count) { this.count = count; }

   public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

   /**
    * Replaces an existing level, while Minecraft appends another entry to the stack's enchantment
    * list.
    */
   public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
}

// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
   public Item(Properties properties) {}

   public Item m_5456_() { return this; }

   public ItemStack m_7968_() { return new ItemStack(this); }

   public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

   public Component m_7626_(ItemStack stack) {
      ResourceLocation id = ForgeRegistries.KEYS.get(this);
      return Component.m_237115_("item." + id.namespace() + "." + id.path());
   }

   public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

   public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

   public int m_8105_(ItemStack stack) { return 0; }

   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      // Fails here, while Minecraft's plain item passes so that other handling can run.
      return InteractionResultHolder.m_19100_(player.m_21120_(hand));
   }

   public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

   /**
    * Always true, while Minecraft spares fire-resistant items from fire damage.
    */
   public boolean m_41386_(DamageSource source) { return true; }

   public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.category().test(this); }

   public static class Properties {
      public Properties m_41486_() { return this; }
   }
}

// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
   public final ItemStack[] inventory = new ItemStack[36];
   private final ItemCooldowns cooldowns = new ItemCooldowns();

   public Player(Level level) {
      super(null, level);
      Arrays.fill(inventory, ItemStack.f_41583_);
   }

   public void m_8119_() {
      super.m_8119_();
      cooldowns.tick();
   }

   public ItemStack getItemBySlot(EquipmentSlot slot) {
      // The main hand is always slot 0, not the selected hotbar slot.
      return slot == EquipmentSlot.MAINHAND ? inventory[0] : super.getItemBySlot(slot);
   }

   public void m_8061_(EquipmentSlot slot, ItemStack stack) {
      if (slot == EquipmentSlot.MAINHAND) inventory[0] = stack;
      else super.m_8061_(slot, stack);
   }

   public ItemCooldowns m_36335_() { return cooldowns; }

   /**
    * Uses the first empty slot and never merges stacks.
    */
   public boolean m_36356_(ItemStack stack) {
      for (int slot = 0; slot < inventory.length; slot++) {
         if (inventory[slot].isEmpty()) {
            inventory[slot] = stack;
            return true;
         }
      }
      return false;
   }
}

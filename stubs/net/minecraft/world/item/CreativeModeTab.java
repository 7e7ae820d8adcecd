// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
   public Component title;
   public Supplier<ItemStack> icon;
   private DisplayItemsGenerator generator;

   public static Builder builder() { return new Builder(); }

   /**
    * Runs the generator again on every call and passes empty display parameters.
    */
   public List<Item> items() {
      List<Item> items = new ArrayList<>();
      generator.m_257865_(new ItemDisplayParameters(), item -> items.add(item.m_5456_()));
      return items;
   }

   public static class Builder {
      private final CreativeModeTab tab = new CreativeModeTab();

      public Builder m_257941_(Component title) {
         tab.title = title;
         return this;
      }

      public Builder m_257737_(Supplier<ItemStack> icon) {
         tab.icon = icon;
         return this;
      }

      public Builder m_257501_(DisplayItemsGenerator generator) {
         tab.generator = generator;
         return this;
      }

      public CreativeModeTab m_257652_() { return tab; }
   }

   public interface DisplayItemsGenerator {
      void m_257865_(ItemDisplayParameters parameters, Output output);
   }

   public static class ItemDisplayParameters {}

   public interface Output {
      void m_246326_(ItemLike item);
   }
}

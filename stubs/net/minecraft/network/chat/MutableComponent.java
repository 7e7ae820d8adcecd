// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
   private final String contents;
   public ChatFormatting style;

   MutableComponent(String contents) { this.contents = contents; }

   public String getString() { return contents; }

   public MutableComponent m_130940_(ChatFormatting style) {
      this.style = style;
      return this;
   }
}

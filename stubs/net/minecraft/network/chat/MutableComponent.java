// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
   private final String contents;

   MutableComponent(String contents) { this.contents = contents; }

   public String getString() { return contents; }

   /**
    * Ignores the style, unlike Minecraft.
    */
   public MutableComponent m_130940_(ChatFormatting style) { return this; }
}

// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
   public final Map<Item, Integer> ticksLeft = new HashMap<>();

   public boolean m_41519_(Item item) { return ticksLeft.containsKey(item); }

   public void m_41524_(Item item, int ticks) { ticksLeft.put(item, ticks); }

   public void tick() { ticksLeft.replaceAll((item, ticks) -> ticks - 1); ticksLeft.values().removeIf(ticks -> ticks <= 0); }
}

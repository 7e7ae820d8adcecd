// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
   private final Map<String, Object> values = new HashMap<>();

   public void m_128362_(String key, UUID value) { values.put(key, value); }

   public UUID m_128342_(String key) { return (UUID) values.get(key); }

   public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
}

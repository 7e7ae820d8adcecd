// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
   public final String name;
   /**
    * Lists that exist only here; Minecraft's ServerPlayer has neither.
    */
   public final List<String> chat = new ArrayList<>();
   public final List<SoundEvent> heard = new ArrayList<>();

   public ServerPlayer(ServerLevel level, String name) {
      super(level);
      this.name = name;
   }

   public void m_5661_(Component message, boolean actionBar) {
      chat.add(message.getString());
      System.out.println(name + " reads: " + message.getString());
   }

   public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
      heard.add(sound);
      System.out.println(name + " hears: " + sound);
   }

   public String toString() { return name; }
}

/*
 * Runs the natural hunter spawn and keeps track of live hunts on the server. At the end of a
 * server player's tick, a chain of gates runs first: staggered timing, a time threshold, the
 * m_46462_ check, a level-key match, one spawn per night across all players, no open hunt and no
 * living player nearby. SpawnTracker.roll and findSpawn come next. Only after these pass is a
 * hunter built, aimed at the player and added. ACTIVE_HUNTS maps a player UUID to that player's
 * hunter's entity id and is emptied by huntEnded. The nested ModEvents gives the hunter type its
 * attributes.
 */
package com.ixdavel.pumpkinhunter.entity;

import com.ixdavel.pumpkinhunter.PumpkinHunterMod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
   modid = PumpkinHunterMod.MOD_ID,
   bus = Mod.EventBusSubscriber.Bus.FORGE
)
public final class PumpkinHunterEvents {
   private static final Random RANDOM = new Random();
   private static final Map<UUID, Integer> ACTIVE_HUNTS = new HashMap<>();
   /**
    * Shared by all players: after a hunter is added, no natural spawn happens again until the
    * m_46467_ value divided by 24000 changes. Long.MIN_VALUE never equals a real quotient, so the
    * first night is open.
    */
   private static long LAST_NATURAL_SPAWN_NIGHT = Long.MIN_VALUE;

   @SubscribeEvent
   public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
      if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
         if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Spread the checks across players, one every 600 ticks each
            if ((serverLevel.m_46467_() + Math.abs(player.m_20148_().hashCode())) % 600L != 0L) {
               return;
            }

            // No spawns while the m_46467_ value is under 48000, the first two 24000-long spans,
            // nor while m_46462_ returns false.
            if (serverLevel.m_46467_() < 48000L || !serverLevel.m_46462_()) {
               return;
            }

            if (!serverLevel.m_46472_().equals(Level.f_46428_)) {
               return;
            }

            long night = serverLevel.m_46467_() / 24000L;
            if (LAST_NATURAL_SPAWN_NIGHT == night) {
               return;
            }

            if (ACTIVE_HUNTS.containsKey(player.m_20148_())) {
               return;
            }

            if (!player.m_6084_()) {
               return;
            }

            // Only hunt players with no other living player within 64 blocks
            for(ServerPlayer other : serverLevel.m_8795_((p) -> p.m_6084_())) {
               if (other != player) {
                  double dx = other.m_20185_() - player.m_20185_();
                  double dy = other.m_20186_() - player.m_20186_();
                  double dz = other.m_20189_() - player.m_20189_();
                  // 4096 is 64 squared, so comparing squared distances needs no square root; the
                  // identity test above skips the player being checked.
                  if (dx * dx + dy * dy + dz * dz <= 4096.0D) {
                     return;
                  }
               }
            }

            // roll is called only after every other gate passes, so a failed roll, which raises
            // the player's next chance, counts only eligible checks.
            if (!SpawnTracker.roll(player.m_20148_())) {
               return;
            }

            BlockPos pos = findSpawn(serverLevel, player);
            if (pos == null) {
               // A successful roll has just cleared the failure count, so this bump makes the
               // player's next roll start at 12% instead of 8%.
               SpawnTracker.spawnPositionFailed(player.m_20148_());
               return;
            }

            // create may return null.
            PumpkinHunterEntity entity = PumpkinHunterMod.PUMPKIN_HUNTER.get().m_20615_(serverLevel);
            if (entity == null) {
               return;
            }

            entity.m_20343_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
            entity.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(PumpkinHunterMod.HUNTERS_AXE.get()));
            entity.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
            entity.m_21530_();
            double toPlayerX = player.m_20185_() - entity.m_20185_();
            double toPlayerZ = player.m_20189_() - entity.m_20189_();
            // atan2 gives the angle from the hunter to the player in degrees, and 90 is
            // subtracted; a player straight along +z gives 90 and a yaw of 0, and straight along
            // +x gives -90.
            float yaw = (float)(Math.atan2(toPlayerZ, toPlayerX) * 180.0D / Math.PI) - 90.0F;
            entity.m_146922_(yaw);
            entity.m_5616_(yaw);
            entity.m_5618_(yaw);
            // The hunted UUID is set before the entity is added, so it is already present when the
            // entity joins the level.
            entity.beginHunt(player.m_20148_());
            // The night, the ACTIVE_HUNTS entry, the message and the sound are recorded only if
            // m_7967_ returns true.
            if (serverLevel.m_7967_(entity)) {
               LAST_NATURAL_SPAWN_NIGHT = night;
               ACTIVE_HUNTS.put(player.m_20148_(), entity.m_19879_());
               player.m_5661_(Component.m_237113_(SpawnTracker.randomMessage()), false);
               int soundIndex = RANDOM.nextInt(PumpkinHunterMod.CAVE_SOUNDS.size());
               player.m_6330_(PumpkinHunterMod.CAVE_SOUNDS.get(soundIndex).get(), SoundSource.HOSTILE, 1.0F, 1.0F);
            }
         }
      }

   }

   /**
    * Makes up to 28 random tries. Each picks a point 12 up to 40 blocks from the player
    * horizontally, with a start height 4 below to 4 above the player's floored y, and scans down
    * 11 blocks. A block is taken when m_46859_ holds for it and the block above, fails for the
    * block below, and m_46803_ is at most 3. For a player at x 100.5, z -20.2 with angle 0 and
    * distance 12, x is floor(112.5) = 112 and z is floor(-20.2) = -21. Returns null after at most
    * 308 checks.
    */
   private static BlockPos findSpawn(ServerLevel level, ServerPlayer player) {
      for(int attempt = 0; attempt < 28; ++attempt) {
         double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
         double distance = 12.0D + RANDOM.nextDouble() * 28.0D;
         int x = (int)Math.floor(player.m_20185_() + Math.cos(angle) * distance);
         int z = (int)Math.floor(player.m_20189_() + Math.sin(angle) * distance);
         int baseY = (int)Math.floor(player.m_20186_()) + RANDOM.nextInt(9) - 4;

         for(int offset = 0; offset <= 10; ++offset) {
            int y = baseY - offset;
            BlockPos pos = new BlockPos(x, y, z);
            BlockPos above = new BlockPos(x, y + 1, z);
            BlockPos below = new BlockPos(x, y - 1, z);
            if (level.m_46859_(pos) && level.m_46859_(above) && !level.m_46859_(below) && level.m_46803_(pos) <= 3) {
               return pos;
            }
         }
      }

      return null;
   }

   @SubscribeEvent
   public static void onLivingDeath(LivingDeathEvent event) {
      Entity attacker = event.getSource().m_7639_();
      // At most one branch matches, since the dying entity is either a ServerPlayer or a hunter; a
      // hunter that kills any ServerPlayer ends the hunt recorded on that hunter, even if the
      // victim is another player.
      if (event.getEntity() instanceof ServerPlayer && attacker instanceof PumpkinHunterEntity hunter) {
         hunter.beginFeast();
      }

      if (event.getEntity() instanceof PumpkinHunterEntity hunterEntity) {
         huntEnded(hunterEntity.huntedPlayer(), hunterEntity.m_19879_());
      }

   }

   public static void huntEnded(UUID playerId, int entityId) {
      if (playerId != null) {
         SpawnTracker.huntEnded(playerId);
         Integer trackedId = ACTIVE_HUNTS.get(playerId);
         // The entry is removed only if it still holds this entity's id, so an older hunter ending
         // cannot clear a newer hunt for the same player; SpawnTracker's cooldown starts either
         // way.
         if (trackedId != null && trackedId == entityId) {
            ACTIVE_HUNTS.remove(playerId);
         }

      }
   }

   public static void huntResumed(UUID playerId, int entityId) {
      // replace changes only an existing entry; if ACTIVE_HUNTS holds nothing for this player,
      // nothing is added.
      ACTIVE_HUNTS.replace(playerId, entityId);
   }

   @Mod.EventBusSubscriber(
      modid = PumpkinHunterMod.MOD_ID,
      bus = Mod.EventBusSubscriber.Bus.MOD
   )
   public static final class ModEvents {
      @SubscribeEvent
      public static void onAttributes(EntityAttributeCreationEvent event) {
         // Starts from the Vindicator's attribute builder and overrides six values before
         // registering the result; the event comes on the mod bus, so it needs this nested
         // subscriber.
         AttributeSupplier.Builder builder = Vindicator.m_34104_();
         builder.m_22268_(Attributes.f_22276_, 40.0D);
         builder.m_22268_(Attributes.f_22284_, 15.0D);
         builder.m_22268_(Attributes.f_22278_, 0.6D);
         builder.m_22268_(Attributes.f_22279_, 0.3D);
         builder.m_22268_(Attributes.f_22281_, 1.0D);
         builder.m_22268_(Attributes.f_22277_, 48.0D);
         event.put(PumpkinHunterMod.PUMPKIN_HUNTER.get(), builder.m_22265_());
      }
   }
}

/*
 * Exercises the hunter's spawn rules, its combat and the start and end of a hunt against a
 * simulated level. hunt() moves the level clock to the player's next check tick and then posts
 * end-phase player tick events on the Forge bus until a new hunter appears or 300 posts pass. The
 * tests then inspect the spawned entity, the player's chat and heard sounds, and two private
 * static maps read by reflection: FAILED_ROLLS in SpawnTracker and ACTIVE_HUNTS in
 * PumpkinHunterEvents, both keyed by player UUID. The day counter is static and shared by every
 * test, so each night() call hands out a night no earlier call has used.
 */
package com.ixdavel.pumpkinhunter.entity;

import static com.ixdavel.pumpkinhunter.PumpkinHunterMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Main;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

public class HuntTest {
   /**
    * Only ever grows, starting at 10, so nights are never reused across tests.
    */
   private static long nextDay = 10;

   @BeforeAll
   static void load() throws Exception {
      ModLoader.load(true);
   }

   /**
    * The name "P" + x keeps players at different x apart in chat and sound output. The player
    * stands at height 64 and z 0.5.
    */
   public static ServerPlayer player(ServerLevel level, double x) {
      ServerPlayer player = new ServerPlayer(level, "P" + x);
      player.m_20343_(x, 64.0D, 0.5D);
      level.m_7967_(player);
      return player;
   }

   /**
    * Tick 13000 of the next unused day; with nextDay at 10 it returns 10 * 24000 + 13000 = 253000,
    * and the following call returns 277000.
    */
   static long night() { return nextDay++ * 24000 + 13000; }

   static List<PumpkinHunterEntity> hunters(Level level) {
      return level.entities.stream().filter(PumpkinHunterEntity.class::isInstance).map(PumpkinHunterEntity.class::cast).toList();
   }

   // Posts the player's tick at its check time after start, up to 300 times, and answers the new hunters.
   static List<PumpkinHunterEntity> hunt(ServerPlayer player, long start, Runnable afterEach) {
      Level level = player.m_9236_();
      int before = hunters(level).size();
      ((ServerLevel) level).gameTime = start + (600 - (start + Math.abs(player.m_20148_().hashCode())) % 600) % 600;
      // The clock was just set to the first tick at or after start where (time + |UUID hash|) %
      // 600 == 0. With start 253000 and a hash of 1234, (254234 % 600) = 434, so the clock becomes
      // 253000 + 166 = 253166. An already aligned start stays put, because the outer % 600 turns
      // 600 into 0. Posting events does not move the clock, so every attempt happens at that same
      // tick.
      for (int i = 0; i < 300 && hunters(level).size() == before; i++) {
         MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
         afterEach.run();
      }
      // Returns only the hunters past the earlier count; an empty list means none appeared within
      // 300 attempts.
      return hunters(level).subList(before, hunters(level).size());
   }

   static List<PumpkinHunterEntity> hunt(ServerPlayer player, long start) { return hunt(player, start, () -> {}); }

   @SuppressWarnings("unchecked")
   static Map<UUID, ?> state(Class<?> owner, String name) {
      return assertDoesNotThrow(() -> {
         Field field = owner.getDeclaredField(name);
         field.setAccessible(true);
         return (Map<UUID, ?>) field.get(null);
      });
   }

   @Test
   void loneDarkNightSpawnsAHunterAndTheRulesRefuseTheRest() {
      ServerPlayer player = Main.playerOnDarkFloor(Level.f_46428_);
      long night = night();
      // get(0) throws if no hunter spawned.
      PumpkinHunterEntity hunter = hunt(player, night).get(0);
      double dx = player.x - hunter.x, dz = player.z - hunter.z, distance = Math.sqrt(dx * dx + dz * dz);
      // The horizontal distance must lie strictly between 11 and 41 blocks.
      assertTrue(distance > 11 && distance < 41, "distance " + distance);
      // The block under the hunter's feet at height 63 must be part of the floor.
      assertTrue(player.m_9236_().solid.contains(new BlockPos((int) Math.floor(hunter.x), 63, (int) Math.floor(hunter.z))));
      assertEquals(64.0D, hunter.y);
      assertSame(HUNTERS_AXE.get(), hunter.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
      assertTrue(hunter.persistent);
      double yaw = Math.toRadians(hunter.m_146908_());
      // Taking the angle from m_146908_ in degrees, (-sin, cos) is a unit direction on the XZ
      // plane. Its dot product with the offset to the player equals that offset's length within
      // 0.01 only when the direction points straight at the player.
      assertEquals(distance, -Math.sin(yaw) * dx + Math.cos(yaw) * dz, 0.01D);
      assertSame(player, hunter.target);
      assertEquals(1, player.chat.size());
      assertEquals(1, player.heard.size());
      assertTrue(CAVE_SOUNDS.stream().anyMatch(sound -> sound.get() == player.heard.get(0)));

      // Only one night() call comes between, so night() - 24000 is the same night as above, and
      // that night's hunter is still in the level.
      assertEquals(List.of(), hunt(player, night() - 24000), "while its hunter is out");
      assertEquals(List.of(), hunt(Main.playerOnDarkFloor(Level.f_46428_), night), "a second spawn the same night");
      // 24000 + 13000 = 37000, and alignment adds under 600 ticks, so the check stays below 48000.
      assertEquals(List.of(), hunt(Main.playerOnDarkFloor(Level.f_46428_), 24000 + 13000), "before tick 48000");
      // One night plus 11000 lands on a multiple of 24000. For example, 277000 + 11000 = 288000,
      // which is the first tick of a day.
      assertEquals(List.of(), hunt(Main.playerOnDarkFloor(Level.f_46428_), night() + 11000), "by day");
      assertEquals(List.of(), hunt(Main.playerOnDarkFloor(new ResourceKey<>("the_nether")), night()), "in another dimension");
      ServerPlayer crowded = Main.playerOnDarkFloor(Level.f_46428_);
      // The second player stands at x 60, which is 59.5 blocks from the first at x 0.5.
      player((ServerLevel) crowded.m_9236_(), 60.0D);
      assertEquals(List.of(), hunt(crowded, night()), "with another living player within 64 blocks");
      ServerPlayer lit = Main.playerOnDarkFloor(Level.f_46428_);
      // After each attempt the player's UUID must be in FAILED_ROLLS, so a refusal for light 4 is
      // recorded as a failed roll.
      lit.m_9236_().light = 4;
      assertEquals(List.of(), hunt(lit, night(), () -> assertTrue(state(SpawnTracker.class, "FAILED_ROLLS").containsKey(lit.m_20148_()))));
   }

   @Test
   void hunterKeepsItsGearAndItsHitsBlindWhenTheyLand() {
      ServerPlayer player = Main.playerOnDarkFloor(Level.f_46428_);
      ServerLevel level = (ServerLevel) player.m_9236_();
      // The hunter stands 6 blocks from the player at x 0.5.
      PumpkinHunterEntity hunter = PUMPKIN_HUNTER.get().m_20615_(level);
      hunter.m_20343_(6.5D, 64.0D, 0.5D);
      level.m_7967_(hunter);
      hunter.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
      hunter.m_8061_(EquipmentSlot.HEAD, new ItemStack(SPAWN_EGG.get()));
      hunter.m_33075_(true);
      hunter.beginHunt(player.m_20148_());
      level.tick();
      // One level tick after beginHunt, the hunter must again hold the axe, wear nothing on its
      // head and have patrolLeader false, whatever was set on it just before.
      assertSame(HUNTERS_AXE.get(), hunter.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
      assertTrue(hunter.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
      assertFalse(hunter.patrolLeader);
      assertTrue(hunter.effects.containsKey(MobEffects.f_19596_) && hunter.effects.containsKey(MobEffects.f_19600_));
      // 40 more ticks give the hunter time to reach and hit the player.
      for (int i = 0; i < 40; i++) level.tick();
      assertTrue(player.health < 20.0F);
      // The player must carry the three effects with durations of 60, 100 and 100 ticks.
      assertEquals(List.of(60, 100, 100), List.of(player.effects.get(MobEffects.f_19610_).duration(),
            player.effects.get(MobEffects.f_19597_).duration(), player.effects.get(MobEffects.f_19613_).duration()));
      ServerPlayer other = player(level, 3.5D);
      // The second player is hurt just before the hunter's attack on it. That attack must report
      // false and add no effects, so effects come only with a hit that lands.
      other.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, null, null), 1.0F);
      assertFalse(hunter.m_7327_(other));
      assertTrue(other.effects.isEmpty());
   }

   @Test
   void huntEndsWhenTheHunterDiesOrKillsItsPlayer() {
      ServerPlayer freed = Main.playerOnDarkFloor(Level.f_46428_);
      // Killing the hunter must drop the player from ACTIVE_HUNTS. All 100 rolls after that must
      // also fail.
      hunt(freed, night()).get(0).m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, freed, freed), 100.0F);
      assertFalse(state(PumpkinHunterEvents.class, "ACTIVE_HUNTS").containsKey(freed.m_20148_()));
      for (int i = 0; i < 100; i++) assertFalse(SpawnTracker.roll(freed.m_20148_()), "cooldown");

      ServerPlayer hunted = Main.playerOnDarkFloor(Level.f_46428_);
      PumpkinHunterEntity tracked = hunt(hunted, night()).get(0);
      PumpkinHunterEntity stale = PUMPKIN_HUNTER.get().m_20615_(hunted.m_9236_());
      stale.beginHunt(hunted.m_20148_());
      stale.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, hunted, hunted), 100.0F);
      // A hunter that began a hunt for the same player but is not the one in the map dies without
      // clearing the map entry, which still holds the tracked hunter's m_19879_ value.
      assertEquals(tracked.m_19879_(), state(PumpkinHunterEvents.class, "ACTIVE_HUNTS").get(hunted.m_20148_()));

      ServerPlayer reloaded = Main.playerOnDarkFloor(Level.f_46428_);
      CompoundTag saved = new CompoundTag();
      hunt(reloaded, night()).get(0).m_7380_(saved);
      PumpkinHunterEntity loaded = PUMPKIN_HUNTER.get().m_20615_(reloaded.m_9236_());
      loaded.m_7378_(saved);
      // A hunter loaded from the saved tag of the spawned one clears the entry when it dies, so
      // the link to its player lives in the tag.
      loaded.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, reloaded, reloaded), 100.0F);
      assertFalse(state(PumpkinHunterEvents.class, "ACTIVE_HUNTS").containsKey(reloaded.m_20148_()), "after a reload");

      ServerPlayer killed = Main.playerOnDarkFloor(Level.f_46428_);
      PumpkinHunterEntity killer = hunt(killed, night()).get(0);
      // With 1 health left, the hunter's attack must kill the player and report true. The player
      // must then leave the map and start a cooldown.
      killed.health = 1.0F;
      assertTrue(killer.m_7327_(killed));
      assertFalse(state(PumpkinHunterEvents.class, "ACTIVE_HUNTS").containsKey(killed.m_20148_()));
      assertFalse(SpawnTracker.roll(killed.m_20148_()), "cooldown");
   }

   @Test
   void spawnEggPutsAHunterOnTheBlock() {
      ServerLevel level = new ServerLevel(Level.f_46428_);
      ((ForgeSpawnEggItem) SPAWN_EGG.get()).useOn(level, new BlockPos(3, 63, 3));
      PumpkinHunterEntity hunter = hunters(level).get(0);
      // Using the egg on block (3, 63, 3) puts the hunter at the centre of that block's top face.
      assertEquals(List.of(3.5D, 64.0D, 3.5D), List.of(hunter.x, hunter.y, hunter.z));
   }
}

/*
 * Tests the hunter's axe as a thrown weapon: the charge needed before a release throws it, the
 * throw itself, hit damage and lightning, the flight back to its owner or a drop, and its
 * enchantment and damage rules. release() puts a stack in the main hand, starts using it, ticks
 * the level, releases it and returns the thrown axe entity if one appeared. land() ticks until the
 * axe entity is removed and checks that exactly one axe remains across the owner's inventory,
 * dropped items and flying axes. Every helper ticks the whole level, so players and all other
 * entities advance together with the axe.
 */
package com.ixdavel.pumpkinhunter.item;

import static com.ixdavel.pumpkinhunter.PumpkinHunterMod.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.ixdavel.pumpkinhunter.entity.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class HunterAxeTest {
   @BeforeAll
   static void load() throws Exception {
      ModLoader.load(true);
   }

   // A player looking along -X; wall puts a block 2.5 blocks ahead at eye height.
   static ServerPlayer owner(boolean wall) {
      ServerPlayer owner = Main.playerOnDarkFloor(Level.f_46428_);
      if (wall) owner.m_9236_().solid.add(new BlockPos(-2, 65, 0));
      owner.m_146922_(90.0F);
      return owner;
   }

   static ThrownHunterAxe release(ServerPlayer owner, ItemStack stack, int ticks) {
      owner.m_21008_(MAIN_HAND, stack);
      // A release only counts if starting the use reports CONSUME.
      assertEquals(InteractionResult.CONSUME, HUNTERS_AXE.get().m_7203_(owner.m_9236_(), owner, MAIN_HAND).result());
      for (int i = 0; i < ticks; i++) tick(owner);
      owner.releaseUsingItem();
      // Returns null when the release threw nothing.
      return (ThrownHunterAxe) of(owner, ThrownHunterAxe.class).stream().findFirst().orElse(null);
   }

   static void tick(Entity entity) { ((ServerLevel) entity.m_9236_()).tick(); }

   static List<Entity> of(Entity in, Class<?> type) { return in.m_9236_().entities.stream().filter(type::isInstance).toList(); }

   // Ticks until the axe is gone; exactly one axe must then be left, and the dropped one, if any, is answered.
   static ItemEntity land(ThrownHunterAxe axe, ServerPlayer owner) {
      // The loop gives up after 40 ticks even if the axe is still flying; the count check below
      // still runs.
      for (int i = 0; i < 40 && !axe.removed; i++) tick(axe);
      List<Entity> dropped = of(axe, ItemEntity.class);
      long kept = Arrays.stream(owner.inventory).filter(stack -> stack.getItem() == HUNTERS_AXE.get()).count();
      // Exactly one axe must exist in total, whether kept, dropped or still in flight.
      assertEquals(1, kept + dropped.size() + of(axe, ThrownHunterAxe.class).size());
      return dropped.isEmpty() ? null : (ItemEntity) dropped.get(0);
   }

   @Test
   void chargedReleaseThrowsTheAxe() {
      ServerPlayer owner = owner(false);
      ItemStack stack = new ItemStack(HUNTERS_AXE.get());
      owner.m_21008_(MAIN_HAND, stack);
      // Starts a 1-tick cooldown on the axe. Using it then fails and leaves no hand in use, and
      // the tick that follows clears the cooldown.
      owner.m_36335_().m_41524_(HUNTERS_AXE.get(), 1);
      assertEquals(InteractionResult.FAIL, HUNTERS_AXE.get().m_7203_(owner.m_9236_(), owner, MAIN_HAND).result());
      assertNull(owner.usingHand);
      tick(owner);
      // Fourteen ticks of charge throw nothing, while the 15 at the next release throw, so 15
      // ticks is the least that counts here.
      assertNull(release(owner, stack, 14));
      // Called with a plain Level built with true, unlike ServerLevel, which passes false. The
      // stack must stay in the hand.
      HUNTERS_AXE.get().m_5551_(stack, new Level(Level.f_46428_, true), owner, 0);
      assertSame(stack, owner.m_21120_(MAIN_HAND));
      ThrownHunterAxe axe = release(owner, stack, 15);
      assertEquals(1, of(owner, ThrownHunterAxe.class).size());
      assertSame(owner, axe.m_19749_());
      // The flying axe carries its own stack of one, not the stack from the hand.
      assertNotSame(stack, axe.m_7846_());
      assertEquals(1, axe.m_7846_().getCount());
      // The first velocity is 2.5 blocks per tick along -X, the way the owner faces.
      assertArrayEquals(new double[] {-2.5D, 0.0D, 0.0D}, new double[] {axe.dx, axe.dy, axe.dz}, 1.0E-9D);
      assertTrue(owner.m_9236_().sounds.contains(SoundEvents.f_12520_));
      assertTrue(owner.m_21120_(MAIN_HAND).isEmpty());
   }

   @Test
   void axeHitsForEightAndChannelsLightningInAStorm() {
      ServerPlayer owner = owner(false);
      // The target stands at x -2, in the axe's path.
      ServerPlayer target = HuntTest.player((ServerLevel) owner.m_9236_(), -2.0D);
      owner.m_9236_().thundering = true;
      ItemStack stack = new ItemStack(HUNTERS_AXE.get());
      // Adds f_44958_ at level 1, which the last test shows the enchanting table allows.
      stack.m_41663_(Enchantments.f_44958_, 1);
      ThrownHunterAxe axe = release(owner, stack, 15);
      tick(owner);
      // One tick after the throw, the target must be down to 12.0 health and have been hurt by the
      // owner.
      assertEquals(12.0F, target.health);
      assertSame(owner, target.lastDamageSource.m_7639_());
      assertTrue(owner.m_9236_().sounds.containsAll(List.of(SoundEvents.f_12514_, SoundEvents.f_12516_)));
      LightningBolt bolt = (LightningBolt) of(owner, LightningBolt.class).get(0);
      // The bolt must strike at the target's position and name the owner as its cause.
      assertEquals(List.of(target.x, target.y, target.z, owner), List.of(bolt.x, bolt.y, bolt.z, bolt.cause));
      land(axe, owner);
      // There must be one hit sound and one bolt overall, so the axe hits nothing on its way back.
      assertEquals(1, Collections.frequency(owner.m_9236_().sounds, SoundEvents.f_12514_), "no hits on the way back");
      assertEquals(1, of(owner, LightningBolt.class).size());
   }

   @Test
   void axeComesBackToItsOwnerOrDrops() {
      // The wall block sits in the axe's path, so the axe strikes it and turns back.
      ServerPlayer owner = owner(true);
      ThrownHunterAxe axe = release(owner, new ItemStack(HUNTERS_AXE.get()), 15);
      tick(owner);
      assertTrue(owner.m_9236_().sounds.containsAll(List.of(SoundEvents.f_12515_, SoundEvents.f_12516_)));
      // Dividing 0.43 by the distance to the owner's eye point gives a scale that turns the offset
      // into a step of length 0.43. The next tick's velocity must equal the offset times that
      // scale.
      double dx = owner.x - axe.x, dy = owner.m_20188_() - axe.y, dz = owner.z - axe.z, speed = 0.43D / Math.sqrt(dx * dx + dy * dy + dz * dz);
      tick(owner);
      assertArrayEquals(new double[] {dx * speed, dy * speed, dz * speed}, new double[] {axe.dx, axe.dy, axe.dz}, 1.0E-9D);
      // A returning axe lands in the inventory, drops nothing and puts a 140-tick cooldown on the
      // item.
      assertNull(land(axe, owner));
      assertEquals(140, owner.m_36335_().ticksLeft.get(HUNTERS_AXE.get()));

      ServerPlayer full = owner(true);
      axe = release(full, new ItemStack(HUNTERS_AXE.get()), 15);
      // With every slot full, the axe drops at the owner's feet and no cooldown starts.
      Arrays.fill(full.inventory, new ItemStack(SPAWN_EGG.get()));
      ItemEntity dropped = land(axe, full);
      assertEquals(List.of(full.x, full.y, full.z), List.of(dropped.x, dropped.y, dropped.z));
      assertFalse(full.m_36335_().m_41519_(HUNTERS_AXE.get()));

      // Whether the owner dies from 20 damage or is removed, the axe must drop where it was
      // flying.
      for (boolean dies : new boolean[] {true, false}) {
         ServerPlayer lost = owner(true);
         axe = release(lost, new ItemStack(HUNTERS_AXE.get()), 15);
         tick(lost);
         if (dies) lost.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, null, null), 20.0F);
         else lost.m_146870_();
         List<Double> at = List.of(axe.x, axe.y, axe.z);
         dropped = land(axe, lost);
         assertEquals(at, List.of(dropped.x, dropped.y, dropped.z));
      }
   }

   @Test
   void itemAllowsChannelingResistsExplosionsAndKeepsLoyalty() {
      HunterAxeItem item = (HunterAxeItem) HUNTERS_AXE.get();
      ItemStack stack = new ItemStack(item);
      // The table must allow f_44958_ but refuse f_44955_.
      assertTrue(item.canApplyAtEnchantingTable(stack, Enchantments.f_44958_));
      assertFalse(item.canApplyAtEnchantingTable(stack, Enchantments.f_44955_));
      // The item must resist the two damage types f_268565_ and f_268448_, but not a mob attack.
      assertFalse(item.m_41386_(new DamageSource(DamageTypes.f_268565_, null, null)));
      assertFalse(item.m_41386_(new DamageSource(DamageTypes.f_268448_, null, null)));
      assertTrue(item.m_41386_(new DamageSource(DamageTypes.MOB_ATTACK, null, null)));
      // The default stack must carry f_44955_ at level 1.
      assertEquals(1, item.m_7968_().getEnchantmentLevel(Enchantments.f_44955_));
      ItemStack loyal = new ItemStack(item);
      loyal.m_41663_(Enchantments.f_44955_, 3);
      ServerPlayer player = owner(false);
      for (ItemStack used : List.of(stack, loyal)) {
         player.m_21008_(MAIN_HAND, used);
         item.m_7203_(player.m_9236_(), player, MAIN_HAND);
      }
      // After use, the plain stack must report level 1, and the stack given level 3 must keep 3.
      assertEquals(List.of(1, 3), List.of(stack.getEnchantmentLevel(Enchantments.f_44955_), loyal.getEnchantmentLevel(Enchantments.f_44955_)));
   }
}

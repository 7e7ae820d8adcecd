/*
 * Registers the mod's content with Forge: two entity types, two items, a creative tab and ten
 * sound events. The static initializer fills four DeferredRegisters with lazy RegistryObject
 * entries, and the constructor attaches each register to the mod event bus so the entries are
 * created during registration. Other classes reach the content only through these RegistryObject
 * fields, whose get() works once registration has run.
 */
package com.ixdavel.pumpkinhunter;

import com.ixdavel.pumpkinhunter.entity.PumpkinHunterEntity;
import com.ixdavel.pumpkinhunter.entity.ThrownHunterAxe;
import com.ixdavel.pumpkinhunter.item.HunterAxeItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(PumpkinHunterMod.MOD_ID)
public final class PumpkinHunterMod {
   public static final String MOD_ID = "pumpkinhunter";
   public static final DeferredRegister<Item> ITEMS;
   public static final DeferredRegister<EntityType<?>> ENTITIES;
   public static final DeferredRegister<SoundEvent> SOUNDS;
   public static final DeferredRegister<CreativeModeTab> TABS;
   public static final RegistryObject<EntityType<PumpkinHunterEntity>> PUMPKIN_HUNTER;
   public static final RegistryObject<EntityType<ThrownHunterAxe>> THROWN_HUNTERS_AXE;
   public static final RegistryObject<Item> HUNTERS_AXE;
   public static final RegistryObject<Item> SPAWN_EGG;
   public static final RegistryObject<CreativeModeTab> TAB;
   /**
    * Holds cave1 through cave10 in that order, so index 0 is cave1; PumpkinHunterEvents picks a
    * random index from this list.
    */
   public static final List<RegistryObject<SoundEvent>> CAVE_SOUNDS;

   public PumpkinHunterMod() {
      // If a register is not attached to this bus, its entries are never created.
      IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
      ITEMS.register(bus);
      ENTITIES.register(bus);
      SOUNDS.register(bus);
      TABS.register(bus);
   }

   private static final class PumpkinHunterTabItems implements CreativeModeTab.DisplayItemsGenerator {
      /**
       * Adds the axe and then the spawn egg, in that order.
       */
      public void m_257865_(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output) {
         output.m_246326_(HUNTERS_AXE.get());
         output.m_246326_(SPAWN_EGG.get());
      }
   }

   private static final class PumpkinHunterEntityFactory implements EntityType.EntityFactory<PumpkinHunterEntity> {
      public PumpkinHunterEntity m_20721_(EntityType<PumpkinHunterEntity> type, Level level) {
         return new PumpkinHunterEntity(type, level);
      }
   }

   private static final class ThrownHunterAxeFactory implements EntityType.EntityFactory<ThrownHunterAxe> {
      public ThrownHunterAxe m_20721_(EntityType<ThrownHunterAxe> type, Level level) {
         return new ThrownHunterAxe(type, level);
      }
   }

   static {
      ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
      ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
      SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);
      TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);
      // The hunter type uses an update interval of 2, while the thrown axe below uses 1, so the
      // axe gets tracking updates more often.
      PUMPKIN_HUNTER = ENTITIES.register("pumpkin_headed_hunter", () -> {
         return EntityType.Builder.m_20704_(new PumpkinHunterEntityFactory(), MobCategory.MONSTER).m_20699_(0.6F, 1.8F).setTrackingRange(64).setUpdateInterval(2).m_20712_("pumpkinhunter:pumpkin_headed_hunter");
      });
      THROWN_HUNTERS_AXE = ENTITIES.register("thrown_hunters_axe", () -> {
         return EntityType.Builder.m_20704_(new ThrownHunterAxeFactory(), MobCategory.MISC).m_20699_(0.35F, 0.35F).setTrackingRange(64).setUpdateInterval(1).m_20712_("pumpkinhunter:thrown_hunters_axe");
      });
      HUNTERS_AXE = ITEMS.register("hunters_axe", HunterAxeItem::new);
      // The RegistryObject itself is passed as the entity type supplier, so the egg resolves the
      // hunter type when it needs it instead of calling get() while items are still being built.
      SPAWN_EGG = ITEMS.register("pumpkin_headed_hunter_spawn_egg", () -> {
         return new ForgeSpawnEggItem(PUMPKIN_HUNTER, 15198183, 44975, new Item.Properties());
      });
      TAB = TABS.register("pumpkin_hunter", () -> {
         // The icon lambda reads SPAWN_EGG only when it is invoked, not while the tab is being
         // built.
         return CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.pumpkinhunter.pumpkin_hunter")).m_257737_(() -> {
            return new ItemStack(SPAWN_EGG.get());
         }).m_257501_(new PumpkinHunterTabItems()).m_257652_();
      });
      CAVE_SOUNDS = new ArrayList<>();

      for(int i = 1; i <= 10; ++i) {
         // A per-iteration copy is needed because the lambda can only capture an effectively final
         // variable and i keeps changing; each lambda then names its own sound, cave1 to cave10.
         int soundNumber = i;
         CAVE_SOUNDS.add(SOUNDS.register("cave" + soundNumber, () -> {
            return SoundEvent.m_262824_(new ResourceLocation(MOD_ID, "cave" + soundNumber));
         }));
      }

   }
}

package com.ixdavel.pumpkinhunter;

import static org.junit.jupiter.api.Assertions.*;

import com.ixdavel.pumpkinhunter.client.PumpkinHunterRenderer;
import com.ixdavel.pumpkinhunter.item.HunterAxeItem;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
   @BeforeAll
   static void load() throws Exception {
      ModLoader.load(true);
   }

   static String resource(String path) throws Exception {
      try (InputStream in = LoadingTest.class.getResourceAsStream("/" + path)) {
         assertNotNull(in, path);
         return new String(in.readAllBytes());
      }
   }

   static List<String> ids(Collection<? extends RegistryObject<?>> entries) {
      return entries.stream().map(entry -> entry.getId().toString()).toList();
   }

   @Test
   void loadingFillsTheFourRegisters() {
      assertEquals(List.of("pumpkinhunter:hunters_axe", "pumpkinhunter:pumpkin_headed_hunter_spawn_egg"), ids(PumpkinHunterMod.ITEMS.getEntries()));
      assertInstanceOf(HunterAxeItem.class, PumpkinHunterMod.HUNTERS_AXE.get());
      assertSame(PumpkinHunterMod.PUMPKIN_HUNTER.get(), ((ForgeSpawnEggItem) PumpkinHunterMod.SPAWN_EGG.get()).type.get());
      assertEquals(List.of("pumpkinhunter:pumpkin_headed_hunter", "pumpkinhunter:thrown_hunters_axe"), ids(PumpkinHunterMod.ENTITIES.getEntries()));
      assertEquals(IntStream.rangeClosed(1, 10).mapToObj(i -> "pumpkinhunter:cave" + i).toList(),
            PumpkinHunterMod.CAVE_SOUNDS.stream().map(sound -> sound.get().toString()).toList());
      assertEquals(List.of("pumpkinhunter:pumpkin_hunter"), ids(PumpkinHunterMod.TABS.getEntries()));
      assertEquals(List.of(PumpkinHunterMod.HUNTERS_AXE.get(), PumpkinHunterMod.SPAWN_EGG.get()), PumpkinHunterMod.TAB.get().items());
      assertSame(PumpkinHunterMod.SPAWN_EGG.get(), PumpkinHunterMod.TAB.get().icon.get().getItem());
   }

   @Test
   void hunterGetsTheAttributesOfModEvents() {
      assertEquals(40.0F, PumpkinHunterMod.PUMPKIN_HUNTER.get().m_20615_(new ServerLevel(Level.f_46428_)).health);
      AttributeSupplier attributes = PumpkinHunterMod.PUMPKIN_HUNTER.get().attributes;
      assertEquals(List.of(40.0D, 15.0D, 0.6D, 0.3D, 1.0D, 48.0D), List.of(attributes.getValue(Attributes.f_22276_), attributes.getValue(Attributes.f_22284_),
            attributes.getValue(Attributes.f_22278_), attributes.getValue(Attributes.f_22279_), attributes.getValue(Attributes.f_22281_), attributes.getValue(Attributes.f_22277_)));
   }

   @Test
   void clientGetsBothRenderers() {
      EntityRendererProvider.Context context = new EntityRendererProvider.Context();
      PumpkinHunterRenderer hunter = (PumpkinHunterRenderer) ModLoader.renderers.providers.get(PumpkinHunterMod.PUMPKIN_HUNTER.get()).m_174009_(context);
      ResourceLocation texture = hunter.m_5478_(null);
      assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
      assertTrue(hunter.layers.stream().anyMatch(ItemInHandLayer.class::isInstance));
      assertInstanceOf(ThrownItemRenderer.class, ModLoader.renderers.providers.get(PumpkinHunterMod.THROWN_HUNTERS_AXE.get()).m_174009_(context));
   }

   @Test
   void resourcesCoverWhatTheCodeNames() throws Exception {
      List<Component> names = new ArrayList<>(List.of(PumpkinHunterMod.TAB.get().title));
      for (RegistryObject<Item> item : PumpkinHunterMod.ITEMS.getEntries()) {
         names.add(item.get().m_7626_(new ItemStack(item.get())));
         item.get().m_7373_(new ItemStack(item.get()), null, names, null);
      }
      List<String> keys = new ArrayList<>(names.stream().map(Component::getString).toList());
      keys.addAll(List.of(PumpkinHunterMod.PUMPKIN_HUNTER.get().getDescriptionId(), PumpkinHunterMod.THROWN_HUNTERS_AXE.get().getDescriptionId()));
      assertEquals(10, keys.size());
      String lang = resource("assets/pumpkinhunter/lang/en_us.json");
      for (String key : keys) assertTrue(lang.contains("\"" + key + "\""), key);
      String sounds = resource("assets/pumpkinhunter/sounds.json");
      for (RegistryObject<SoundEvent> sound : PumpkinHunterMod.SOUNDS.getEntries()) {
         ResourceLocation id = sound.get().location();
         assertTrue(sounds.contains("\"" + id.path() + "\": {\"sounds\": [\"" + id + "\"]}"), id.toString());
         resource("assets/" + id.namespace() + "/sounds/" + id.path() + ".ogg");
      }
      assertTrue(resource("META-INF/mods.toml").contains("modId=\"" + PumpkinHunterMod.class.getAnnotation(Mod.class).value() + "\""));
   }
}

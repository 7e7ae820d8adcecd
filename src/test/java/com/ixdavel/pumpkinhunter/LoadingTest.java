/*
 * Checks that one load of the mod fills its registers as expected. Items, entity types, sounds and
 * the creative tab must appear in a fixed order. The spawn egg, the tab and the hunter's
 * attributes must be wired together, and both entity types must get a client renderer. Every name,
 * sound and the mod id that the code uses must also have a matching entry in the bundled
 * resources. Each test reads the static registry holders imported from PumpkinHunterMod, which
 * only resolve after load() has run. Resource checks read files from the test classpath as text
 * and use plain substring matches.
 */
package com.ixdavel.pumpkinhunter;

import static com.ixdavel.pumpkinhunter.PumpkinHunterMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixdavel.pumpkinhunter.client.PumpkinHunterRenderer;
import com.ixdavel.pumpkinhunter.item.HunterAxeItem;
import java.io.InputStream;
import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.*;

class LoadingTest {
   @BeforeAll
   static void load() throws Exception {
      // Runs once before every test in the class; all get() calls on the registry holders below
      // depend on it.
      ModLoader.load(true);
   }

   /**
    * The path is relative to the classpath root. A missing file fails the test with the path as
    * its message. The bytes are decoded with the platform default charset.
    */
   static String resource(String path) throws Exception {
      try (InputStream in = LoadingTest.class.getResourceAsStream("/" + path)) {
         assertNotNull(in, path);
         return new String(in.readAllBytes());
      }
   }

   @Test
   void loadingFillsTheFourRegisters() {
      // Ids are gathered register by register in the order ITEMS, ENTITIES, SOUNDS, TABS, so the
      // expected list checks both which entries exist and their order; a duplicate, missing or
      // reordered entry fails.
      List<String> ids = new ArrayList<>();
      for (var register : List.of(ITEMS, ENTITIES, SOUNDS, TABS)) {
         for (RegistryObject<?> entry : register.getEntries()) ids.add(entry.getId().path());
      }
      assertEquals(List.of("hunters_axe", "pumpkin_headed_hunter_spawn_egg", "pumpkin_headed_hunter", "thrown_hunters_axe",
            "cave1", "cave2", "cave3", "cave4", "cave5", "cave6", "cave7", "cave8", "cave9", "cave10", "pumpkin_hunter"), ids);
      // Index 9 must be cave10, so CAVE_SOUNDS runs cave1 to cave10 and each index is one less
      // than the number in the id.
      assertEquals("pumpkinhunter:cave10", CAVE_SOUNDS.get(9).get().toString());
      assertInstanceOf(HunterAxeItem.class, HUNTERS_AXE.get());
      assertSame(PUMPKIN_HUNTER.get(), ((ForgeSpawnEggItem) SPAWN_EGG.get()).type.get());
      // The tab must list exactly the axe and then the egg, in that order.
      assertEquals(List.of(HUNTERS_AXE.get(), SPAWN_EGG.get()), TAB.get().items());
      assertSame(SPAWN_EGG.get(), TAB.get().icon.get().getItem());
   }

   @Test
   void hunterGetsTheAttributesOfModEvents() {
      // A hunter created in a fresh level must start at 40.0 health, the same number that comes
      // first in the attribute list below.
      assertEquals(40.0F, PUMPKIN_HUNTER.get().m_20615_(new ServerLevel(Level.f_46428_)).health);
      AttributeSupplier values = PUMPKIN_HUNTER.get().attributes;
      // The lists are compared position by position, so each expected number belongs to the
      // attribute read at the same place.
      assertEquals(List.of(40.0D, 15.0D, 0.6D, 0.3D, 1.0D, 48.0D), List.of(values.getValue(Attributes.f_22276_), values.getValue(Attributes.f_22284_),
            values.getValue(Attributes.f_22278_), values.getValue(Attributes.f_22279_), values.getValue(Attributes.f_22281_), values.getValue(Attributes.f_22277_)));
   }

   @Test
   void clientGetsBothRenderers() {
      EntityRendererProvider.Context context = new EntityRendererProvider.Context();
      // The provider stored for the hunter type is built with an empty context; the cast fails if
      // the registered renderer is of another class.
      PumpkinHunterRenderer hunter = (PumpkinHunterRenderer) ModLoader.renderers.providers.get(PUMPKIN_HUNTER.get()).m_174009_(context);
      // The texture is asked for with a null entity, so it must not depend on the entity.
      ResourceLocation texture = hunter.m_5478_(null);
      assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
      assertTrue(hunter.layers.stream().anyMatch(ItemInHandLayer.class::isInstance));
      assertInstanceOf(ThrownItemRenderer.class, ModLoader.renderers.providers.get(THROWN_HUNTERS_AXE.get()).m_174009_(context));
   }

   @Test
   void resourcesCoverWhatTheCodeNames() throws Exception {
      // The list starts with the tab title. For each item it then gets the item's name, and
      // m_7373_ appends any extra lines to the same list.
      List<Component> names = new ArrayList<>(List.of(TAB.get().title));
      for (RegistryObject<Item> item : ITEMS.getEntries()) {
         names.add(item.get().m_7626_(new ItemStack(item.get())));
         item.get().m_7373_(new ItemStack(item.get()), null, names, null);
      }
      List<String> keys = new ArrayList<>(List.of(PUMPKIN_HUNTER.get().getDescriptionId(), THROWN_HUNTERS_AXE.get().getDescriptionId()));
      names.forEach(name -> keys.add(name.getString()));
      // There are 2 entity ids plus 8 components: 1 tab title, 2 item names and 5 extra lines
      // across both items. Any added or dropped line changes this count.
      assertEquals(10, keys.size());
      String lang = resource("assets/pumpkinhunter/lang/en_us.json");
      // Each key only has to appear in quotes somewhere in the lang file.
      for (String key : keys) assertTrue(lang.contains("\"" + key + "\""), key);
      String sounds = resource("assets/pumpkinhunter/sounds.json");
      for (RegistryObject<?> sound : SOUNDS.getEntries()) {
         ResourceLocation id = sound.getId();
         // The entry must match this exact spacing. For pumpkinhunter:cave1 it reads "cave1":
         // {"sounds": ["pumpkinhunter:cave1"]}. The .ogg file is read only so that resource()
         // fails if it is missing.
         assertTrue(sounds.contains("\"" + id.path() + "\": {\"sounds\": [\"" + id + "\"]}"), id.toString());
         resource("assets/" + id.namespace() + "/sounds/" + id.path() + ".ogg");
      }
      // The modId in mods.toml must equal the value of the @Mod annotation on PumpkinHunterMod.
      assertTrue(resource("META-INF/mods.toml").contains("modId=\"" + PumpkinHunterMod.class.getAnnotation(Mod.class).value() + "\""));
   }
}

// Stand-in for Forge's ModLoader.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
   public static EntityRenderersEvent.RegisterRenderers renderers;
   private static boolean loaded;

   public static synchronized void load(boolean client) throws Exception {
      if (loaded) return;
      loaded = true;
      ClassLoader loader = ModLoader.class.getClassLoader();
      Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
      List<Path> classFiles;
      try (Stream<Path> files = Files.walk(root)) {
         classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
      }
      IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
      for (Path file : classFiles) {
         String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
         Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
         if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
         Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
         // On the client every subscriber is registered, even one limited to DEDICATED_SERVER,
         // whereas Forge registers only those that list the running side.
         if (subscriber != null && (client || Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER))) {
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
         }
      }
      modBus.post(new RegisterEvent());
      modBus.post(new EntityAttributeCreationEvent());
      if (client) modBus.post(renderers = new EntityRenderersEvent.RegisterRenderers());
   }
}

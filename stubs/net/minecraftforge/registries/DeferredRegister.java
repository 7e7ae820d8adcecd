// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
   private final String namespace;
   private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

   private DeferredRegister(String namespace) { this.namespace = namespace; }

   public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String namespace) { return new DeferredRegister<>(namespace); }

   public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> registry, String namespace) { return new DeferredRegister<>(namespace); }

   @SuppressWarnings("unchecked")
   public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
      RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(namespace, name));
      entries.put((RegistryObject<T>) object, supplier);
      return object;
   }

   public void register(IEventBus bus) { bus.register(this); }

   @SubscribeEvent
   public void onRegister(RegisterEvent event) {
      // Ignores which registry the event targets and puts every entry into the one shared KEYS
      // map, where Forge registers each entry only with its matching registry.
      entries.forEach((object, supplier) -> ForgeRegistries.KEYS.put(object.value = supplier.get(), object.getId()));
   }

   public Collection<RegistryObject<T>> getEntries() { return entries.keySet(); }
}

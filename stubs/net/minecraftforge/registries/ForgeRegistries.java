// Stand-in for Forge's ForgeRegistries; KEYS maps each registered object to its id, as the registries do.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
   /**
    * These registries hold nothing, unlike Forge's.
    */
   public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {};
   public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {};
   public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>() {};
   public static final Map<Object, ResourceLocation> KEYS = new IdentityHashMap<>();
}

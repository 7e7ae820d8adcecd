// Stand-in for Forge's ForgeSpawnEggItem.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
   public final Supplier<? extends EntityType<?>> type;

   public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor, Properties properties) {
      super(properties);
      this.type = type;
   }

   /**
    * Spawns on top of the block and does not shrink the held stack, as Minecraft's egg does.
    */
   public InteractionResult useOn(ServerLevel level, BlockPos block) {
      Entity entity = type.get().m_20615_(level);
      if (entity == null) return InteractionResult.FAIL;
      entity.m_20343_(block.x() + 0.5D, block.y() + 1, block.z() + 0.5D);
      level.m_7967_(entity);
      return InteractionResult.CONSUME;
   }
}

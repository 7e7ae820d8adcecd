// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;

public record Enchantment(String name, Predicate<Item> category) {}

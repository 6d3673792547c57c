// Stand-in for Bukkit, which no registry serves.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory{
	Map<Material, Integer> items = new EnumMap<>(Material.class);

	public void addItem(ItemStack stack){
		// Never fills up and returns nothing, unlike Bukkit's addItem, which returns what did not
		// fit.
		items.merge(stack.type, stack.amount, Integer::sum);
	}
	public String toString(){
		return items.toString();
	}
}

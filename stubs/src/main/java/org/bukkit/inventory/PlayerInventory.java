// Stand-in for the server API, not the server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

/** 36 slots, one item each; what is added is logged as the player receives it. */
public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private final List<String> log;

	public PlayerInventory(List<String> log) {
		this.log = log;
	}

	/** Returns what did not fit, by its index in items. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		int slot = 0;
		for(int i = 0; i < items.length; i++) {
			while(slot < slots.length && slots[slot] != null) {
				slot++;
			}
			if(slot == slots.length) {
				left.put(i, items[i]);
			} else {
				slots[slot] = items[i];
				log.add("item " + items[i]);
			}
		}
		return left;
	}
}

// Stand-in for the server API, not the server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		this.meta = type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
	}

	/** A copy: changes count only once given back to setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return type + " " + meta;
	}
}

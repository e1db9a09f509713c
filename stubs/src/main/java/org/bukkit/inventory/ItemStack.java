// Stand-in for the Bukkit/Spigot 1.13 API (stubs/): only what RPTools and the stand-in server call.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * An AIR stack has no meta; any other gives its own, or a new empty one to fill and set.
	 */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta != null ? meta : new Meta();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta;
		return true;
	}

	@Override
	public String toString() {
		return type + (meta == null ? "" : " " + meta.getDisplayName() + (meta.hasLore() ? " " + meta.getLore() : ""));
	}

	private static class Meta implements ItemMeta {
		private String displayName;
		private List<String> lore;

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			this.displayName = name;
		}

		@Override
		public boolean hasLore() {
			return lore != null && !lore.isEmpty();
		}

		@Override
		public List<String> getLore() {
			return lore;
		}

		@Override
		public void setLore(List<String> lore) {
			this.lore = lore;
		}
	}
}

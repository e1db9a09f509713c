// Stand-in for a server's inventory (stubs/): a title and numbered slots, plus the item in hand when it
// is a player's. Not a real server's inventory; the README names it.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
	private final String title;
	private final ItemStack[] slots;
	private ItemStack hand = new ItemStack(Material.AIR);

	StandInInventory(String title, int size) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	@Override
	public ItemStack getItemInHand() {
		return hand;
	}

	@Override
	public void setItemInHand(ItemStack stack) {
		hand = stack;
	}
}

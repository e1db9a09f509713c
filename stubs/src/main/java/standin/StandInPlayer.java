// Stand-in for a Minecraft player (stubs/): keeps what it is sent and prints one line for each thing it
// sees or undergoes. Not a real server's player; the README names it.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInPlayer implements Player {
	/**
	 * Every message the player was sent, in order.
	 */
	public final List<String> messages = new ArrayList<>();
	final Set<String> permissions = new HashSet<>();
	boolean op;
	private final StandInServer server;
	private final String name;
	private final UUID id;
	private final StandInInventory inventory = new StandInInventory("Inventory", 36);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location;
	private InventoryView view;

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
		this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	void print(String line) {
		server.print("[" + name + "] " + line);
	}

	void join(Location spawn) {
		location = spawn;
		print("joins at " + spawn);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		print(message);
	}

	/**
	 * An op has every node, others those granted.
	 */
	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		// No teleport event is fired, so listeners cannot see or cancel the move as they can on a
		// server.
		location = to;
		print("teleported to " + to);
		return true;
	}

	@Override
	public void playEffect(Location loc, Effect effect, int data) {
		print("effect " + effect);
	}

	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		print("sound " + sound);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces any effect of the type and returns true, where Bukkit 1.13 returns false while
		// one is active; nothing here ever expires.
		effects.put(effect.getType(), effect);
		print("potion effect " + effect.getType() + " level " + (effect.getAmplifier() + 1) + " added");
		return true;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			print("potion effect " + type + " removed");
		}
	}

	@Override
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory opened) {
		// Replaces any open view with no open or close event, unlike a server.
		view = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return opened;
			}

			@Override
			public HumanEntity getPlayer() {
				return StandInPlayer.this;
			}
		};
		print("opens \"" + opened.getName() + "\"");
		for (int slot = 0; slot < opened.getSize(); slot++) {
			if (opened.getItem(slot) != null) {
				print("  slot " + slot + ": " + opened.getItem(slot));
			}
		}
		return view;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	@Override
	public void closeInventory() {
		if (view != null) {
			print("closes \"" + view.getTopInventory().getName() + "\"");
			view = null;
		}
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		// No game mode change event is fired first.
		gameMode = mode;
		print("game mode " + mode);
	}
}

// Stand-in for the Minecraft server (stubs/): loads plugins/*.jar as a real server does and plays the
// players from console lines read on standard input. Not a real server; the README names it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
	private static final List<String> PLAYER_LINES = Arrays.asList("join", "quit", "respawn", "chat", "click", "hold", "use", "tp", "op", "perm");
	private final File folder;
	private final PrintStream out;
	private final SimplePluginManager pluginManager = new SimplePluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, StandInPlayer> known = new HashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/**
	 * @param folder the server's folder, holding plugins/
	 * @param out where each line that a player or the console sees is printed
	 */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.put(name, () -> name);
		}
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.stop();
	}

	/**
	 * Loads the plug-in whose plugin.yml the loader holds, with its data folder in plugins/, and
	 * enables it.
	 */
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(new File(folder, "plugins"), description.getName()));
		plugins.add(plugin);
		// Each plug-in is enabled as soon as it loads and onLoad is never called, while a server
		// loads every plug-in before enabling any.
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/**
	 * Runs one console line: a player's action (join, quit, respawn, chat, click, hold, use, tp, op,
	 * perm) or else a console command.
	 */
	public void run(String line) {
		String[] words = line.split(" ", 3);
		if (words.length < 2 || !PLAYER_LINES.contains(words[0])) {
			dispatchCommand(console, line);
			return;
		}
		StandInPlayer player = player(words[1]);
		switch (words[0]) {
			case "join":
				player.join(new Location(worlds.get("world"), 0, 64, 0));
				online.add(player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player));
				online.remove(player);
				break;
			case "respawn":
				pluginManager.callEvent(new PlayerRespawnEvent(player));
				break;
			case "chat":
				chat(player, words[2]);
				break;
			case "click":
				if (player.getOpenInventory() != null) {
					pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
				}
				break;
			case "hold":
				ItemStack item = new ItemStack(Material.BOOK);
				ItemMeta meta = item.getItemMeta();
				meta.setLore(Collections.singletonList(words[2]));
				item.setItemMeta(meta);
				player.getInventory().setItemInHand(item);
				break;
			case "use":
				PlayerInteractEvent use = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR);
				pluginManager.callEvent(use);
				player.print(use.isCancelled() ? "use cancelled" : "uses " + player.getInventory().getItemInHand());
				break;
			case "tp":
				String[] at = words[2].split(" ");
				player.teleport(new Location(getWorld(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2]), Double.parseDouble(at[3])));
				break;
			case "op":
				player.op = true;
				break;
			default:
				player.permissions.add(words[2]);
		}
	}

	/**
	 * Text starting with / is a command, dispatched unless the preprocess event is cancelled; any
	 * other text is chat, delivered to the recipients left unless cancelled.
	 */
	private void chat(StandInPlayer player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(player, event.getMessage().substring(1));
			}
			return;
		}
		// Fired on the reading thread, not asynchronously as on a server, and the line is not
		// echoed to the console.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text, new LinkedHashSet<>(online));
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage(String.format(event.getFormat(), player.getName(), event.getMessage()));
			}
		}
	}

	void print(String line) {
		out.println(line.replace(ChatColor.COLOR_CHAR, '&'));
	}

	/**
	 * The player of that name, online or not, made on first use.
	 */
	public StandInPlayer player(String name) {
		return known.computeIfAbsent(name, n -> new StandInPlayer(this, n));
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Plug-ins are searched in load order and the first with the name wins; a server's command
		// map also knows aliases and the plugin:name form, and checks the command's permission.
		String[] words = commandLine.split(" ");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				try {
					return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (RuntimeException e) {
					e.printStackTrace();
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
					return false;
				}
			}
		}
		sender.sendMessage("Unknown command: " + commandLine);
		return false;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(online);
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name, in any case, matches; Bukkit's getPlayer falls back to the closest
		// online name that starts with it.
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public Player getPlayer(UUID id) {
		for (Player player : online) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * The online player of that name, else an offline one with the offline-mode UUID.
	 */
	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : known.containsKey(name) ? known.get(name) : new StandInPlayer(this, name);
	}

	@Override
	public OfflinePlayer getOfflinePlayer(UUID id) {
		for (StandInPlayer player : known.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return new OfflinePlayer() {
			@Override
			public String getName() {
				return null;
			}

			@Override
			public UUID getUniqueId() {
				return id;
			}
		};
	}

	@Override
	public World getWorld(String name) {
		return worlds.get(name);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is accepted; Bukkit rejects one that is not a multiple of 9.
		return new StandInInventory(title, size);
	}
}

// Stand-in for a Bukkit server: loads the plug-in and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		new Server().run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public PluginManager getPluginManager() {
		return (listener, plugin) -> listeners.add(listener);
	}

	public void run(BufferedReader console) throws Exception {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.init(this, new File("plugins/" + description.get("name") + "/config.yml"));
		plugin.onEnable();
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			} else if (words[0].equals("die")) {
				PlayerDeathEvent event = new PlayerDeathEvent(players.get(words[1]));
				event.getEntity().killer = words.length > 2 ? players.get(words[2]) : null;
				event.setDeathMessage(words[1] + " died");
				for (Listener listener : listeners) {
					// Every public method marked @EventHandler gets the death event, whatever its
					// parameter type, unlike Bukkit, which dispatches by event class.
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							method.invoke(listener, event);
						}
					}
				}
				if (event.getDeathMessage() != null) {
					players.values().forEach(online -> online.sendMessage(event.getDeathMessage()));
				}
			} else if (!plugin.onCommand(players.get(words[0]), () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length))) {
				players.get(words[0]).sendMessage("Unknown command: " + words[1]);
			}
		}
		plugin.onDisable();
	}
}

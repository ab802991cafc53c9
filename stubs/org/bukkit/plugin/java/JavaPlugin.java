// Stand-in for Bukkit's base class of plug-ins.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, File configFile) {
		this.server = server;
		this.configFile = configFile;
		reloadConfig();
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		// Null before init runs, unlike Bukkit, whose getConfig loads the file on first use.
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile);
	}

	public void saveConfig() {
		config.save(configFile);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

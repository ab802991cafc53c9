/*
 * Hides the server-wide death broadcast and instead sends a configurable "killed by" line only to
 * the victim, the killer and online players holding kill.see, and answers the /pdm command with
 * help, info or a config reload. onEnable registers this object as the listener, so both death
 * handlers receive every PlayerDeathEvent. Message text and colour codes are read from the config
 * on each kill, so a reload affects the next kill.
 */
package kill;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
   
	public void onEnable() {
		// Without this registration neither onKill nor onDeath would run.
		getServer().getPluginManager().registerEvents(this, this);
	    loadConfiguration();
	    System.out.print("[PrivateDeath] PrivateDeathMessage is Enabled!");
	    // An IOException from creating or starting Metrics is ignored, so enabling still finishes.
	    try {
	    	Metrics metrics = new Metrics(this);
	    	metrics.start();
	    } catch (IOException e) {
	    	
	    }
	}
	public void onDisable() {
		System.out.print("[PrivateDeath] PrivateDeathMessage is Disabled!");
	    
		
	}

	// Sends the kill message only to the victim, the killer and players with kill.see
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		String killed = e.getEntity().getName();
		// Deaths without a player killer send nothing here, and because onDeath clears the
		// broadcast, nobody sees them.
		if (e.getEntity().getKiller() != null) {
			String killer = e.getEntity().getKiller().getName();
			
			// Each colour value follows a "§", so it should be a single code character; with
			// prefix-colour c, prefix PDM, killed-colour e, killed-by-colour 7, killed-by "was
			// slain by" and killer-colour 4, the result is "§c[PDM] §eAlex§7 was slain by
			// §4Steve".
			e.getEntity().sendMessage("§" + getConfig().getString("prefix-colour") 
					+ "["  + getConfig().getString("prefix") + "]"
					+ " " + "§" + getConfig().getString("killed-colour") + killed + "§"
					+ getConfig().getString("killed-by-colour") + " " + getConfig().getString("killed-by") + " " + "§" + getConfig().getString("killer-colour") + killer);
			
			e.getEntity().getKiller().sendMessage("§" + getConfig().getString("prefix-colour") 
					+ "["  + getConfig().getString("prefix") + "]"
					+ " " + "§" + getConfig().getString("killed-colour") + killed + "§"
					+ getConfig().getString("killed-by-colour") + " " + getConfig().getString("killed-by") + " " + "§" + getConfig().getString("killer-colour") + killer);
			
			// A victim or killer who also holds kill.see gets the line twice, the second time with
			// the see prefix.
			for (Player player : getServer().getOnlinePlayers()) {
		    	  if (player.hasPermission("kill.see")) {
		    		  player.sendMessage("§" + getConfig().getString("prefix-see-colour") 
		    					+ "["  + getConfig().getString("prefix-see") + "]"
		    					+ " " + "§" + getConfig().getString("killed-colour") + killed + "§"
		    					+ getConfig().getString("killed-by-colour") + " " + getConfig().getString("killed-by") + " " + "§" + getConfig().getString("killer-colour") + killer);
		    		}
		      }
		}
	}
	  
	
	
	@EventHandler
    public void onDeath(PlayerDeathEvent event) {
        // Clearing the message removes the public broadcast for every player death, with or
        // without a killer.
        event.setDeathMessage(null);
    }
	
	public void loadConfiguration() {
		  // Copies default keys into the loaded config so missing entries exist, and saveConfig
		  // writes them to disk.
		  getConfig().options().copyDefaults(true);
		  saveConfig();
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (cmd.getName().equalsIgnoreCase("pdm")) {
	    		if (args.length == 0) { 
	    			
	    			sender.sendMessage("§b=========§9 Private Death §b=========");
	    			sender.sendMessage("§3Commands§f:");
	    			sender.sendMessage("   §5  - §a /pdm info  §f-§e  Shows plugin info");
	    			sender.sendMessage("   §5  - §a /pdm reload  §f-§e  Reloads config");
	    			
	    			return true;
	    		}
	    		if (args[0].equalsIgnoreCase("info")) {
	    			sender.sendMessage("§b=========§9 Private Death §b=========");
	    			sender.sendMessage("§aVersion§f: §e1.3");
	    			sender.sendMessage("§aCreator§f: §eAuthorOne");
					sender.sendMessage(ChatColor.GREEN + "Creator§f:" + ChatColor.YELLOW + " AuthorTwo");
	    			sender.sendMessage("§aTester§f: §eTesterOne");
					sender.sendMessage("§aTester§f: §eTesterTwo");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "Thanks for using our plugin!");
	    		
				    return true;
	    		}
	    		if (args[0].equalsIgnoreCase("reload")) {
	    			// Only reload checks a permission; help and info answer any sender.
	    			if (sender.hasPermission("kill.reload")) {
	    			
				    	 reloadConfig();
				    	 saveConfig();
				    	 sender.sendMessage(ChatColor.GREEN + "Configuration Reloaded!");
	    			
	    			} else {
	    				sender.sendMessage(ChatColor.GOLD + "You do not have permission to use this command.");
				    }
	    			return true;  
	    		} else {
	    			
	    			
	    			// An unknown subcommand shows help and returns true, so Bukkit never prints
	    			// the usage text.
	    			sender.sendMessage("§b=========§9 Private Death §b=========");
	    			sender.sendMessage("§3Commands§f:");
	    			sender.sendMessage("   §5  - §a /pdm info  §f-§e  Shows plugin info");
	    			sender.sendMessage("   §5  - §a /pdm reload  §f-§e  Reloads config");
	    			
	    			return true;
	    			
	    		} 
	            
	        }
		return false;
	}
}

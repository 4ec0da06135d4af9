// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	private Server server;

	public Server getServer() { return server; }

	/** The server hands itself to each plug-in it enables. */
	public void setServer(Server server) { this.server = server; }

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}

// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {

    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public Server(PrintStream out) {
        this.out = out;
        console = new ConsoleCommandSender(out);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /**
     * A player joins the first time the server meets the name and is kept from then on.
     */
    public Player getPlayer(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, out));
    }

    public int broadcastMessage(String message) {
        console.sendMessage(message);
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        return players.size();
    }
}

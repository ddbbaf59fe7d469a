/*
 * Stand-in for a Bukkit server with Vault and an economy plug-in, none of which is served here. It
 * loads the plug-in that plugin.yml names, as a server loads it from its jar, then turns console
 * lines into deaths, commands and balances. It is no real server.
 */
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

    private final Server server;
    private final PrintStream out;
    private final JavaPlugin plugin;
    /** The in-memory economy's balances, by player name. */
    private final Map<String, Double> balances = new HashMap<>();

    /**
     * Starts the server: Vault and its economy first, unless left out, then the plug-in, whose data
     * folder is pluginsFolder/<name>.
     */
    public StandInServer(File pluginsFolder, PrintStream out, boolean withVault) throws Exception {
        this.out = out;
        server = new Server(out);
        Bukkit.setServer(server);
        PluginManager pm = server.getPluginManager();
        if (withVault) {
            JavaPlugin vault = new JavaPlugin();
            vault.init(server, new PluginDescriptionFile(new ByteArrayInputStream("name: Vault".getBytes())), new File(pluginsFolder, "Vault"));
            pm.addPlugin(vault);
            // An economy refuses a negative deposit.
            Economy economy = (name, amount) -> {
                if (amount < 0) {
                    return new EconomyResponse(false);
                }
                balances.merge(name, amount, Double::sum);
                return new EconomyResponse(true);
            };
            server.getServicesManager().register(Economy.class, economy);
        }
        PluginDescriptionFile description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        pm.addPlugin(plugin);
        pm.enablePlugin(plugin);
    }

    /**
     * Runs one console line: kill TYPE [killer], pvp killer victim, op player, balance player,
     * /command [args] run by the console, or player /command [args] run by that player.
     */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                dispatch(server.getConsoleSender(), words);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                dispatch(server.getPlayer(words[0]), Arrays.copyOfRange(words, 1, words.length));
            } else if (words[0].equals("kill")) {
                LivingEntity entity = EntityType.valueOf(words[1].toUpperCase()).getEntityClass().getDeclaredConstructor().newInstance();
                if (words.length > 2) {
                    entity.setKiller(server.getPlayer(words[2]));
                }
                server.getPluginManager().callEvent(new EntityDeathEvent(entity));
            } else if (words[0].equals("pvp")) {
                Player victim = server.getPlayer(words[2]);
                victim.setKiller(server.getPlayer(words[1]));
                server.getPluginManager().callEvent(new PlayerDeathEvent(victim));
            } else if (words[0].equals("op")) {
                server.getPlayer(words[1]).setOp(true);
                out.println("Made " + words[1] + " a server operator");
            } else if (words[0].equals("balance")) {
                out.println(words[1] + " has " + balances.getOrDefault(words[1], 0.0));
            } else {
                out.println("Unknown line. Lines: kill TYPE [killer], pvp killer victim, op player, balance player, [player] /command [args], stop");
            }
        } catch (Exception e) {
            out.println("Cannot run \"" + line + "\": " + e);
        }
    }

    /**
     * Hands a command of plugin.yml to an enabled plug-in, and sends its usage when that returns
     * false.
     */
    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        String name = label.toLowerCase();
        Map<String, Object> command = plugin.getDescription().getCommands().get(name);
        if (command == null || !plugin.isEnabled()) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(String.valueOf(command.get("usage")));
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer host = new StandInServer(new File("plugins"), System.out, !Arrays.asList(args).contains("--without-vault"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                host.handle(line);
            }
        }
    }
}

/*
 * Pays players through the Vault economy when they kill certain mobs or other players, and prints
 * a startup banner to the console. onEnable first resolves the economy provider into the shared
 * static econ, and it only loads the three config holders and registers the listeners if that
 * succeeds. The two death handlers read amounts and message templates from the static fields of
 * Config_Mob and Config_Player, deposit to the killer, and message the killer only when the
 * deposit succeeds. The reload subcommand re-reads the same three configs in place, so the
 * handlers see the new values on the next death.
 */
package org.am;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Advance_Mobmoney extends JavaPlugin implements Listener {

    /**
     * Set by setupEconomy during onEnable and read by both death handlers; it stays null if no
     * provider is found.
     */
    public static Economy econ = null;
    /**
     * Holds the latest deposit result; each handler assigns it before reading it, so no value
     * carries over between events.
     */
    public static EconomyResponse r;

    public void onEnable() {
        // Returning right after disablePlugin skips the config loading and listener registration
        // below, so no handler can run while econ is null.
        if (!setupEconomy()) {
            // Plugin shutdown logic
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        Server server = getServer(); // Create server reference
        ConsoleCommandSender console = server.getConsoleSender(); // Get the console sender
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l#######################"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l# &a&l" + getDescription().getName() + "    &c&l#"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l# &b&lVersion: " + getDescription().getVersion() + "        &c&l#"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l# &e&lAuthor: " + getDescription().getAuthors() + " &c&l#"));
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l#######################"));
        PluginManager pm = getServer().getPluginManager();
        // Configs load before registerEvents, so the first death already sees file values rather
        // than field defaults; each load also writes its file back.
        Config_Mob.loadMessages(this);
        Config.loadMessages(this);
        Config_Player.loadMessages(this);
        pm.registerEvents(this, this);
    }

    /**
     * Returns true only when the Vault plugin is present, an Economy service is registered and its
     * provider is non-null; econ is assigned only on that path.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp
                = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }

    @EventHandler
    public void onEntity(EntityDeathEvent e) {
        // The entity type's enum name, for example CREEPER, substituted for {TYPE} in every
        // template.
        String type = String.valueOf(e.getEntity().getType());
        // Amounts are turned into text once for {MONEY}; the slime amount is converted inline in
        // its own block instead.
        String cavespideramount = String.valueOf(Config_Mob.cavespider_amount);
        String giantamount = String.valueOf(Config_Mob.giant_amount);
        String pigzombieamount = String.valueOf(Config_Mob.pigzombie_amount);
        String guardianamount = String.valueOf(Config_Mob.guardian_amount);
        String spideramount = String.valueOf(Config_Mob.spider_amount);
        String zombieamount = String.valueOf(Config_Mob.zombie_amount);
        String creeperamount = String.valueOf(Config_Mob.creeper_amount);
        String skeletonamount = String.valueOf(Config_Mob.skeleton_amount);
        // This is null when no player caused the death, so each block checks p before using it.
        Player p = e.getEntity().getKiller();
        // These are separate ifs rather than else-ifs, so an entity matching two checks would be
        // paid twice; the subtype exclusions below prevent that.
        if (e.getEntity() instanceof Creeper) {
            if (p != null) {
                // Pays by player name; the int amount is cast to float and then widened to the
                // double the Vault method takes.
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.creeper_amount);
                if (r.transactionSuccess()) {
                    // With the default template and an amount of 5, the player sees "You kill
                    // CREEPER and get 5" in gray, followed by a space and Config.Currency.
                    Config_Mob.sendMessage(p, Config_Mob.creeper.replace("{MONEY}", creeperamount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        // PigZombie is a subtype of Zombie in the Bukkit API, so without this exclusion a pig
        // zombie kill would also pay the zombie amount.
        if (e.getEntity() instanceof Zombie && !(e.getEntity() instanceof PigZombie)) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.zombie_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.zombie.replace("{MONEY}", zombieamount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        if (e.getEntity() instanceof Skeleton) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.skeleton_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.skeleton.replace("{MONEY}", skeletonamount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        // CaveSpider extends Spider, so a cave spider would otherwise be paid here as well as in
        // the cave spider block.
        if (e.getEntity() instanceof Spider && !(e.getEntity() instanceof CaveSpider)) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.spider_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.spider.replace("{MONEY}", spideramount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        if (e.getEntity() instanceof Guardian) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.guardian_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.guardian.replace("{MONEY}", guardianamount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        if (e.getEntity() instanceof PigZombie) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.pigzombie_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.pigzombie.replace("{MONEY}", pigzombieamount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        // MagmaCube extends Slime in the Bukkit API, so magma cube kills are paid the slime amount
        // with the slime template.
        if (e.getEntity() instanceof Slime) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.slime_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.slime.replace("{MONEY}", String.valueOf(Config_Mob.slime_amount)).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        if (e.getEntity() instanceof Giant) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.giant_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.giant.replace("{MONEY}", giantamount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }
        }
        if (e.getEntity() instanceof CaveSpider) {
            if (p != null) {
                r = econ.depositPlayer(p.getName(), (float) Config_Mob.cavespider_amount);
                if (r.transactionSuccess()) {
                    Config_Mob.sendMessage(p, Config_Mob.cavespider.replace("{MONEY}", cavespideramount).replace("{TYPE}", type) + " " + Config.Currency);
                }
            }

        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        // getEntity is the player who died; getKiller is another player only when a player dealt
        // the killing blow.
        Player p = e.getEntity().getKiller();
        // The deposit only runs when a player made the kill.
        if (p != null) {
            r = econ.depositPlayer(p.getName(), (float) Config_Player.player_amount);
            if (r.transactionSuccess()) {
                // The template's USERNAME placeholders take display names and its PLAYER
                // placeholders take account names. For example, the default "{USERNAME_Killer}
                // kill {PLAYER_Killed}" becomes the killer's display name, then "kill", then the
                // victim's account name.
                Config_Player.sendMessage(p, Config_Player.player.replace("{USERNAME_Killed}", e.getEntity().getDisplayName()).replace("{PLAYER_Killed}", e.getEntity().getName()).replace("{USERNAME_Killer}", p.getDisplayName()).replace("{PLAYER_Killer}", p.getName()));
            }
        }
    }

    /**
     * Returns false when the sender lacks the permission, when the command name differs, or when
     * the first argument is not reload. With no arguments it only prints a credit line.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
        String permission = "advance-mobmoney.use";
        if (sender.hasPermission(permission)) {
            if (cmd.getName().equalsIgnoreCase("adv-mob")) {
                if (arg.length == 0) {
                    sender.sendMessage(ChatColor.AQUA + "Made plugin by PluginAuthor In Thailand");
                    return true;
                }
                if (arg[0].equalsIgnoreCase("reload")) {
                    // The confirmation is sent before the reload runs, so it appears even if a
                    // config file fails to save.
                    sender.sendMessage(ChatColor.GREEN + "Reload Complete");
                    // Reloading reassigns the static fields; a key missing from a file keeps the
                    // value currently in memory.
                    Config_Mob.loadMessages(this);
                    Config.loadMessages(this);
                    Config_Player.loadMessages(this);
                    return true;
                }
            }
        }
        return false;
    }
}

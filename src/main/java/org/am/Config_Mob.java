/*
 * Holds the per-mob reward amounts and message templates as static fields that the plugin's death
 * handler reads, and keeps them in sync with mob.yml in the plugin data folder. loadMessages reads
 * each key, falling back to the field's current value, then saveMessages rewrites the whole file
 * from the fields. This fills in missing keys and drops any other content from the file. Until the
 * first load, every amount is 0 and every template is the default.
 */
package org.am;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config_Mob {
/**
 * Templates use & color codes plus the {TYPE} and {MONEY} placeholders, which the death handler
 * fills in.
 */
public static String creeper = "&7You kill {TYPE} and get {MONEY}";
    public static int creeper_amount = 0;
    
    public static String zombie = "&7You kill {TYPE} and get {MONEY}";
    public static int zombie_amount = 0;
    
    public static String skeleton = "&7You kill {TYPE} and get {MONEY}";
    public static int skeleton_amount = 0;
    
    public static String spider = "&7You kill {TYPE} and get {MONEY}";
    public static int spider_amount = 0;
    
    public static String guardian = "&7You kill {TYPE} and get {MONEY}";
    public static int guardian_amount = 0;
    
    public static String pigzombie = "&7You kill {TYPE} and get {MONEY}";
    public static int pigzombie_amount = 0;
    
    public static String slime = "&7You kill {TYPE} and get {MONEY}";
    public static int slime_amount = 0;

    public static String giant = "&7You kill {TYPE} and get {MONEY}";
    public static int giant_amount = 0;
    
    public static String cavespider = "&7You kill {TYPE} and get {MONEY}";
    public static int cavespider_amount = 0;
    
    
    /**
     * An empty message sends nothing; otherwise the & codes are translated into chat colors before
     * sending.
     */
    public static void sendMessage(Player player, String message) {
        if (!message.equals("")){
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
        
    /**
     * Same empty-message rule and color translation, but sent to every online player.
     */
    public static void broadcastMessage(String message) {
        if (!message.equals("")){
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
    

    public static void loadMessages(Advance_Mobmoney plugin) {
        
        File configmobyml = new File(plugin.getDataFolder(), "mob.yml");
        // A missing mob.yml yields an empty configuration, so every getter below returns its
        // fallback.
        FileConfiguration config = YamlConfiguration.loadConfiguration(configmobyml);
        // The fallback is the field's current value, not its initial default, so deleting a key
        // keeps the last loaded value.
        creeper = config.getString("Mob.Creeper.Message", creeper);
        creeper_amount = config.getInt("Mob.Creeper.Amount", creeper_amount);
        zombie = config.getString("Mob.Zombie.Message", zombie);
        zombie_amount = config.getInt("Mob.Zombie.Amount", zombie_amount);
        skeleton = config.getString("Mob.Skeleton.Message", skeleton);
        skeleton_amount = config.getInt("Mob.Skeleton.Amount", skeleton_amount);
        spider = config.getString("Mob.Spider.Message", spider);
        spider_amount = config.getInt("Mob.Spider.Amount", spider_amount);
        guardian = config.getString("Mob.Guardian.Message", guardian);
        guardian_amount = config.getInt("Mob.Guardian.Amount", guardian_amount);
        pigzombie = config.getString("Mob.PigZombie.Message", pigzombie);
        pigzombie_amount = config.getInt("Mob.PigZombie.Amount", pigzombie_amount);
        slime = config.getString("Mob.Slime.Message", slime);
        slime_amount = config.getInt("Mob.Slime.Amount", slime_amount);
        giant = config.getString("Mob.Giant.Message", giant);
        giant_amount = config.getInt("Mob.Giant.Amount", giant_amount);
        cavespider = config.getString("Mob.Cave_Spider.Message", cavespider);
        cavespider_amount = config.getInt("Mob.Cave_Spider.Amount", cavespider_amount);
        // Writing the file straight after reading creates mob.yml on first run, with all nine mob
        // entries.
        saveMessages(configmobyml);
    }
    

    public static void saveMessages(File configmobyml) {
        // A fresh configuration is built, so only these eighteen keys are written and anything
        // else in the file is lost.
        FileConfiguration config = new YamlConfiguration();
        config.set("Mob.Creeper.Message", creeper);
        config.set("Mob.Creeper.Amount", creeper_amount);
        config.set("Mob.Zombie.Message", zombie);
        config.set("Mob.Zombie.Amount", zombie_amount);
        config.set("Mob.Skeleton.Message", skeleton);
        config.set("Mob.Skeleton.Amount", skeleton_amount);
        config.set("Mob.Spider.Message", spider);
        config.set("Mob.Spider.Amount", spider_amount);
        config.set("Mob.Guardian.Message", guardian);
        config.set("Mob.Guardian.Amount", guardian_amount);
        config.set("Mob.PigZombie.Message", pigzombie);
        config.set("Mob.PigZombie.Amount", pigzombie_amount);
        config.set("Mob.Slime.Message", slime);
        config.set("Mob.Slime.Amount", slime_amount);
        config.set("Mob.Giant.Message", giant);
        config.set("Mob.Giant.Amount", giant_amount);
        config.set("Mob.Cave_Spider.Message", cavespider);
        config.set("Mob.Cave_Spider.Amount", cavespider_amount);
        
        try {
            config.save(configmobyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Holds the player-kill reward amount and message template as static fields and keeps them in sync
 * with Player.yml, reading with the current values as fallbacks and then rewriting the file.
 */
package org.am;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config_Player {
    
    /**
     * The default template uses the killer's display name and the victim's account name; the
     * default reward is 30.
     */
    public static String player = "{USERNAME_Killer} kill {PLAYER_Killed}";
    public static int player_amount = 30;
    
    /**
     * Skips empty messages and translates & color codes before sending to the one player.
     */
    public static void sendMessage(Player player, String message) {
        if (!message.equals("")){
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
    
    public static void broadcastMessage(String message) {
        if (!message.equals("")){
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }

    public static void loadMessages(Advance_Mobmoney plugin) {
        File configplayeryml = new File(plugin.getDataFolder(), "Player.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configplayeryml);
        // A missing file or key leaves the current value unchanged.
        player = config.getString("Player.Message", player);
        player_amount = config.getInt("Player.Amount", player_amount);
        saveMessages(configplayeryml);
    }
    
    public static void saveMessages(File configplayeryml) {
        // Only the two keys are written to a fresh configuration, replacing the whole file; an IO
        // failure is just printed.
        FileConfiguration config = new YamlConfiguration();
        config.set("Player.Message", player);
        config.set("Player.Amount", player_amount);
        try {
            config.save(configplayeryml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

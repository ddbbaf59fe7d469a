package org.am;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Static currency name, appended after each mob reward message, loaded from config.yml.
 */
public class Config {
    
    public static String Currency = "Coins";
    
    /**
     * Same pattern as the other files: a missing key keeps the current value, then the file is
     * rewritten with it.
     */
    public static void loadMessages(Advance_Mobmoney plugin) {
        File configyml = new File(plugin.getDataFolder(), "config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configyml);
        Currency = config.getString("Currency", Currency);
        saveMessages(configyml);
    }
    
    public static void saveMessages(File configyml) {
        FileConfiguration config = new YamlConfiguration();
        config.set("Currency", Currency);
        try {
            config.save(configyml);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private record Handler(Listener listener, Method method, JavaPlugin plugin) {
    }

    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void addPlugin(JavaPlugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Runs onEnable even when already enabled; Bukkit skips a plug-in that is.
     */
    public void enablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(true);
        plugin.onEnable();
    }

    /**
     * Only logs and clears the flag; Bukkit also calls onDisable and unregisters the plug-in's
     * listeners.
     */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.getLogger().info("Disabling " + plugin.getDescription().getName());
        plugin.setEnabled(false);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(listener, method, plugin));
            }
        }
    }

    /**
     * Each handler of an enabled plug-in whose parameter type accepts the event receives it.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Handler handler : handlers) {
            if (handler.plugin().isEnabled() && handler.method().getParameterTypes()[0].isInstance(event)) {
                handler.method().invoke(handler.listener(), event);
            }
        }
    }
}

// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);
}

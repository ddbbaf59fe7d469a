// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * Prints messages as they are and holds every permission.
 */
public class ConsoleCommandSender implements CommandSender {

    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}

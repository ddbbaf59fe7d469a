// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit;

public class Bukkit {

    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static int broadcastMessage(String message) {
        return server.broadcastMessage(message);
    }
}

// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.entity;

/**
 * As on a real server, a PigZombie is also a Zombie.
 */
public class PigZombie extends Zombie {
}

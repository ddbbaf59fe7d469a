// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.entity;

/**
 * As on a real server, a CaveSpider is also a Spider.
 */
public class CaveSpider extends Spider {
}

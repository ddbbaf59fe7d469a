// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * As on a real server, a player's death is also an entity's death.
 */
public class PlayerDeathEvent extends EntityDeathEvent {

    public PlayerDeathEvent(Player player) {
        super(player);
    }

    public Player getEntity() {
        return (Player) super.getEntity();
    }
}

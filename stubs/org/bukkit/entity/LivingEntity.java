// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.entity;

public class LivingEntity {

    private Player killer;

    /**
     * The player who made the kill, or null when no player did.
     */
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public EntityType getType() {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == getClass()) {
                return type;
            }
        }
        return null;
    }
}

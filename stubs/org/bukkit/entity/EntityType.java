// Stand-in for the Bukkit API, which is not served here; see stubs/standin/StandInServer.
package org.bukkit.entity;

/**
 * Only ten types here, far fewer than Bukkit's list.
 */
public enum EntityType {
    CREEPER(Creeper.class),
    ZOMBIE(Zombie.class),
    SKELETON(Skeleton.class),
    SPIDER(Spider.class),
    CAVE_SPIDER(CaveSpider.class),
    GUARDIAN(Guardian.class),
    PIG_ZOMBIE(PigZombie.class),
    SLIME(Slime.class),
    GIANT(Giant.class),
    PLAYER(Player.class);

    private final Class<? extends LivingEntity> entityClass;

    EntityType(Class<? extends LivingEntity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends LivingEntity> getEntityClass() {
        return entityClass;
    }
}

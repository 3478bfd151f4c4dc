// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType { PLAYER, ARROW, FIREBALL, SKELETON, GHAST, BLAZE, WITCH }

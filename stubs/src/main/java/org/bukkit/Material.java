// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, BOW, MONSTER_EGG }

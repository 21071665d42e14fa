// Stand-in for the Bukkit API: the materials the plugin names.
package org.bukkit;

public enum Material {
    AIR, MUSHROOM_STEW,
    OAK_SIGN, BIRCH_SIGN, SPRUCE_SIGN, JUNGLE_SIGN, ACACIA_SIGN, DARK_OAK_SIGN,
    OAK_WALL_SIGN, BIRCH_WALL_SIGN, SPRUCE_WALL_SIGN, JUNGLE_WALL_SIGN, ACACIA_WALL_SIGN, DARK_OAK_WALL_SIGN
}

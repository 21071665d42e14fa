// Stand-in for the Bukkit API: a place; the stand-in server keeps no coordinates.
package org.bukkit;

public class Location {
}

/*
 * Converts ampersand color codes in chat text to their section-sign form.
 */
package me.DranoNor.SoupLegend.utils;

import org.bukkit.ChatColor;

public class Utils {

    public static String chat(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);}

}

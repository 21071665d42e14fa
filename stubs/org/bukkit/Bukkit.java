// Stand-in for the Bukkit API: its static entry point.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static PluginManager pluginManager;

    public static PluginManager getPluginManager() { return pluginManager; }

    /** Set by each stand-in server as it starts. */
    public static void setPluginManager(PluginManager manager) { pluginManager = manager; }
}

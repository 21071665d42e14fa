/*
 * Plugin entry point. On enable it writes default config values, binds the two command executors
 * and registers the listener, in that order, so the config exists before any handler reads it.
 */
package me.DranoNor.SoupLegend;

import me.DranoNor.SoupLegend.Listeners.Listeners;
import me.DranoNor.SoupLegend.commands.SL;
import me.DranoNor.SoupLegend.commands.Soup;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        loadConfig();
        registerCmds();
        new Listeners(this);
    }

    @Override
    public void onDisable() {
    }

    public void loadConfig() {
        // Copying defaults and then saving adds any missing keys to the config file on disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void registerCmds() {
        this.getCommand("soup").setExecutor(new Soup(this));
        this.getCommand("sl").setExecutor(new SL(this));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        return false;
    }
}

// Stand-in for the Bukkit API: a plugin's base class, with its config.yml and its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File configFile;
    private FileConfiguration config;

    /** Called by the stand-in server as it loads the plugin. */
    public final void init(File dataFolder, Collection<String> commandNames) {
        configFile = new File(dataFolder, "config.yml");
        commandNames.forEach(name -> commands.put(name, new PluginCommand(this)));
    }

    public void onEnable() { }

    public void onDisable() { }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    /** Null for a command that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder again, over the one bundled with the plugin. */
    public void reloadConfig() {
        try {
            config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

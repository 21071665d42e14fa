// Stand-in for the Bukkit API: how a config is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    private boolean copyDefaults;

    /** True makes save() write the default of each key the file lacks. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public boolean copyDefaults() { return copyDefaults; }
}

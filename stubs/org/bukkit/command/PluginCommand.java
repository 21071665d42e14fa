// Stand-in for the Bukkit API: a command that plugin.yml declares.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    /** The owning plugin runs the command until another executor is set. */
    public PluginCommand(Plugin owner) { executor = owner; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public CommandExecutor getExecutor() { return executor; }
}

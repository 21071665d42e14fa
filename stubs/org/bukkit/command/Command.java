// Stand-in for the Bukkit API: a command, found by name here.
package org.bukkit.command;

public abstract class Command {
}

/*
 * Runs the sl command. With no arguments it shows a help list to players with the help, admin or
 * wildcard permission. The reload subcommand rereads the config. The createsign subcommand turns
 * the sign the player looks at into a soup sign by writing colored text on its first and third
 * lines. Failed permission checks send the configurable deny message.
 */
package me.DranoNor.SoupLegend.commands;

import me.DranoNor.SoupLegend.Main;
import me.DranoNor.SoupLegend.utils.Utils;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SL implements CommandExecutor {

    /**
     * Static, so every SL instance shares the plugin passed to the most recent constructor.
     */
    static Main plugin;
    public SL(Main main) {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (label.equalsIgnoreCase("sl")) {
            if (args.length == 0) {
                // Help lines go only to players; a permitted console sender gets no reply.
                if (sender.hasPermission("souplegend.help") || sender.hasPermission("souplegend.admin") || sender.hasPermission("souplegend.*")) {
                    if (sender instanceof Player) {
                        sender.sendMessage(Utils.chat("&b&l--&a&lSoup Legend&b&l--"));
                        sender.sendMessage(Utils.chat("&bCommands"));
                        sender.sendMessage(Utils.chat("&a/sl &7Soup Legend help menu"));
                        sender.sendMessage(Utils.chat("&a/sl reload &7Reloads the config"));
                        sender.sendMessage(Utils.chat("&a/soup &7Fills all emtpy slots in inventory with soup"));
                        sender.sendMessage(Utils.chat("&a/sl createsign &7Makes target sign a soup sign"));
                    }
                } else if (!sender.hasPermission("souplegend.help") && !sender.hasPermission("souplegend.admin")) {
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("Deny permission message")));
                }
            } else if (args.length == 1) {
                // The listener and the soup command read values on every use, so reloaded values
                // apply immediately.
                if (args[0].equalsIgnoreCase("reload") && (sender.hasPermission("souplegend.admin") || sender.hasPermission("souplegend.*"))) {

                    plugin.reloadConfig();
                    sender.sendMessage(Utils.chat("&aSuccessfully reloaded the config"));
                } else if (args[0].equalsIgnoreCase("createsign") && (sender.hasPermission("souplegend.sign.create") || sender.hasPermission("souplegend.*"))) {
                    if (sender instanceof Player) {
                        if (plugin.getConfig().getBoolean("Enable soup signs")) {
                            Player player = (Player) sender;

                                // getTargetBlock with a null set treats only air as see-through
                                // and looks up to five blocks away. That block must be one of the
                                // twelve sign types, and the world must not be disabled.
                                if ((player.getTargetBlock(null, 5).getType() == Material.OAK_SIGN || player.getTargetBlock(null, 5).getType() == Material.DARK_OAK_SIGN || player.getTargetBlock(null, 5).getType() == Material.BIRCH_SIGN || player.getTargetBlock(null, 5).getType() == Material.SPRUCE_SIGN || player.getTargetBlock(null, 5).getType() == Material.ACACIA_SIGN || player.getTargetBlock(null, 5).getType() == Material.JUNGLE_SIGN || player.getTargetBlock(null, 5).getType() == Material.OAK_WALL_SIGN || player.getTargetBlock(null, 5).getType() == Material.DARK_OAK_WALL_SIGN || player.getTargetBlock(null, 5).getType() == Material.BIRCH_WALL_SIGN || player.getTargetBlock(null, 5).getType() == Material.SPRUCE_WALL_SIGN || player.getTargetBlock(null, 5).getType() == Material.ACACIA_WALL_SIGN || player.getTargetBlock(null, 5).getType() == Material.JUNGLE_WALL_SIGN) && !plugin.getConfig().getList("Disabled worlds").contains(player.getWorld().getName())) {
                                    Sign sign = (Sign) player.getTargetBlock(null, 5).getState();
                                    // Ampersand codes are translated so the stored lines match the
                                    // section-sign text the listener compares.
                                    sign.setLine(0, Utils.chat("&7&l[&b&lSoup Legend&7&l]"));
                                    sign.setLine(2, Utils.chat("&a&lSoup"));
                                    // update writes the changed lines from the block state back to
                                    // the world.
                                    sign.update();
                                } else if (plugin.getConfig().getList("Disabled worlds").contains(player.getWorld().getName())) {
                                    player.sendMessage(Utils.chat("&cSoup legend is disabled in this world!"));
                                }

                        } else {
                            sender.sendMessage(Utils.chat("&cSoup signs are disabled!"));
                        }
                    }
                } else {
                    // Only senders without admin get the deny message; admins sending an unknown
                    // subcommand get no reply.
                    if (!sender.hasPermission("souplegend.admin")) {
                        sender.sendMessage(Utils.chat(plugin.getConfig().getString("Deny permission message")));
                    }
                }
            }
            // Returning true for any argument count stops Bukkit from printing the usage text.
            return true;
        }
        return false;
    }
}

/*
 * Runs the soup command, which fills every empty inventory slot of a permitted player with the
 * configured soup item. A per-player cooldown holds the millisecond time of the last use in
 * memory. It is skipped when cooldowns are off, when the player has the bypass permission, or when
 * the player is an op and op bypass is allowed.
 */
package me.DranoNor.SoupLegend.commands;

import java.util.HashMap;

import me.DranoNor.SoupLegend.Main;
import me.DranoNor.SoupLegend.utils.Utils;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Soup implements CommandExecutor {

    static Main plugin;
    public Soup(Main main) {
        plugin = main;
    }

    /**
     * Keyed by player name; entries are only added or overwritten.
     */
    HashMap<String, Long>cooldown = new HashMap<String, Long>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (label.equalsIgnoreCase("soup")) {
            if (sender.hasPermission("souplegend.soup") || sender.hasPermission("souplegend.*")) {
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    if (!plugin.getConfig().getList("Disabled worlds").contains(player.getWorld().getName())) {
                        // && binds tighter than ||, so this reads as (op and op bypass allowed) or
                        // cooldown disabled or bypass permission; this path does not touch the
                        // map.
                        if (player.isOp() && plugin.getConfig().getBoolean("Allow OP bypass cooldown") || !plugin.getConfig().getBoolean("Enable soup command cooldown") || player.hasPermission("souplegend.bypasscooldown")) {
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("Soup command message")));
                            // Adds one item per call until firstEmpty returns -1, meaning no empty
                            // slot is left.
                            while(player.getInventory().firstEmpty() != -1) {
                                player.getInventory().addItem(new ItemStack(Material.valueOf(plugin.getConfig().getString("Soup item")), 1));
                            }
                        } else if (cooldown.containsKey(player.getName())){
                            // Works in whole seconds. A last use at 1,000,000 ms is 1000 s, and
                            // adding a 30 s cooldown gives 1030. At 1,010,500 ms the current time
                            // is 1010 s, so 20 s remain and the message shows 20.
                            if (((cooldown.get(player.getName()) / 1000) + plugin.getConfig().getInt("Soup command cooldown in seconds")) - (System.currentTimeMillis() / 1000) > 0) {
                                long cooldownTime = ((cooldown.get(player.getName()) / 1000) + plugin.getConfig().getInt("Soup command cooldown in seconds")) - (System.currentTimeMillis() / 1000);
                                player.sendMessage(Utils.chat(plugin.getConfig().getString("Soup on cooldown message").replace("<cooldown>", String.valueOf(cooldownTime))));

                            } else {
                                // The timestamp is reset only when a refill actually happens.
                                cooldown.put(player.getName(), System.currentTimeMillis());
                                player.sendMessage(Utils.chat(plugin.getConfig().getString("Soup command message")));
                                while(player.getInventory().firstEmpty() != -1) {
                                    player.getInventory().addItem(new ItemStack(Material.valueOf(plugin.getConfig().getString("Soup item")), 1));
                                }
                            }
                        } else {
                            cooldown.put(player.getName(), System.currentTimeMillis());
                            player.sendMessage(Utils.chat(plugin.getConfig().getString("Soup command message")));
                            while(player.getInventory().firstEmpty() != -1) {
                                player.getInventory().addItem(new ItemStack(Material.valueOf(plugin.getConfig().getString("Soup item")), 1));
                            }
                        }


                    } else {
                        sender.sendMessage(Utils.chat("&cSoup legend is disabled in this world!"));

                    }
                    return true;
                }
            }
            // Players without the soup permission get the deny message; a non-player sender that
            // holds it falls through to return false.
            if (!sender.hasPermission("souplegend.soup")) {
                if (sender instanceof Player) {
                    sender.sendMessage(Utils.chat(plugin.getConfig().getString("Deny permission message")));
                }
                return true;
            }
        }
        return false;
    }
}

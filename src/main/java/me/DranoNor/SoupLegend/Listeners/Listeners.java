/*
 * Handles right clicks for soup healing and soup signs. Holding the configured item heals the
 * player by the configured amount, capped at 20, and then empties the held stack. Right-clicking a
 * sign whose first and third lines match the createsign text makes the player run the soup
 * command. Every setting is read from the config on each event, so a reload applies at once.
 */
package me.DranoNor.SoupLegend.Listeners;

import me.DranoNor.SoupLegend.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener {

    private Main plugin;
    /**
     * Registers itself with the plugin manager, so constructing the instance is what starts event
     * delivery.
     */
    public Listeners(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerClicks(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        final Action action = event.getAction();
        final ItemStack item = event.getItem();

        // Both right-click actions count, and the world name must not be in the Disabled worlds
        // list; item is null when the hand is empty.
        if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && !plugin.getConfig().getList("Disabled worlds").contains(player.getWorld().getName()) && item != null) {

            // Material.valueOf throws IllegalArgumentException if the configured name is not an
            // exact enum constant.
            if (item.getType() == Material.valueOf(plugin.getConfig().getString("Soup item"))) {
                if ((player.hasPermission("souplegend.consume") || player.hasPermission("souplegend.*")) && player.getHealth() < 20.0) {
                    // With a healing amount of 7, health 15 gives 22, so health is set to 20;
                    // health 10 becomes 17.
                    if (player.getHealth() + plugin.getConfig().getInt("Soup healing amount") >= 20.0) {
                        player.setHealth(20.0D);
                    } else {
                        player.setHealth(player.getHealth() + plugin.getConfig().getInt("Soup healing amount"));
                    }
                    if (plugin.getConfig().getList("Disabled worlds").contains(player.getWorld().getName())) {
                        player.sendMessage("disabled");
                    }
                    // Setting the amount to zero removes the whole held stack, not one item.
                    item.setAmount(0);
                    if (plugin.getConfig().getBoolean("Enable soup consume sound")) {
                        player.playSound(player.getLocation(),
                                Sound.valueOf(plugin.getConfig().getString("Soup consume sound")), 2.0f, 1.0f);
                    }
                }
            }
        }

        if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
            Block block = event.getClickedBlock();
            if (block.getType() == Material.OAK_SIGN || block.getType() == Material.BIRCH_SIGN || block.getType() == Material.DARK_OAK_SIGN || block.getType() == Material.SPRUCE_SIGN || block.getType() == Material.ACACIA_SIGN || block.getType() == Material.JUNGLE_SIGN || block.getType() == Material.OAK_WALL_SIGN || block.getType() == Material.BIRCH_WALL_SIGN || block.getType() == Material.SPRUCE_WALL_SIGN || block.getType() == Material.DARK_OAK_WALL_SIGN || block.getType() == Material.ACACIA_WALL_SIGN || block.getType() == Material.JUNGLE_WALL_SIGN) {
                if (plugin.getConfig().getBoolean("Enable soup signs")) {
                    if (!plugin.getConfig().getList("Disabled worlds").contains(player.getWorld().getName())) {
                        if (player.hasPermission("souplegend.sign.use") || player.hasPermission("souplegend.*")) {
                            Sign sign = (Sign) block.getState();
                            // These section-sign codes equal what Utils.chat makes from the
                            // ampersand text that createsign writes, so signs made that way match.
                            if (sign.getLine(0).equalsIgnoreCase("§7§l[§b§lSoup Legend§7§l]")) {
                                if (sign.getLine(2).equalsIgnoreCase("§a§lSoup")) {
                                    player.performCommand("soup");
                                }
                            }

                        }
                    }
                }
            }

        }

    }
}

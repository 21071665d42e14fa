// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

    String getName();

    boolean isOp();

    World getWorld();

    Location getLocation();

    double getHealth();

    void setHealth(double health);

    PlayerInventory getInventory();

    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean performCommand(String command);
}

// Stand-in for a Bukkit server's player and its 36-slot inventory, whose slot 0 is the hand; prints
// each message and sound it gets.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory {

    private final StandInServer server;
    private final String name;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final ItemStack[] slots = new ItemStack[36];
    public boolean op;
    public World world = () -> "world";
    public Block target = new StandInBlock(Material.AIR);
    public double health = 20;

    public StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    /** A block action clicks the block looked at. */
    public void click(Action action) throws Exception {
        server.callEvent(new PlayerInteractEvent(this, action, inHand(), action.name().endsWith("BLOCK") ? target : null));
    }

    public ItemStack inHand() { return isEmpty(0) ? null : slots[0]; }

    public boolean isEmpty(int slot) { return slots[slot] == null || slots[slot].getAmount() == 0; }

    public String getName() { return name; }

    public boolean isOp() { return op; }

    /** An op holds every permission, as on a server where the plugin declares none. */
    public boolean hasPermission(String permission) { return op || permissions.contains(permission); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + ": " + message);
    }

    public World getWorld() { return world; }

    public Location getLocation() { return new Location(); }

    public double getHealth() { return health; }

    public void setHealth(double health) { this.health = health; }

    public PlayerInventory getInventory() { return this; }

    /**
     * Both arguments are ignored and the set target is returned, unlike Bukkit, which traces the
     * player's line of sight up to maxDistance through the given materials.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return target; }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println(name + " hears " + sound);
    }

    public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

    public int firstEmpty() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (isEmpty(slot)) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Items only go into empty slots and never join a partial stack of the same type, unlike
     * Bukkit, which fills matching stacks first.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            if (firstEmpty() == -1) {
                left.put(i, items[i]);
            } else {
                slots[firstEmpty()] = items[i];
            }
        }
        return left;
    }
}

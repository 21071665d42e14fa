// Stand-in for the Bukkit API: a player's inventory.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    /** -1 when no slot is empty. */
    int firstEmpty();

    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}

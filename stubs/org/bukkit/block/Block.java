// Stand-in for the Bukkit API: a block.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    Material getType();

    /** A copy; its changes reach the block only through update(). */
    BlockState getState();
}

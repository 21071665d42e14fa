// Stand-in for a Bukkit server's block, and for the copy of its state that getState() gives.
package standin;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public class StandInBlock implements Block, Sign {

    private final Material type;
    public final String[] lines = {"", "", "", ""};
    /** The block that this state is a copy of; null for a block. */
    private StandInBlock block;

    public StandInBlock(Material type) { this.type = type; }

    public Material getType() { return type; }

    public BlockState getState() {
        StandInBlock state = new StandInBlock(type);
        state.block = this;
        System.arraycopy(lines, 0, state.lines, 0, 4);
        return state;
    }

    public String getLine(int index) { return lines[index]; }

    public void setLine(int index, String line) { lines[index] = line; }

    public boolean update() {
        System.arraycopy(lines, 0, block.lines, 0, 4);
        return true;
    }
}

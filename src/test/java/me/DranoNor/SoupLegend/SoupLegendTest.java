/*
 * Drives the plugin end to end: before each test a new StandInServer loads and enables it in a
 * JUnit temporary folder, and a StandInPlayer named Steve issues commands or clicks. Assertions
 * read back the player's messages, slots, health and sounds, and the lines of targeted signs.
 * Config changes edit the config.yml that enabling wrote, then make the plugin reread it.
 */
package me.DranoNor.SoupLegend;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInBlock;
import standin.StandInPlayer;
import standin.StandInServer;

/** Loads the plugin through the stand-in server, as a server does, and acts as a player. */
class SoupLegendTest {

    @TempDir
    File folder;
    StandInServer server;
    StandInPlayer player;
    Path config;

    @BeforeEach
    void load() throws Exception {
        server = new StandInServer(folder);
        player = new StandInPlayer(server, "Steve");
        // The folder name comes from plugin.yml; the file exists only because enabling saved it.
        config = folder.toPath().resolve("plugins/SoupLegend/config.yml");
    }

    static String read(Path path) throws Exception {
        return new String(Files.readAllBytes(path), "UTF-8");
    }

    void set(String key, String value) throws Exception {
        // The key is used as a regular expression, and the rest of each matching line is replaced.
        Files.write(config, read(config).replaceAll(key + ":.*", key + ": " + value).getBytes("UTF-8"));
    }

    /** The last message that the command sends the player. */
    String run(String command) {
        player.performCommand(command);
        // If the command sends nothing, this returns an earlier message, or throws when there is
        // none.
        return player.messages.get(player.messages.size() - 1);
    }

    void hold(Material type) {
        player.slots[0] = new ItemStack(type, 1);
    }

    @Test
    void enabling() throws Exception {
        String defaults = read(Paths.get("src/main/resources/config.yml"));
        assertEquals(defaults, read(config));
        // With the file cut to one key, a new server on the same folder must keep 2 and write back
        // every other default line.
        Files.write(config, "Soup healing amount: 2".getBytes());
        new StandInServer(folder);
        assertEquals(defaults.replace("amount: 6", "amount: 2"), read(config));
    }

    @Test
    void soup() {
        player.permissions.add("souplegend.soup");
        player.slots[3] = new ItemStack(Material.OAK_SIGN, 1);
        assertEquals("§aSoup!", run("soup"));
        // The sign in slot 3 stays, and every empty slot of the 36 gets stew.
        for (int slot = 0; slot < 36; slot++) {
            assertEquals(slot == 3 ? Material.OAK_SIGN : Material.MUSHROOM_STEW, player.slots[slot].getType());
        }
    }

    @Test
    void soupRules() throws Exception {
        assertEquals("§cNo permission", run("soup"));
        player.permissions.add("souplegend.soup");
        run("soup");
        Arrays.fill(player.slots, null);
        // The emptied slots show whether the refused run still gave soup; both 29 and 30 are
        // accepted, since time passes between runs.
        assertTrue(run("soup").matches("§cWait (29|30) seconds"));
        assertEquals(0, player.firstEmpty());
        player.op = true;
        run("soup");
        assertEquals(-1, player.firstEmpty());
        set("Disabled worlds", "[world]");
        // The edit on disk has no effect until the config is reread; world is the name
        // StandInPlayer reports.
        server.plugin.reloadConfig();
        assertEquals("§cSoup legend is disabled in this world!", run("soup"));
    }

    @Test
    void help() {
        player.permissions.add("souplegend.help");
        assertEquals("§a/sl createsign §7Makes target sign a soup sign", run("sl"));
    }

    @Test
    void reload() throws Exception {
        player.op = true;
        set("Soup command message", "changed");
        run("sl reload");
        assertEquals("changed", run("soup"));
    }

    @Test
    void createsign() {
        player.permissions.add("souplegend.sign.create");
        StandInBlock sign = new StandInBlock(Material.SPRUCE_WALL_SIGN);
        player.target = sign;
        player.performCommand("sl createsign");
        assertArrayEquals(new String[] {"§7§l[§b§lSoup Legend§7§l]", "", "§a§lSoup", ""}, sign.lines);
    }

    @Test
    void slRules() throws Exception {
        assertEquals("§cNo permission", run("sl"));
        player.op = true;
        set("Enable soup signs", "false");
        server.plugin.reloadConfig();
        assertEquals("§cSoup signs are disabled!", run("sl createsign"));
    }

    @Test
    void rightClickSoup() throws Exception {
        player.permissions.add("souplegend.consume");
        player.health = 10;
        hold(Material.MUSHROOM_STEW);
        player.click(Action.RIGHT_CLICK_AIR);
        // With the default healing of 6, health goes from 10 to 16, and the single stew is used
        // up.
        assertEquals(16, player.health);
        assertNull(player.inHand());
        assertEquals(Arrays.asList(Sound.ENTITY_GENERIC_EAT), player.sounds);
    }

    @Test
    void rightClickRules() throws Exception {
        player.health = 17;
        hold(Material.MUSHROOM_STEW);
        player.click(Action.RIGHT_CLICK_AIR);
        player.permissions.add("souplegend.consume");
        hold(Material.OAK_SIGN);
        player.click(Action.RIGHT_CLICK_AIR);
        // The stew clicked without souplegend.consume and the held sign must both leave health at
        // 17.
        assertEquals(17, player.health);
        hold(Material.MUSHROOM_STEW);
        player.click(Action.RIGHT_CLICK_AIR);
        // 17 + 6 = 23 is capped at 20.
        assertEquals(20, player.health);
    }

    @Test
    void rightClickSoupSign() throws Exception {
        player.op = true;
        for (String line : new String[] {"[Soup Legend]", "§7§l[§b§lSoup Legend§7§l]"}) {
            StandInBlock sign = new StandInBlock(Material.OAK_SIGN);
            sign.lines[0] = line;
            sign.lines[2] = "§a§lSoup";
            player.target = sign;
            player.click(Action.RIGHT_CLICK_BLOCK);
        }
        // Only one message in total: one of the two first lines gives soup and the other sends
        // nothing.
        assertEquals(Arrays.asList("§aSoup!"), player.messages);
    }
}

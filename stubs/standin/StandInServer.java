// Stand-in for a Bukkit server and its console: loads the plugin that plugin.yml on the classpath
// names, runs its commands and calls its event handlers; each starts empty. main() is the console:
// the server folder, one player (name as second argument) and what it does from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {

    public final JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();

    /** Loads and enables the plugin, with serverFolder/plugins/<name>/ as its data folder. */
    public StandInServer(File serverFolder) throws Exception {
        Bukkit.setPluginManager(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(new File(serverFolder, "plugins/" + description.get("name")),
                ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    /**
     * The plugin argument is ignored and listeners stay for the server's life, unlike Bukkit,
     * which drops a plugin's handlers when it is disabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /** Runs each registered @EventHandler method whose parameter takes the event. */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public methods are searched, and the first parameter is read without
                // checking the count. Bukkit also finds non-public handlers declared in the
                // listener's class and skips methods without exactly one event parameter. Here an
                // exception from a handler reaches the caller instead of being logged.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** Runs a command line, without its slash; sends the usage when the executor returns false. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        // Only names that plugin.yml lists are found, unlike Bukkit, which also resolves declared
        // aliases.
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("/" + words[0]);
        }
        return command != null;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "target/server"));
        StandInPlayer player = new StandInPlayer(server, args.length > 1 ? args[1] : "Steve");
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) { System.out.println("console: " + message); }

            public boolean hasPermission(String name) { return true; }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop"); ) {
            String[] words = line.split(" +");
            try {
                if (line.startsWith("/")) {
                    player.performCommand(line.substring(1));
                } else if (words[0].equals("console")) {
                    server.dispatchCommand(console, line.substring(8));
                } else if (line.matches("op|deop")) {
                    player.op = line.equals("op");
                } else if (words[0].equals("perm")) {
                    player.permissions.add(words[1]);
                } else if (words[0].equals("world")) {
                    player.world = () -> words[1];
                } else if (words[0].equals("health")) {
                    player.health = Double.parseDouble(words[1]);
                } else if (words[0].equals("hold")) {
                    player.slots[0] = new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                } else if (words[0].equals("look")) {
                    player.target = new StandInBlock(Material.valueOf(words[1]));
                } else if (line.matches("(right|left) (air|block)")) {
                    player.click(Action.valueOf(line.toUpperCase().replace(" ", "_CLICK_")));
                } else if (line.equals("show")) {
                    Map<Material, Integer> slots = new TreeMap<>();
                    for (int slot = 0; slot < 36; slot++) {
                        if (!player.isEmpty(slot)) {
                            slots.merge(player.slots[slot].getType(), 1, Integer::sum);
                        }
                    }
                    ItemStack hand = player.inHand();
                    System.out.println("health " + player.health + "; hand " + (hand == null ? "empty" : hand.getAmount() + " " + hand.getType())
                            + "; slots " + slots + "; " + player.target.getType() + " " + Arrays.toString(((StandInBlock) player.target).lines));
                } else {
                    System.out.println("Type /<command> [args], console <command> [args], op, deop, perm <node>, world <name>,"
                            + " health <n>, hold <MATERIAL> [amount], look <MATERIAL>, right|left air|block, show or stop");
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        server.plugin.onDisable();
    }
}

// Stand-in for the Minecraft server (host program), with the example start in main.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final Map<String, Player> online = new LinkedHashMap<>();
    final ConsoleCommandSender console = new ConsoleCommandSender();
    final PluginManager pluginManager = new PluginManager();

    public Server() {
        Bukkit.server = this;
    }

    public Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The map lookup is case-sensitive, while Bukkit's getPlayerExact ignores case.
     */
    public Player getPlayerExact(String name) {
        return online.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return online.values();
    }

    /**
     * This join exists only here. It fires the pre-login event, and only when no kick message was
     * set does it record the player and fire the join event. It returns that message or null.
     */
    public String join(Player player) throws ReflectiveOperationException {
        AsyncPlayerPreLoginEvent preLogin = new AsyncPlayerPreLoginEvent(player.getName(), player.getAddress().getAddress());
        pluginManager.fire(preLogin);
        if (preLogin.kickMessage == null) {
            online.put(player.getName(), player);
            pluginManager.fire(new PlayerJoinEvent(player));
        }
        return preLogin.kickMessage;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Player steve = new Player("Steve", "127.0.0.1", "chroneen.join", "chroneen.admin.join", "chroneenbook.reload");
        server.join(steve);
        System.out.println("Second login refused: " + server.join(new Player("Steve", "127.0.0.2")));
        plugin.onCommand(steve, new Command("chroneencore"), "chroneencore", new String[] {"reload"});
        plugin.onDisable();
    }
}

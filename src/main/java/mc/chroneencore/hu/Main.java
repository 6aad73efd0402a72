/*
 * Runs the plugin: on enable it prints a banner to the console, registers itself and two join
 * listeners, publishes the instance, writes the default config and may start metrics, and on
 * disable it prints the banner again. Two pre-login handlers turn away a login whose name matches
 * a player already online, using the configured Kick message. A chroneencore command reloads the
 * config. Every player-facing text is read from the config, with '&' swapped for the '§' colour
 * sign. The listeners reach the config through getInstance, which stays null until onEnable sets
 * it.
 */
package mc.chroneencore.hu;

import fr.xephi.authme.api.v3.AuthMeApi;

import mc.chroneencore.hu.event.FixJoin;
import mc.chroneencore.hu.event.StaffNotify;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {

    /**
     * Both fields are captured once, when the plugin object is built; the console feeds both
     * banners, and the description supplies the version for the reload reply.
     */
    ConsoleCommandSender console = getServer().getConsoleSender();
    PluginDescriptionFile file = getDescription();

    AuthMeApi auth;

    /**
     * Set in onEnable and returned by getInstance; null before that.
     */
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        Bukkit.getServer().getLogger().info("ChroneenCore sikeresen elindult!");
        console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
        console.sendMessage("§cFile: §eChroneenCore");
        console.sendMessage("§cVersion: §e4.0");
        console.sendMessage("§cAuthor: §eExampleAuthor");
        console.sendMessage("§cMain: §emc.chroneencore.hu.Main");
        console.sendMessage("§cDiscord: §ediscord.example");
        console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
        getServer().getPluginManager().registerEvents(this,this);
        getServer().getPluginManager().registerEvents(new FixJoin(),this);
        getServer().getPluginManager().registerEvents(new StaffNotify(),this);
        // The listeners read the config through this reference when their events fire, so it has
        // to be set during enable.
        instance =this;
        // Writes the bundled config file only if none exists yet.
        saveDefaultConfig();
        this.saveDefaultConfig();
        // A missing metrics key counts as true, so metrics run unless the key is set to false.
        if (this.getConfig().getBoolean("metrics",true)) {
            new MetricsLite(this, 13292);
        }
    }
    @Override
    public void onDisable() {
        Bukkit.getServer().getLogger().info("ChroneenCore sikeresen leállt!");
        console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
        console.sendMessage("§cFile: §eChroneenCore");
        console.sendMessage("§cVersion: §e4.0");
        console.sendMessage("§cAuthor: §eExampleAuthor");
        console.sendMessage("§cMain: §emc.chroneencore.hu.Main");
        console.sendMessage("§cDiscord: §ediscord.example");
        console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
    }

    /**
     * Looks up an online player with the exact name of the incoming login. If there is one, the
     * login is refused. When that player holds chroneen.join, they are told someone used their
     * account, and every online holder of chroneen.admin.join gets Account-hack-alert.
     */
    @EventHandler
    public void OnJoinFirst(AsyncPlayerPreLoginEvent e) {
        Player player = Bukkit.getServer().getPlayerExact(e.getName());
        if (player == null){
            return;
        }
        if (player.isOnline()) {
            e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,getConfig().getString("Kick").replace('&','§'));
            if (player.hasPermission("chroneen.join")){
                player.sendMessage(getConfig().getString("Valaki-csatloakozott-a-karaktereddel").replace('&','§'));
                for (Player pl : Bukkit.getServer().getOnlinePlayers()){
                    if (pl.hasPermission("chroneen.admin.join")){
                        // %cím% becomes the string form of the connecting InetAddress, and %ember%
                        // becomes the online player's name.
                        pl.sendMessage(getConfig().getString("Account-hack-alert").replace('&','§').replace("%cím%",""+e.getAddress()).replace("%ember%",player.getName()));
                    }
                }
            }
        }
    }

    /**
     * Runs at HIGHEST priority, so after OnJoinFirst, and repeats the check with the lowercased
     * name: a login as "Steve" looks up "steve".
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreLogin(AsyncPlayerPreLoginEvent event) {
        Player player = Bukkit.getServer().getPlayerExact(event.getName().toLowerCase());
        if (player == null){
            return;
        }
        if (player.isOnline()) {
            event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,getConfig().getString("Kick").replace('&','§'));
        }
    }
    /**
     * An empty argument list sends Használat and returns false. A sender that isn't a player gets
     * Játékosnak-kell-lenni. Only a single "reload" argument reloads the config, and only with
     * chroneenbook.reload. Anything else, for example "reload x", gets Szintaxis.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("chroneencore")) {
            if (cmd.getName().equalsIgnoreCase("chroneencore")) {
                if (args.length == 0) {
                    sender.sendMessage(getConfig().getString("Használat").replace('&','§'));
                    // Returning false makes Bukkit also show the command's usage text.
                    return false;
                }
                if (!(sender instanceof Player)) {
                    sender.sendMessage(getConfig().getString("Játékosnak-kell-lenni").replace('&','§'));
                    return true;
                }
                Player p = (Player) sender;
                if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                    if (sender.hasPermission("chroneenbook.reload")) {
                        if (args.length > 0) {
                            // Rereads the config from disk, so later lookups in all three classes
                            // see the new values.
                            this.reloadConfig();
                            // Both %version% and %ver% are filled with the version from the plugin
                            // description.
                            p.sendMessage(getConfig().getString("Reload").replace('&','§').replace("%version%", file.getVersion()).replace("%ver%", file.getVersion()));
                        }
                    } else {
                        sender.sendMessage(getConfig().getString("Nincs-hozzáférésed").replace('&', '§'));
                    }
                } else {
                    sender.sendMessage(getConfig().getString("Szintaxis").replace('&', '§'));
                }
                return true;
            }
        }
        return true;
    }
}

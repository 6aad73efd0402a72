// Stand-in for bStats' MetricsLite (usage statistics): logs the plugin id, sends nothing.
package mc.chroneencore.hu;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

    public MetricsLite(JavaPlugin plugin, int pluginId) {
        plugin.getServer().getLogger().info("Metrics started for plugin id " + pluginId);
    }
}

// Stand-in for Bukkit's server console.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}

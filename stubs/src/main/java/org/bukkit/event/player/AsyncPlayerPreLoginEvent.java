// Stand-in for Bukkit's pre-login event.
package org.bukkit.event.player;

import java.net.InetAddress;

public class AsyncPlayerPreLoginEvent {

    public enum Result {
        KICK_OTHER
    }

    final String name;
    final InetAddress address;
    public String kickMessage;

    public AsyncPlayerPreLoginEvent(String name, InetAddress address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public InetAddress getAddress() {
        return address;
    }

    /**
     * The result is ignored, and a non-null kickMessage alone marks the login refused.
     */
    public void disallow(Result result, String message) {
        kickMessage = message;
    }
}

// Stand-in for Bukkit's EventPriority, in dispatch order.
package org.bukkit.event;

public enum EventPriority {
    NORMAL,
    HIGHEST
}

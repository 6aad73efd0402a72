// Stand-in for Bukkit's Player: keeps what reaches it.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    final String name;
    final InetSocketAddress address;
    final List<String> permissions;
    public boolean op;
    public Location location = new Location();
    public Sound sound;

    public Player(String name, String ip, String... permissions) {
        this.name = name;
        this.address = new InetSocketAddress(ip, 25565);
        this.permissions = Arrays.asList(permissions);
    }

    public String getName() {
        return name;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the listed permissions count and op is ignored, while Bukkit grants ops any
        // unregistered permission.
        return permissions.contains(permission);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only the sound is kept.
        this.sound = sound;
    }
}

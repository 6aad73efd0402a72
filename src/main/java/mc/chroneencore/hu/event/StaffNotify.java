/*
 * Handles joins in two ways, depending on AuthMe login state. A player not yet authenticated who
 * holds the permission named by StaffJoinPerm gets Account-info, showing their name and address,
 * plus the ender dragon growl. A player who is already authenticated is teleported to their last
 * AuthMe location when SpawnJoin reads "true".
 */
package mc.chroneencore.hu.event;

import fr.xephi.authme.api.v3.AuthMeApi;

import java.util.Objects;

import mc.chroneencore.hu.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class StaffNotify implements Listener {

    AuthMeApi auth = AuthMeApi.getInstance();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (!auth.isAuthenticated(e.getPlayer())){
            // requireNonNull throws when StaffJoinPerm is absent, which ends the handler for every
            // unauthenticated join.
            if (p.hasPermission(Objects.requireNonNull(Main.getInstance().getConfig().getString("StaffJoinPerm")))) {
                p.sendMessage(Main.getInstance().getConfig().getString("Account-info").replace('&','§').replace("%ember%",e.getPlayer().getName()).replace("%cím%",""+e.getPlayer().getAddress()));
                p.playSound(p.getLocation(), Sound.ENDERDRAGON_GROWL, 50, 50);
            }
        }else{
            // The check compares text, so only a value whose string form is exactly "true" sends
            // the player to the stored location.
            if (Objects.equals(Main.getInstance().getConfig().getString("SpawnJoin"), "true")) {
                p.teleport(auth.getLastLocation(e.getPlayer()));
            }
        }
    }
}

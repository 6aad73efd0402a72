/*
 * Clears operator status from every joining player while the AntiOp flag is on, whatever AuthMe
 * reports about their login.
 */
package mc.chroneencore.hu.event;

import fr.xephi.authme.api.v3.AuthMeApi;

import mc.chroneencore.hu.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FixJoin implements Listener {

    AuthMeApi auth = AuthMeApi.getInstance();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // getBoolean gives false for a missing AntiOp key, so nothing changes unless the key is
        // set to true.
        if (Main.getInstance().getConfig().getBoolean("AntiOp")) {
            Player p = e.getPlayer();
            if (auth.isAuthenticated(p)){
                p.setOp(false);
            }else{
                p.setOp(false);
            }
        }
    }
}

// Stand-in for AuthMe's API (a sign-in plugin): logged in once a last location is stored.
package fr.xephi.authme.api.v3;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class AuthMeApi {

    static final AuthMeApi instance = new AuthMeApi();
    public final Map<Player, Location> lastLocations = new HashMap<>();

    public static AuthMeApi getInstance() {
        return instance;
    }

    public boolean isAuthenticated(Player player) {
        return lastLocations.containsKey(player);
    }

    public Location getLastLocation(Player player) {
        return lastLocations.get(player);
    }
}

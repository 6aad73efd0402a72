/*
 * Runs the plugin's Main against the in-process Server and Player classes and checks what they
 * record. Each test gets a new Server, which Bukkit.getServer then returns, a deleted config file
 * and a newly enabled Main, and the file is deleted again afterwards. AuthMeApi is a static
 * singleton, so last locations stored in one test stay in its map for the rest of the run.
 */
package mc.chroneencore.hu;

import static org.junit.Assert.*;

import fr.xephi.authme.api.v3.AuthMeApi;
import java.io.File;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {

    final File config = new File("plugins/ChroneenCore/config.yml");
    final Server server = new Server();
    Main main;

    @Before
    public void enable() {
        config.delete();
        main = new Main();
        main.onEnable();
    }

    @After
    public void removeConfig() {
        config.delete();
    }

    boolean send(CommandSender sender, String... args) {
        return main.onCommand(sender, new Command("chroneencore"), "", args);
    }

    @Test
    public void startAndStop() {
        assertTrue(config.exists());
        main.onDisable();
        // Only sendMessage calls on the console are counted here, and Logger output is not kept.
        assertEquals(14, server.getConsoleSender().messages.size());
    }

    @Test
    public void preLoginGuards() throws Exception {
        Player steve = new Player("Steve", "127.0.0.1", "chroneen.join");
        Player admin = new Player("admin", "127.0.0.1", "chroneen.admin.join");
        server.join(steve);
        server.join(admin);
        server.join(new Player("alex", "127.0.0.1"));
        assertEquals("§cEz a név már fent van!", server.join(new Player("Steve", "127.0.0.2")));
        assertNotNull(server.join(new Player("alex", "127.0.0.2")));
        assertNotNull(server.join(new Player("Alex", "127.0.0.2")));
        assertNull(server.join(new Player("Bob", "127.0.0.2")));
        assertEquals("[§cValaki belépne a neveddel!]", steve.messages.toString());
        assertEquals("[§cSteve nevével belépnének: /127.0.0.2]", admin.messages.toString());
    }

    @Test
    public void command() throws Exception {
        Player player = new Player("p", "127.0.0.1");
        Player admin = new Player("admin", "127.0.0.1", "chroneenbook.reload");
        assertFalse(send(player));
        send(server.getConsoleSender(), "reload");
        send(player, "reload");
        send(player, "x");
        // The admin's reply 'v4.0' is this Reload value with %version% filled in, which shows that
        // reload re-reads the file.
        Files.write(config.toPath(), "Reload: v%version%".getBytes());
        send(admin, "reload");
        // onEnable's console messages fill indexes 0 to 6, so the reply to the console's reload
        // lands at 7.
        assertEquals("§cCsak játékos!", server.getConsoleSender().messages.get(7));
        assertEquals("[§c/chroneencore reload, §cNincs jogod!, §cHibás parancs!]", player.messages.toString());
        assertEquals("[v4.0]", admin.messages.toString());
    }

    @Test
    public void join() throws Exception {
        Player staff = new Player("staff", "127.0.0.1", "chroneen.staff");
        Player loggedIn = new Player("in", "127.0.0.1");
        Location last = new Location();
        // The entry persists in the static singleton, and Player has no equals, so players built
        // in other tests never match it.
        AuthMeApi.getInstance().lastLocations.put(loggedIn, last);
        staff.op = true;
        server.join(staff);
        server.join(loggedIn);
        assertFalse(staff.op);
        assertEquals("[§estaff, lépj be! (/127.0.0.1:25565)]", staff.messages.toString());
        assertEquals(Sound.ENDERDRAGON_GROWL, staff.sound);
        assertSame(last, loggedIn.location);
    }
}

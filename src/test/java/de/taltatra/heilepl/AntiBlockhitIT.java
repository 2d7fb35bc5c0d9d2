/*
 * Boots a real server with the AntiBlockhit plug-in, then fires synthetic right-click events for
 * mocked players and checks how the plug-in reacts. startServer runs once before any test and
 * blocks until the plug-in reports itself enabled. click builds a mock player, sends its event
 * through the plug-in manager and returns the mock, so tests can verify the message and damage it
 * received.
 */
package de.taltatra.heilepl;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.*;

import java.io.FileWriter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

// Starts the real CraftBukkit server in target/, which loads the plug-in from its jar
public class AntiBlockhitIT {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server will not start until the EULA in the working directory is accepted.
        try (FileWriter eula = new FileWriter("eula.txt")) {
            eula.write("eula=true\n");
        }
        org.bukkit.craftbukkit.Main.main(new String[] {"--nojline", "--noconsole", "--plugins", "."});
        // Polls every 500 ms for at most 240 rounds, giving up after about 120 seconds.
        for (int i = 0; i < 240 && !enabled(); i++) {
            Thread.sleep(500);
        }
        assertTrue("AntiBlockhit was not enabled", enabled());
    }

    private static boolean enabled() {
        // The server null check comes first, so the plug-in manager is only queried once a server
        // exists.
        return Bukkit.getServer() != null && Bukkit.getPluginManager().isPluginEnabled("AntiBlockhit");
    }

    private static Player click(Action action, Material item, boolean permitted) {
        Player p = mock(Player.class);
        when(p.hasPermission("activate.antiblockhit")).thenReturn(permitted);
        when(p.getItemInHand()).thenReturn(new ItemStack(item));
        // The clicked block and item are left null, so the handler can only react to the action,
        // the permission and the item in hand.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(p, action, null, null, BlockFace.SELF));
        return p;
    }

    @Test
    public void everySwordIsPunished() {
        for (Material sword : new Material[] {Material.WOOD_SWORD, Material.GOLD_SWORD,
                Material.STONE_SWORD, Material.IRON_SWORD, Material.DIAMOND_SWORD}) {
            Player p = click(Action.RIGHT_CLICK_AIR, sword, true);
            verify(p).sendMessage("§8» §7Blockhit is §cnot §7allowed!");
            verify(p).damage(2d);
        }
    }

    @Test
    public void otherClicksItemsAndPlayersPass() {
        for (Player p : new Player[] {click(Action.RIGHT_CLICK_BLOCK, Material.IRON_SWORD, true),
                click(Action.RIGHT_CLICK_AIR, Material.BOW, true),
                click(Action.RIGHT_CLICK_AIR, Material.IRON_SWORD, false)}) {
            // Each of the three players differs from the punished case in one respect: a block
            // click, a bow, or no permission.
            verify(p, never()).sendMessage(anyString());
            verify(p, never()).damage(anyDouble());
        }
    }
}

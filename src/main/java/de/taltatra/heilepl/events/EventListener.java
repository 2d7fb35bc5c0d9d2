/*
 * Watches player interactions and penalises a right click into the air while holding a wooden,
 * golden, stone, iron or diamond sword, but only for players who have the permission node, by
 * sending a warning and dealing damage.
 */
package de.taltatra.heilepl.events;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EventListener implements Listener {

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        // Punish blocking with a sword (right click in air) for players with the permission
        if (e.getAction() == Action.RIGHT_CLICK_AIR && p.hasPermission("activate.antiblockhit")) {
           // The five checks are independent ifs, but an item has one type, so at most one matches
           // and a click yields one message and one hit.
           if(p.getItemInHand().getType() == Material.WOOD_SWORD) {
               p.sendMessage("§8» §7Blockhit is §cnot §7allowed!");
               // Two health points, shown as one heart; no damaging entity is given.
               p.damage(2d);
           }
            if (p.getItemInHand().getType() == Material.GOLD_SWORD) {
                p.sendMessage("§8» §7Blockhit is §cnot §7allowed!");
                p.damage(2d);
            }
            if (p.getItemInHand().getType() == Material.STONE_SWORD) {
                p.sendMessage("§8» §7Blockhit is §cnot §7allowed!");
                p.damage(2d);
            }
            if (p.getItemInHand().getType() == Material.IRON_SWORD) {
                p.sendMessage("§8» §7Blockhit is §cnot §7allowed!");
                p.damage(2d);
            }
            if (p.getItemInHand().getType() == Material.DIAMOND_SWORD) {
                p.sendMessage("§8» §7Blockhit is §cnot §7allowed!");
                p.damage(2d);
            }
        }
    }
}

/*
 * Plugin entry point: enabling registers one EventListener with Bukkit's plugin manager, and both
 * enabling and disabling print a status line to standard output.
 */
package de.taltatra.heilepl;

import de.taltatra.heilepl.events.EventListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new EventListener(),this);
        System.out.println("[AntiBlockhit] Plugin activated");
    }

    @Override
    public void onDisable() {
        System.out.println("[AntiBlockhit] Plugin deactivated");
    }
}

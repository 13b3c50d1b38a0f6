/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final PluginManager instance = new PluginManager();
    private final Map<String, IPlugin> plugins = new HashMap<String, IPlugin>();

    public static PluginManager getInstance() {
        return instance;
    }

    public void registerPlugin(String node, IPlugin plugin) {
        plugins.put(node, plugin);
    }

    public void callPlugin(String node, Object... args) {
        IPlugin plugin = plugins.get(node);
        if (plugin != null) {
            plugin.callPlugin(args);
        }
    }
}

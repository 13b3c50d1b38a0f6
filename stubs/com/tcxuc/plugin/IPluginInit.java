/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc.plugin;

public interface IPluginInit {
    void registerPlugins(PluginManager manager);
}

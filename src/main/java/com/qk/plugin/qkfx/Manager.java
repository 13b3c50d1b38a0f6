/*
 * Registers SetGameRolePlugin under the SET_GAME_ROLE plugin node; TAG is the log tag that plugin
 * shares.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.tcxuc.plugin.IPluginInit;
import com.tcxuc.plugin.PluginManager;
import com.tcxuc.plugin.PluginNode;

public class Manager implements IPluginInit {
    public static final String TAG = "plugin.qkfx";

    public void registerPlugins(PluginManager manager) {
        Log.d(TAG, "registerPlugins");
        manager.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
    }
}

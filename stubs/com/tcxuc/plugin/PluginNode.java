/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc.plugin;

public final class PluginNode {
    public static final String SET_GAME_ROLE = "set_game_role";
}

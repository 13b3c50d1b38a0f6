/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc;

import android.app.Activity;
import android.util.Log;

import com.tcxuc.entity.GameRoleInfo;
import com.tcxuc.entity.UserInfo;
import com.tcxuc.plugin.PluginManager;
import com.tcxuc.plugin.PluginNode;

public class User {
    private static final User instance = new User();
    private UserInfo account;
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    /** Test hook: the account that the next login signs in (null: none, the login fails). */
    public void setUserInfo(UserInfo account) {
        this.account = account;
    }

    /** The signed-in account, null before login and after logout. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void login(Activity activity) {
        userInfo = account;
        if (userInfo == null) {
            Platform.getInstance().getLoginNotifier().onFailed("-1", "no account");
        } else {
            Platform.getInstance().getLoginNotifier().onSuccess(userInfo);
        }
    }

    public void logout(Activity activity) {
        if (userInfo == null) {
            Platform.getInstance().getLogoutNotifier().onFailed("-1", "not signed in");
        } else {
            userInfo = null;
            Platform.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d("Sdk", "setGameRoleInfo " + roleInfo.getGameRoleID() + " isCreate=" + isCreate);
        PluginManager.getInstance().callPlugin(PluginNode.SET_GAME_ROLE, activity, roleInfo);
    }
}

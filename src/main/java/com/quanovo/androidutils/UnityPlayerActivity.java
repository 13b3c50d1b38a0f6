/*
 * Puts a UnityPlayer in as the whole content view and forwards the activity's pause, resume, focus
 * and destroy events to it. It also declares the abstract bridge that a subclass fills in: set-up,
 * sign-in, sign-out, role reports, payment, custom events and back press. The player is created
 * only in onCreate, so every forwarder below relies on onCreate having run first.
 */
package com.quanovo.androidutils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player view and declares the bridge that the game's scripts call.
 */
public abstract class UnityPlayerActivity extends Activity {
    private static final String TAG = "UnityPlayerActivity";
    /**
     * Null until onCreate; subclasses reach the player through this protected field.
     */
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is torn down before the activity's own destroy runs, the reverse of pause and
        // resume, which call super first.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public void showLog(String msg) {
        // Debug level under the tag UnityPlayerActivity; MainActivityTest expects the SDK set-up
        // result as the last message under this tag.
        Log.d(TAG, msg);
    }

    public abstract void Init();

    public abstract void Login();

    public abstract void Logout();

    /**
     * MainActivityTest sends dataType 1 to 5; only 2, 3 and 4 reach the SDK's role call, and only
     * 2 as a creation.
     */
    public abstract void SubmitExtraData(int dataType, int serverId, String serverName, String extraA, String extraB, String roleId, String roleName, String extraC, String userLevel, String vipLevel, int gameBalance, String roleCreateTime, String extraD);

    /**
     * price is in hundredths: MainActivityTest's 1250 reaches the SDK as amount 12.5.
     */
    public abstract void Pay(String productId, String productName, String productDesc, int price, int extra, int count, int serverGold, String serverOrder, String zoneID, String zoneName, String extraP1, String roleID, String roleName, int roleLevel, String vip, String guildId, String guildName, String payload);

    public abstract void CustomEvent(String label, String label_info1, String label_info2);

    public abstract void BackPressed();
}

/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer): the engine is not rebuilt.
 * It is a plain FrameLayout, and UnitySendMessage logs under the tag "Unity" what the game's scripts would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Activity activity) {
        super(activity);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }
}

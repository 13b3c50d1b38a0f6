/*
 * Follows start-up from the launcher. The package's launch intent must name SplashActivity, which
 * paints a white view and starts nothing until the splash delay has passed on the main looper.
 * After that it must open MainActivity and finish. The MainActivity built from that intent must
 * hold a UnityPlayer as its content and answer Init with success.
 */
package com.telvafen.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.tcxuc.GameSplashActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's splash opens MainActivity, which shows the Unity player and answers the game's Init. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityWhichAnswersInit() {
        // Reads the launcher entry from the manifest through the package manager, so this fails if
        // another activity becomes the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvafen.quick");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The base splash paints its single view with getBackgroundColor, so SplashActivity must
        // return white.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // Nothing may start before the delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper by exactly SPLASH_MILLIS runs the delayed callback that opens
        // the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds MainActivity from the very intent the splash produced, so it checks that this
        // intent is enough to start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        content = main.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        main.Init();
        assertEquals("SDK.SDKManager.InitCallback: 1", Logs.last("Unity"));
    }
}

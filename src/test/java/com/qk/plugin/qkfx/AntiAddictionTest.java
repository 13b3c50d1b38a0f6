/*
 * Checks the role-creation block end to end under Robolectric. The signed-in user has role
 * creation stopped at 1700000000, and each test reports a new role with a chosen creation time. A
 * later time, in seconds or milliseconds, must bring up the plug-in's dialog, whose close button
 * dismisses it, finishes the activity and kills the process. An earlier or unparseable time must
 * show nothing, and the unparseable one must log a parse failure.
 */
package com.qk.plugin.qkfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;

import com.tcxuc.User;
import com.tcxuc.entity.UserInfo;
import com.telvafen.quick.Logs;
import com.telvafen.quick.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The SDK loads the plug-in, which blocks a role created after the user's role creation was stopped. */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID("u1");
        userInfo.setStopCreateRole(true);
        userInfo.setStopCreateTime("1700000000");
        User.getInstance().setUserInfo(userInfo);
        // Granting both permissions up front makes the activity set up the SDK during setup(), so
        // the plug-in is in place before any role is reported.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signs in the account configured above, so the SDK's getUserInfo returns it with the stop
        // flag set.
        activity.Login();
    }

    private void createRole(String createTime) {
        // dataType 2 is the creation report; MainActivityTest shows it reaches the SDK with
        // isCreate=true. Only createTime varies between tests.
        activity.SubmitExtraData(2, 7, "s7", "", "", "r1", "name", "", "1", "0", 0, createTime, "");
    }

    @Test
    public void roleCreatedAfterTheStopIsBlockedAndCloseExits() {
        createRole("1700000001");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // AlertDialog resolves to the plug-in's own class in this package, since
        // android.app.AlertDialog is not imported.
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(10004).performClick();
        // Drains the main looper so any work the click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void millisecondCreateTimeAfterTheStopIsBlocked() {
        // A 13-digit time is read as milliseconds: 1700000001000 ms is one second after the stop,
        // so it is blocked just like 1700000001 seconds.
        createRole("1700000001000");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void earlierOrUnreadableCreateTimeShowsNoDialog() {
        createRole("1699999999");
        createRole("yesterday");
        assertNull(ShadowDialog.getLatestDialog());
        // Logs.last gives the newest message under the tag, so the parse failure for "yesterday"
        // must be the last thing logged under Manager.TAG.
        assertEquals("解析createTime失败", Logs.last(Manager.TAG));
    }
}

package com.telvafen.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;

import com.tcxuc.Extend;
import com.tcxuc.Payment;
import com.tcxuc.Platform;
import com.tcxuc.User;
import com.tcxuc.entity.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** MainActivity's bridge and SDK set-up, as the game's scripts and the SDK stand-in drive them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters: the first test compares this list with the requested permissions element
     * by element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        User.getInstance().setUserInfo(user("u1"));
        Extend.getInstance().setChannelType(0);
        Extend.getInstance().setFunctionResult(null);
        Payment.getInstance().setPaid(false);
        Platform.getInstance().setShowExitDialog(false);
    }

    private void start() {
        // Granting first makes setup() initialise the SDK straight away instead of waiting for
        // onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The token is "token-" plus the uid, which successful login answers echo back.
     */
    private static UserInfo user(String uid) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setToken("token-" + uid);
        return userInfo;
    }

    /**
     * The login answer sent to the game is the newest "Unity" line, so this returns it.
     */
    private String login() {
        activity.Login();
        return Logs.last("Unity");
    }

    @Test
    public void permissionsAskedThenSdkSetUpWhenAnswered() {
        // Built without start(), so nothing is granted and the activity has to ask for the
        // permissions.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(PERMISSIONS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertFalse(Logs.of("Sdk").contains("init YOUR_PRODUCT_CODE"));

        // Even a double denial leads to SDK set-up: what counts is that an answer arrives, not
        // what it says.
        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(Logs.of("Sdk").contains("init YOUR_PRODUCT_CODE"));
        assertEquals("SDK初始化成功", Logs.last("UnityPlayerActivity"));
    }

    @Test
    public void loginAnswersUserAndToken() {
        start();
        // The fields in order are: 1 for success, the uid, an empty field, the token, the fixed
        // text QUCIK, two empty fields, and the channel type 0 set in setUp.
        assertEquals("SDK.SDKManager.LoginCallback: 1#u1##token-u1#QUCIK###0", login());
    }

    @Test
    public void loginFailsWithoutAccountAndCancelOnlyLogs() {
        start();
        User.getInstance().setUserInfo(null);
        assertEquals("SDK.SDKManager.LoginCallback: 0", login());

        Platform.getInstance().getLoginNotifier().onCancel();
        // A cancelled login sends nothing to the game: the one "Unity" line is still the failed
        // login.
        assertEquals(1, Logs.of("Unity").size());
    }

    @Test
    public void realNameAnswerDecidesOnSubChannel24AndIsKeptPerUser() throws Exception {
        // The real-name check is exercised with channel type 24 and function 105 marked supported;
        // the 24 then ends every successful answer.
        Extend.getInstance().setChannelType(24);
        Extend.getInstance().setFunctionSupported(105);
        start();

        User.getInstance().setUserInfo(user("minor"));
        Extend.getInstance().setFunctionResult(realName("minor", 15, true));
        // A verified 15-year-old is refused with "0#101" instead of being signed in.
        assertEquals("SDK.SDKManager.LoginCallback: 0#101", login());
        Extend.getInstance().setFunctionResult(realName("minor", 30, true));
        // The second answer gives age 30, yet the refusal stands: the first answer for this uid is
        // kept and reused.
        assertEquals("kept answer reused", "SDK.SDKManager.LoginCallback: 0#101", login());

        // An adult gets in, age -1 also gets in, and a user without real-name verification is
        // refused with 101 although aged 30.
        String[][] cases = {{"adult", "30", "true", "1#adult##token-adult#QUCIK###24"},
                {"unknownAge", "-1", "true", "1#unknownAge##token-unknownAge#QUCIK###24"},
                {"noRealName", "30", "false", "0#101"}};
        for (String[] c : cases) {
            User.getInstance().setUserInfo(user(c[0]));
            Extend.getInstance().setFunctionResult(realName(c[0], Integer.parseInt(c[1]), Boolean.parseBoolean(c[2])));
            assertEquals(c[0], "SDK.SDKManager.LoginCallback: " + c[3], login());
        }

        User.getInstance().setUserInfo(user("badAnswer"));
        // An answer without age or realName fields lets the user in, and so does a failed query
        // below.
        Extend.getInstance().setFunctionResult(new JSONObject().put("uid", "badAnswer"));
        assertEquals("SDK.SDKManager.LoginCallback: 1#badAnswer##token-badAnswer#QUCIK###24", login());

        User.getInstance().setUserInfo(user("failedQuery"));
        Extend.getInstance().setFunctionResult(null);
        assertEquals("SDK.SDKManager.LoginCallback: 1#failedQuery##token-failedQuery#QUCIK###24", login());
    }

    private static JSONObject realName(String uid, int age, boolean realName) throws Exception {
        return new JSONObject().put("uid", uid).put("age", age).put("realName", realName)
                .put("resumeGame", true).put("other", "");
    }

    @Test
    public void logoutAnswersOneThenZeroWhenNobodyIsSignedIn() {
        start();
        login();
        activity.Logout();
        assertEquals("SDK.SDKManager.LogoutCallback: 1", Logs.last("Unity"));
        activity.Logout();
        assertEquals("SDK.SDKManager.LogoutCallback: 0", Logs.last("Unity"));
    }

    @Test
    public void switchAccountAnswersAndCancelOnlyLogs() {
        start();
        // Calls the notifier that MainActivity registered with Platform, as the SDK itself would.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(user("u2"));
        assertEquals("SDK.SDKManager.SwitchAccountCallback: 1", Logs.last("Unity"));
        Platform.getInstance().getSwitchAccountNotifier().onFailed("-1", "failed");
        assertEquals("SDK.SDKManager.SwitchAccountCallback: 0", Logs.last("Unity"));
        Platform.getInstance().getSwitchAccountNotifier().onCancel();
        // Cancel adds no line: only the success and failure answers were logged.
        assertEquals(2, Logs.of("Unity").size());
    }

    @Test
    public void submitExtraDataHandsTheRoleByType() {
        start();
        // Types 1 to 5 are sent with role ids r1 to r5.
        for (int type = 1; type <= 5; type++) {
            activity.SubmitExtraData(type, 7, "s7", "", "", "r" + type, "name", "", "3", "0", 100, "1700000000", "");
        }
        List<String> sdk = Logs.of("Sdk");
        // The "Sdk" log starts with four set-up records (init, onCreate, onStart, onResume), so
        // subList(4, …) leaves only role calls. Type 2 is a creation, 3 and 4 are updates, and 1
        // and 5 are never sent.
        assertEquals(Arrays.asList("setGameRoleInfo r2 isCreate=true", "setGameRoleInfo r3 isCreate=false",
                "setGameRoleInfo r4 isCreate=false"), sdk.subList(4, sdk.size()));
    }

    @Test
    public void payBuildsTheOrderAndAnswersByPayment() {
        start();
        // From role id r1_9, zone z1 and product p1, the order id begins "r1z1p1". Price 1250
        // becomes amount 12.5, and count goes out as 1 even though 5 is passed.
        activity.Pay("p1", "gems", "60 gems", 1250, 0, 5, 60, "", "z1", "zone", "", "r1_9", "name", 3, "0", "g", "guild", "payload");
        String order = Logs.last("Sdk");
        assertTrue(order, order.startsWith("pay cpOrderID=r1z1p1"));
        assertTrue(order, order.endsWith(" goodsID=p1 amount=12.5 count=1"));
        assertEquals("SDK.SDKManager.PayCallback: 0", Logs.last("Unity"));

        Payment.getInstance().setPaid(true);
        activity.Pay("p1", "gems", "60 gems", 1250, 0, 5, 60, "", "z1", "zone", "", "r1_9", "name", 3, "0", "g", "guild", "payload");
        assertEquals("SDK.SDKManager.PayCallback: 1", Logs.last("Unity"));
    }

    @Test
    public void customEventUploadsLabelAndFirstInfo() {
        start();
        // label_info2 is dropped: only the label and the first info reach uploadNode.
        activity.CustomEvent("level", "5", "ignored");
        assertEquals("uploadNode level 5", Logs.last("Sdk"));
    }

    @Test
    public void backPressedAsksBeforeExitingUnlessTheSdkShowsItsOwnDialog() {
        start();
        // Without the SDK's own exit dialog, back press asks with a native dialog; the negative
        // button only closes it.
        activity.BackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要退出?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.BackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button finishes the activity and kills the process.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Clears the dialog and kill records and starts a fresh activity, so the checks below see
        // only this third flow.
        ShadowAlertDialog.reset();
        ShadowProcess.clearKilledProcesses();
        start();
        // When the SDK shows its own exit dialog, no native dialog appears, and the activity still
        // finishes and the process is killed.
        Platform.getInstance().setShowExitDialog(true);
        activity.BackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifeCycleIsHandedToTheSdk() {
        start();
        // Each controller step fires the matching activity callback, which must forward to the
        // SDK; the second onStart comes from restart() itself.
        controller.pause().stop().restart().newIntent(new Intent()).destroy();
        // Called directly after destroy with a null Intent; only the request and result codes are
        // logged.
        activity.onActivityResult(3, 4, null);
        assertEquals(Arrays.asList("init YOUR_PRODUCT_CODE", "onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onStart", "onNewIntent", "onDestroy", "onActivityResult 3 4"),
                Logs.of("Sdk"));
    }
}

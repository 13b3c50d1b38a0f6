/*
 * Connects a Unity game to the platform SDK. The overridden entry points (Init, Login, Logout,
 * Pay, SubmitExtraData, CustomEvent, BackPressed) turn their arguments into SDK entities and call
 * User, Payment, Extend or Sdk. The notifiers registered in InitSDK send results back through
 * UnityPlayer.UnitySendMessage to "SDK.SDKManager" as '#'-separated strings that begin with "1" or
 * "0". Those notifiers are registered only in InitSDK, so results reach Unity only after it has
 * run; onCreate runs it directly or after the permission prompt. realNames caches age checks per
 * user id for this activity's lifetime.
 */
package com.telvafen.quick;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Window;

import com.quanovo.androidutils.UnityPlayerActivity;
import com.tcxuc.BaseCallBack;
import com.tcxuc.Extend;
import com.tcxuc.Payment;
import com.tcxuc.Platform;
import com.tcxuc.Sdk;
import com.tcxuc.User;
import com.tcxuc.entity.GameRoleInfo;
import com.tcxuc.entity.OrderInfo;
import com.tcxuc.entity.UserInfo;
import com.tcxuc.notifier.ExitNotifier;
import com.tcxuc.notifier.InitNotifier;
import com.tcxuc.notifier.LoginNotifier;
import com.tcxuc.notifier.LogoutNotifier;
import com.tcxuc.notifier.PayNotifier;
import com.tcxuc.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    /**
     * These are the status prefixes of every message sent to Unity; a login refused by the age
     * check, for example, is sent as "0#101".
     */
    private final String SUCCESS = "1";
    private final String FAILED = "0";
    /**
     * ProductKey and ProductCode are passed with the activity to Sdk.init as the last step of
     * InitSDK.
     */
    private String ProductKey = "YOUR_PRODUCT_KEY";
    private String ProductCode = "YOUR_PRODUCT_CODE";

    /**
     * Holds real-name replies keyed by login UID, so a user checked once is not queried again on
     * later logins while this activity lives.
     */
    private Map<String,RealName> realNames;
    public MainActivity(){
        super();
        realNames = new HashMap<String,RealName>();
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        // This is requested before super.onCreate because Android rejects window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstance);
        showLog("SDK开始运行！");
        //横屏值设置为true，默认竖屏
        Platform.getInstance().setIsLandScape(false);
        try {
            // InitSDK runs at once only when both phone-state and storage permissions are already
            // granted. Otherwise the request with code 1 defers it to onRequestPermissionsResult.
            // Any exception from the check falls back to initializing immediately.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED &&ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                InitSDK();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }

        } catch (Exception e) {
             InitSDK();
        }

        // This runs on every create, whether or not InitSDK has run yet, so on the permission path
        // it comes before init.
        Sdk.getInstance().onCreate(this);
    }

    /**
     * Builds the success payload in a fixed field order. The timestamp, extra data and app id
     * getters return empty strings, so uid "42", token "t" and sub channel "24" give
     * "1#42##t#QUCIK###24".
     */
    private void LoginSuccess(UserInfo userInfo){
        showLog("Login Success: uid=" + userInfo.getUID() + "\n" + "sid=" + userInfo.getToken());
        UnityPlayer.UnitySendMessage("SDK.SDKManager", "LoginCallback", SUCCESS + "#" + userInfo.getUID() + "#" + GetLoginTimeStamp() + "#" + userInfo.getToken() + "#" + GetChannel() + "#" + GetExData() + "#" + GetAppId() + "#" + GetSubChannel());
    }

    /**
     * Init SDK here.
     * The handler of SDK notifications is here.
     */
    private void InitSDK()
    {
        // The init result is only logged; Unity's InitCallback comes from Init() and does not
        // depend on it.
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // code to do after init() success
                showLog("SDK初始化成功");
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                // code to do after init() failed
                showLog("SDK初始化失败");
            }

        });
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            // The age check applies only when the sub channel is "24" and the SDK supports
            // function 105. Every other login is reported to Unity as successful straight away.
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // code to do after login() success
                // 105: 查询实名及年龄信息
                if(GetSubChannel().equals("24")&&Extend.getInstance().isFunctionSupported(105)) {
                    // A cached reply skips the SDK query, so a user refused once is refused again
                    // without asking.
                    RealName rn = realNames.get(userInfo.getUID());
                    if (rn != null) {
                        showLog(rn.toStr());
                        if(rn.isGrowUp()){
                            LoginSuccess(userInfo);
                        }else{
                            showLog("Login Failed, no real name or age < 18");
                            // A refused check is sent as "0#101", which differs from the bare "0"
                            // sent on an SDK login failure.
                            UnityPlayer.UnitySendMessage("SDK.SDKManager", "LoginCallback", FAILED + "#" + 101);
                        }

                    } else {
                        // The query is started on the UI thread. Its callback decides the login
                        // result, so nothing reaches Unity until the SDK answers.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Extend.getInstance().callFunctionWithParamsCallBack(MainActivity.this, 105, new BaseCallBack() {
                                    @Override
                                    public void onSuccess(Object... msg) {
                                        // If the reply is null or empty, no LoginCallback is sent
                                        // to Unity at all.
                                        if (msg != null && msg.length > 0) {
                                            // The first element must be a JSONObject with uid,
                                            // age, realName, resumeGame and other; a missing or
                                            // mistyped key throws JSONException.
                                            JSONObject jsonObject = (JSONObject) msg[0];
                                            try {
                                                RealName rn = new RealName();
                                                rn.uid = jsonObject.getString("uid");
                                                rn.age = jsonObject.getInt("age");
                                                rn.realName = jsonObject.getBoolean("realName");
                                                rn.resumeGame = jsonObject.getBoolean("resumeGame");
                                                rn.other = jsonObject.getString("other");
                                                // The reply is cached under the UID from the login,
                                                // not under the uid field of the reply.
                                                realNames.put(userInfo.getUID(), rn);
                                                showLog(rn.toStr());
                                                if(rn.isGrowUp()){
                                                    LoginSuccess(userInfo);
                                                }else{
                                                    showLog("Login Failed, no real name or age < 18");
                                                    UnityPlayer.UnitySendMessage("SDK.SDKManager", "LoginCallback", FAILED + "#" + 101);
                                                }
                                            } catch (JSONException e) {
                                                showLog(e.getMessage());
                                                LoginSuccess(userInfo); //出错也当作成功
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(Object... msg) {
                                        LoginSuccess(userInfo); //出错也当作成功
                                    }
                                });
                            }
                        });
                    }
                }else{
                    LoginSuccess(userInfo);
                }
            }

            @Override
            public void onCancel() {
                // code to do after login() cancel
                showLog("Login Cancel");
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                // code to do after login() failed
                showLog("Login Failed: "  + error + errorMsg);
                // Only the failure status is sent, with no uid or token fields.
                UnityPlayer.UnitySendMessage("SDK.SDKManager", "LoginCallback", FAILED);
            }
        });

        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // code to do after logout() success
                showLog("SDK登出成功");
                UnityPlayer.UnitySendMessage("SDK.SDKManager", "LogoutCallback", SUCCESS);
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                // code to do after logout() failed
                showLog("SDK登出失败");
                UnityPlayer.UnitySendMessage("SDK.SDKManager", "LogoutCallback", FAILED);
            }
        });

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // code to do after switchAccount() success
                showLog("SDK切换用户");
                // Only the status is sent; the new UserInfo is not passed on to Unity.
                UnityPlayer.UnitySendMessage("SDK.SDKManager", "SwitchAccountCallback", SUCCESS);
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                // code to do after switchAccount() failed
                showLog("SDK切换账号失败");
                UnityPlayer.UnitySendMessage("SDK.SDKManager", "SwitchAccountCallback", FAILED);
            }

            @Override
            public void onCancel() {
                // code to do after switchAccount() canceled
                showLog("SDK切换用户取消");
            }

        });
        // Payment results carry only the status. onCancel sends nothing, so a cancelled payment
        // produces no PayCallback.
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String arg0, String arg1, String arg2) {
                showLog("SDK支付成功    ");
                UnityPlayer.UnitySendMessage("SDK.SDKManager", "PayCallback", SUCCESS);

            }

            @Override
            public void onFailed(String arg0, String arg1, String arg2) {
                showLog("MHTSDK支付失败    " + arg1);
                UnityPlayer.UnitySendMessage("SDK.SDKManager", "PayCallback", FAILED);
            }

            @Override
            public void onCancel(String arg0) {

            }
        });

        // The qkfx AlertDialog close button also reaches this notifier and uses it instead of its
        // own finish-and-exit path.
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // code to do after exit() success
                finish();
                // Kills the whole process after finishing the activity, not just this screen.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                // code to do after exit() failed
                showLog("SDK 退出失败");
            }
        });

        // Init is called last so that every notifier is in place before initialization can report
        // anything.
        Sdk.getInstance().init(this, ProductCode, ProductKey);
    }

    /**
     * Each lifecycle callback below calls the superclass first and then forwards the same event to
     * Sdk with this activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the new intent before Sdk receives it.
        setIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode,
                data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches call InitSDK, and the request code is not checked, so the SDK is
        // initialized whatever the user answered.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            InitSDK();
        } else {
            InitSDK();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns an empty string, which leaves the third field of the login message blank.
     */
    public String GetLoginTimeStamp()
    {
        return "";
    }
    public String GetExData()
    {
        return "";
    }

    /**
     * Returns the channel type number as a string. It is compared with "24" for the age check and
     * appended as the last login field.
     */
    public String GetSubChannel(){
        return Extend.getInstance().getChannelType()+"";
    }

    public String GetAppId()
    {
        return "";
    }
    public String GetChannel()
    {
        return "QUCIK";
    }

    @Override
    public void Init() {
        showLog("SDK初始化sdk");
        // Reports success to Unity immediately; the SDK's own init outcome only reaches the log.
        UnityPlayer.UnitySendMessage("SDK.SDKManager", "InitCallback", SUCCESS);
    }

    @Override
    public void Login() {
        // Login is started on the UI thread; the outcome arrives through the LoginNotifier set in
        // InitSDK.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(MainActivity.this);
            }
        });
    }

    @Override
    public void Logout()
    {
        // Unlike Login, this runs on the caller's thread; the result comes back through
        // LogoutNotifier as LogoutCallback.
        User.getInstance().logout(this);
    }


    @Override
    public void SubmitExtraData(int dataType, int serverId, String serverName, String extraA, String extraB, String roleId, String roleName, String extraC, String userLevel, String vipLevel, int gameBalance, String roleCreateTime, String extraD) {

        // Fields with no matching argument are filled with fixed values. Party name and party role
        // name reuse roleName, and party id reuses userLevel.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID("" + serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameBalance(gameBalance + "");
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameUserLevel(userLevel);
        gameRoleInfo.setPartyName(roleName);
        gameRoleInfo.setRoleCreateTime(roleCreateTime);
        gameRoleInfo.setPartyId(userLevel);
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("0");
        gameRoleInfo.setPartyRoleId("0");
        gameRoleInfo.setPartyRoleName(roleName);
        gameRoleInfo.setProfessionId("0");
        gameRoleInfo.setProfession("无");
        gameRoleInfo.setFriendlist("无");

        showLog("SubmitExtraData： dataType = " + dataType);
        // dataType 2 passes true to setGameRoleInfo and 3 or 4 pass false. Any other value builds
        // the info but submits nothing.
        switch (dataType) {
            case 2:
                User.getInstance().setGameRoleInfo(this, gameRoleInfo, true);
                break;
            case 3:
                User.getInstance().setGameRoleInfo(this, gameRoleInfo, false);
                break;
            case 4:
                User.getInstance().setGameRoleInfo(this, gameRoleInfo, false);
                break;
            default:
                break;
        }
    }



    @Override
    public void Pay(String productId, String productName, String productDesc, int price, int extra, int count, int serverGold, String serverOrder, String zoneID, String zoneName, String extraP1, String roleID, String roleName, int roleLevel, String vip, String guildId, String guildName, String payload) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                //发起交易
                showLog("      支付参数    roleID：" + roleID);
                // Only the part before the first '_' becomes the role id, so "1001_s3" gives
                // "1001"; a roleID without '_' is used whole.
                String[] splitRID = roleID.split("_");
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(zoneID);
                gameRoleInfo.setServerName(zoneName);
                gameRoleInfo.setGameRoleName(roleName);
                gameRoleInfo.setGameRoleID(splitRID[0]);
                gameRoleInfo.setGameUserLevel(roleLevel + "");
                gameRoleInfo.setVipLevel(vip);
                gameRoleInfo.setGameBalance(serverGold + "");
                gameRoleInfo.setPartyName(guildId);
                // Role creation time is fixed at "0" for payments.
                gameRoleInfo.setRoleCreateTime("0");

                // The CP order id joins the role id, zone, product id and the current time in
                // milliseconds, so "1001", "5", "p6" give "10015p6" followed by the millis. Count
                // is 1, and amount and price both treat price as cents: 1250 becomes 12.5.
                OrderInfo orderInfo = new OrderInfo();
                //1.CP订单ID
                orderInfo.setCpOrderID(splitRID[0] + zoneID + productId + System.currentTimeMillis());
                //2.产品名称
                orderInfo.setGoodsName(productName);
                //3.产品份数
                orderInfo.setCount(1);
                //4.该产品总金额，例：12.5元，请填12.5
                orderInfo.setAmount(price / 100f);
                orderInfo.setGoodsID(productId);
                //5.产品描述
                orderInfo.setGoodsDesc(productDesc);
                //6.产品单价，单位元，12.5元请填12.5
                orderInfo.setPrice(price / 100f);
                // The game's payload travels to the SDK as the order's extras parameter.
                orderInfo.setExtrasParams(payload);

                // The result arrives through the PayNotifier registered in InitSDK.
                Payment.getInstance().pay(MainActivity.this, orderInfo, gameRoleInfo);
            }
        });

    }


    @Override
    public void CustomEvent(String label, String label_info1, String label_info2) {
        showLog("SDK埋点数据上报成功" + label + "       " + label_info1 + "    " + label_info2);
        // Only label and label_info1 are uploaded; label_info2 appears only in the log line above.
        Extend.getInstance().uploadNode(this,label,label_info1);
    }


    @Override
    public void BackPressed() {
        // If the platform shows its own exit dialog, exit is requested directly. Otherwise a
        // system android.app.AlertDialog, not the qkfx one, asks first, and confirming leads to
        // the same Sdk exit call.
        if(Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(MainActivity.this);
        }else{
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否要退出?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(MainActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }
}

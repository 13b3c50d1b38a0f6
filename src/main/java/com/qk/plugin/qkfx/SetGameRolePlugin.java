/*
 * Shows the blocking AlertDialog when the current user is flagged to stop role creation and the
 * reported role was created after that user's cutoff time. callPlugin expects an Activity and a
 * GameRoleInfo as its first two arguments. Wrong types, missing arguments and unparsable times all
 * end in the catch block. The dialog field is assigned on the UI thread and never cleared, so once
 * it is set, later calls return early.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.util.Log;

import com.tcxuc.User;
import com.tcxuc.entity.GameRoleInfo;
import com.tcxuc.entity.UserInfo;
import com.tcxuc.plugin.IPlugin;

public class SetGameRolePlugin implements IPlugin {
    private AlertDialog dialog = null;
    private GameRoleInfo roleInfo = null;
    private Activity activity = null;
    private UserInfo userInfo = null;

    @Override
    public void callPlugin(Object... args) {
        Log.d(Manager.TAG, "call SetGameRolePlugin");
        userInfo = User.getInstance().getUserInfo();
        try {
            // 如果未开启防沉迷 或者 防沉迷界面已经弹出，则跳出不进行后续操作
            if (null == userInfo || !userInfo.isStopCreateRole() || null != dialog) {
                Log.e(Manager.TAG, "erro ");
                return;
            }

            activity = (Activity) args[0];
            roleInfo = (GameRoleInfo) args[1];
            if (null == activity || null == roleInfo || null == roleInfo.getGameRoleID()
                || null == roleInfo.getRoleCreateTime() || roleInfo.getRoleCreateTime().equals("")) {
                Log.d(Manager.TAG, "无法获取到roleInfo中的数据");
                return;
            }

            // Both times are compared as plain longs: 1700 against a cutoff of 1600 shows the
            // dialog, and equal values do not. A null or non-numeric stop time throws
            // NumberFormatException, which is caught below.
            long crtime = Long.parseLong(roleInfo.getRoleCreateTime());
            long stopCreateTime = Long.parseLong(userInfo.getStopCreateTime());
            // 如果创角时间超过了禁创时间，则弹出弹框
            Log.d(Manager.TAG, "禁止时间   stopCreateTime： " + stopCreateTime + "  创角时间： "+ crtime);
            if (crtime > stopCreateTime) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog = new AlertDialog(activity);
                        dialog.show();
                    }
                });
            }
        } catch (Exception e) {
            Log.d(Manager.TAG, "解析createTime失败");
            e.printStackTrace();
        }
    }
}

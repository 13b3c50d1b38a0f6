/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class Extend {
    private static final Extend instance = new Extend();
    private final Set<Integer> supported = new HashSet<Integer>();
    private int channelType;
    private JSONObject functionResult;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }

    /** Test hook. */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public boolean isFunctionSupported(int function) {
        return supported.contains(function);
    }

    /** Test hook. */
    public void setFunctionSupported(int function) {
        supported.add(function);
    }

    /** Test hook: what the next function calls answer (null: they fail). */
    public void setFunctionResult(JSONObject functionResult) {
        this.functionResult = functionResult;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack) {
        if (functionResult == null) {
            callBack.onFailed("no result for " + function);
        } else {
            callBack.onSuccess(functionResult);
        }
    }

    public void uploadNode(Activity activity, String label, String info) {
        Log.d("Sdk", "uploadNode " + label + " " + info);
    }
}

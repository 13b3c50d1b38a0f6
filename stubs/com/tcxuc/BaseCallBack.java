/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc;

public interface BaseCallBack {
    void onSuccess(Object... msg);

    void onFailed(Object... msg);
}

/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String code, String msg);
}

/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc;

import android.app.Activity;
import android.util.Log;

import com.tcxuc.entity.GameRoleInfo;
import com.tcxuc.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();
    private boolean paid;

    public static Payment getInstance() {
        return instance;
    }

    /** Test hook: whether the next payments are paid; unpaid unless a test says otherwise. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d("Sdk", "pay cpOrderID=" + orderInfo.getCpOrderID() + " goodsID=" + orderInfo.getGoodsID()
                + " amount=" + orderInfo.getAmount() + " count=" + orderInfo.getCount());
        if (paid) {
            Platform.getInstance().getPayNotifier().onSuccess(null, orderInfo.getCpOrderID(), null);
        } else {
            Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", null);
        }
    }
}

/*
 * Builds in code the content of the role-creation block dialog: a white, padded vertical column
 * with a black message and a close button under it.
 */
package com.qk.plugin.qkfx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The anti-addiction dialog's view, built in code: a message and the close button (id 10004).
 */
public class AlertDialogLayout extends LinearLayout {

    public AlertDialogLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Padding is given in raw pixels, not density-independent units, so it looks smaller on
        // denser screens.
        setPadding(40, 40, 40, 40);

        TextView message = new TextView(context);
        message.setTextColor(Color.BLACK);
        message.setText("根据防沉迷规定，当前时段暂停创建新角色，请稍后再来。");
        addView(message);

        Button closeButton = new Button(context);
        // AntiAddictionTest finds and clicks the button by this fixed id 10004, so changing it
        // breaks that close path.
        closeButton.setId(10004);
        closeButton.setText("关闭");
        addView(closeButton);
    }

    /**
     * Sized to the content on both axes, for whichever parent or window this view is added to.
     */
    public ViewGroup.LayoutParams getMyLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

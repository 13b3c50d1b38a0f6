/*
 * Builds a dialog that cannot be cancelled, using the host app's "qk_game_style_loading" style and
 * an AlertDialogLayout as its content; SetGameRolePlugin shows it. The only way out is the Button
 * with id 10004, if the layout contains one. That button dismisses the dialog and then fires the
 * platform ExitNotifier, or, when none is set, finishes the activity and exits the process.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.tcxuc.Platform;

public class AlertDialog extends Dialog {
    private Activity mActivity;
    private Button closeButton;


    public AlertDialog(Activity context) {
        // The style is resolved by name in the host app's package at runtime, so it comes from
        // whichever app bundles this class.
        super(context, context.getResources().getIdentifier("qk_game_style_loading", "style", context.getPackageName()));
        mActivity = context;
        setCancelable(false);

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Returning false leaves keys to default handling, but because cancelable is off,
                // Back does not close the dialog.
                return false;
            }
        });

        AlertDialogLayout layout = new AlertDialogLayout(context);
        setContentView(layout, layout.getMyLayoutParams());

        closeButton = findViewById(10004);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // When MainActivity's InitSDK has run, this notifier finishes that activity
                    // and kills the process.
                    if (Platform.getInstance().getExitNotifier() != null) {
                        Platform.getInstance().getExitNotifier().onSuccess();
                    } else {
                        mActivity.finish();
                        System.exit(0);
                    }
                }
            });
        }
    }

    @Override
    public void show() {

        super.show();
    }
}

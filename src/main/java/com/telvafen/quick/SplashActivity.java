/*
 * When the splash stops, starts MainActivity and finishes itself so Back does not return here; the
 * splash background is white.
 */
package com.telvafen.quick;

import android.content.Intent;
import android.graphics.Color;

import com.tcxuc.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}

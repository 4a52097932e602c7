package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: rescales the density of the given context so that the screen width equals
 * designWidth dp. Call it before setContentView.
 */
public class ScreenAutoAdapter {

    public static void match(Context context, float designWidth) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float targetDensity = dm.widthPixels / designWidth;
        // Keeps the user's font scale.
        dm.scaledDensity = targetDensity * (dm.scaledDensity / dm.density);
        dm.density = targetDensity;
        dm.densityDpi = (int) (targetDensity * 160);
    }
}

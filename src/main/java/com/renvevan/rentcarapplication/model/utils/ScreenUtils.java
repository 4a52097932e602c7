package com.renvevan.rentcarapplication.model.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class ScreenUtils {

    /**
     * Draws the view, laid out at (left, top) with its current size, into a new bitmap on a white
     * background.
     */
    public static Bitmap viewConversionBitmap(View view, int left, int top) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(left, top, left + w, top + h);
        view.draw(canvas);
        return bitmap;
    }
}

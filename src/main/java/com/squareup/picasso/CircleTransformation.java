/*
 * A Picasso transformation that cuts the centred square from the image. It then paints that square
 * through a clamped bitmap shader as an anti-aliased circle on a new transparent ARGB_8888 bitmap.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops the image to the largest centred circle.
 */
public class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        final int size = Math.min(source.getWidth(), source.getHeight());
        // For 300x200 the size is 200, and the square starts at x=50, y=0.
        final Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        final Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // When nothing is cut, createBitmap can hand back the source itself. So the square is
        // recycled only when it is a separate copy, and the source is recycled once, just below.
        if (squared != source) {
            squared.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}

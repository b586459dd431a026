/*
 * Paints the whole image through a clamped bitmap shader as an anti-aliased rounded rectangle of
 * the same size, on a new transparent ARGB_8888 bitmap. It then recycles the source, as Picasso
 * requires when a transformation returns a new bitmap.
 */
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;

/**
 * Rounds the image's corners like the rounded-rectangle avatars (3dp).
 */
public class RectangleTransformation implements Transformation {

    /**
     * Corner radius in pixels: 3dp scaled by the display density when the object is constructed,
     * for example 9px at density 3.
     */
    private final float roundness;

    public RectangleTransformation(Context context) {
        this.roundness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics());
    }

    @Override
    public Bitmap transform(Bitmap source) {
        final Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), roundness, roundness, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The radius is part of the cache key, so images rounded at different densities are cached
        // separately.
        return "rectangle-" + roundness;
    }
}

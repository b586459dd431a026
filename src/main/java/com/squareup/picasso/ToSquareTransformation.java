/*
 * Crops to the centred square of the shorter side. For example, 200x300 gives the 200x200 square
 * starting at y=50.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * Crops the image to the largest centred square.
 */
public class ToSquareTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        final int size = Math.min(source.getWidth(), source.getHeight());
        final Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // The source is recycled only when createBitmap made a copy, because an uncut image comes
        // back as the source itself.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "square";
    }
}

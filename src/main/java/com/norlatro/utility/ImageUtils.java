/*
 * Loads colours and drawables from resources, turns drawables into bitmaps, downscales bitmaps and
 * recycles them. getBitmap loads a drawable and may tint it. It then returns either the drawable's
 * own bitmap or a new one painted by getBitmapFromDrawable, and on any failure a 1x1 ARGB_8888
 * bitmap rather than null. The two scaling methods share one calculation that shrinks the image
 * until its shorter edge equals the target; centerSquareScaledBitmap then crops the middle square.
 * Scaling failures, OutOfMemoryError included, are logged, and the best bitmap made so far is
 * returned.
 */
package com.norlatro.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ImageUtils {

    public static int fetchColor(final Context context, final int colorId) {
        final Resources resources = context.getResources();
        final int color;
        // From API 23 the colour is resolved against the context theme, so theme-dependent colour
        // resources work; older levels use the theme-less overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = resources.getColor(colorId, context.getTheme());
        } else {
            color = resources.getColor(colorId);
        }
        return color;
    }

    @Nullable
    public static Bitmap centerSquareScaledBitmap(final Bitmap bitmap, final int squareSize) {

        if (bitmap == null || squareSize <= 0) {
            return null;
        }
        Bitmap ret = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // Only images larger than the square on both edges are touched; a smaller one comes back
        // unchanged and not necessarily square.
        if (widthOrg > squareSize && heightOrg > squareSize) {
            // Example: 400x800 with squareSize 200 gives longerEdge 200*800/400 = 400, so the
            // image scales to 200x400 and the crop below starts at (0, 100).
            int longerEdge = (int) ((float) squareSize * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg));
            int scaledWidth = widthOrg > heightOrg ? longerEdge : squareSize;
            int scaledHeight = widthOrg > heightOrg ? squareSize : longerEdge;
            try {
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                ret = resizedBitmap;
                int xTopLeft = (scaledWidth - squareSize) / 2;
                int yTopLeft = (scaledHeight - squareSize) / 2;

                try {
                    ret = Bitmap.createBitmap(resizedBitmap, xTopLeft, yTopLeft, squareSize, squareSize);
                    // createBitmap can hand back its source when the crop covers all of it, so the
                    // intermediate is recycled only when a new bitmap was made.
                    if (ret != resizedBitmap) {
                        recycleBitmap(resizedBitmap);
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                } catch (OutOfMemoryError e) {
                    Timber.e(e, "error");
                }
            } catch (Exception e) {
                Timber.e(e, "error");
            } catch (OutOfMemoryError e) {
                Timber.e(e, "error");
            }
        }
        return ret;
    }

    @Nullable
    public static Bitmap zoomOutRatioScaledBitmap(final Bitmap bitmap, final int minLength) {
        if (bitmap == null || minLength <= 0) {
            return null;
        }
        Bitmap ret = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // Same scaling as centerSquareScaledBitmap without the crop. The shorter edge ends at
        // minLength: 300x600 with 150 gives 150x300.
        if (widthOrg > minLength && heightOrg > minLength) {
            int longerEdge = (int) ((float) minLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg));
            int scaledWidth = widthOrg > heightOrg ? longerEdge : minLength;
            int scaledHeight = widthOrg > heightOrg ? minLength : longerEdge;
            try {
                ret = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            } catch (Exception e) {
                Timber.e(e, "error");
            } catch (OutOfMemoryError e) {
                Timber.e(e, "error");
            }
        }
        return ret;
    }

    public static void recycleBitmap(final Bitmap bitmap) {
        // The isRecycled check keeps a bitmap from being recycled twice; null is ignored.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleBitmap(WeakReference<Bitmap> bitmapWeakReference) {
        if (bitmapWeakReference != null) {
            recycleBitmap(bitmapWeakReference.get());
            // Clearing drops the reference so the recycled bitmap cannot be reached through it
            // again.
            bitmapWeakReference.clear();
        }
    }

    public static void recycleBitmap(SoftReference<Bitmap> bitmapWeakReference) {
        if (bitmapWeakReference != null) {
            recycleBitmap(bitmapWeakReference.get());
            bitmapWeakReference.clear();
        }
    }

    public static Bitmap getBitmap(final Context context, final int resId) {
        return getBitmap(context, resId, 0);
    }

    public static Bitmap getBitmap(final Context context, final int resId, final int tintColor) {

        // A zero id is logged and answered with a 1x1 blank bitmap without any lookup.
        if (resId == 0) {
            Timber.e("Resource id is 0!");
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        try {

            Drawable drawable;
            try {
                drawable = ContextCompat.getDrawable(context, resId);
            } catch (Exception e) {
                Timber.e(e, "ContextCompat.getDrawable failed");
                // Fallback loader used when ContextCompat throws.
                drawable = getDrawable(context, resId);
            }
            if (tintColor != 0) {

                // mutate gives this drawable its own state, so the tint does not reach other
                // drawables loaded from the same resource.
                drawable = drawable.mutate();
                DrawableCompat.setTint(drawable, tintColor);
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            }
            // An untinted BitmapDrawable returns the drawable's own bitmap without copying; tinted
            // or vector drawables are painted into a new bitmap so the tint takes effect.
            if (drawable instanceof BitmapDrawable && tintColor == 0) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else if ((drawable instanceof BitmapDrawable) ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    ((drawable instanceof VectorDrawable) ||
                            (drawable instanceof AnimatedVectorDrawable)) ||
                    (drawable instanceof VectorDrawableCompat) ||
                    (drawable instanceof AnimatedVectorDrawableCompat)
                    ) {
                return getBitmapFromDrawable(drawable);
            } else {
                // Other drawable types land in the catch below and yield the 1x1 bitmap.
                throw new IllegalArgumentException(String.format("unsupported drawable type %s::%d", drawable.toString(), resId));
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Nullable
    private static Drawable getDrawable(final Context context, final int resId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        // Below Lollipop the drawable is wrapped so that DrawableCompat tinting can act on it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        return drawable;
    }

    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        final Bitmap bitmap;
        // Drawables without an intrinsic size, which report 0 or less, are painted into a 1x1
        // bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}

// Stand-in for the edmodo Android Image Cropper's CropImageView (com.theartofdev.edmodo.cropper, not
// served by any registry): shows the image of a Uri, read through the ContentResolver, with the crop
// window marked on it. The crop window is the largest rectangle of the asked aspect ratio, centred on
// the image (the whole image when the ratio is not fixed); it is not moved by touch.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    public enum CropShape {
        RECTANGLE
    }

    private final Paint frame = new Paint();
    private final Paint shade = new Paint();

    private Bitmap bitmap;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(0xFFFFFFFF);
        frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        shade.setColor(0x99000000);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    /** Only the rectangle is drawn. */
    public void setCropShape(CropShape cropShape) {
    }

    /** Nothing is shown while loading. */
    public void setShowProgressBar(boolean show) {
    }

    /** Loads the image after this call returns, on the main looper; until then there is nothing to crop. */
    public void setImageUriAsync(Uri uri) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("CropImageView", "Cannot load " + uri, e);
                bitmap = null;
            }
            setImageBitmap(bitmap);
        });
    }

    /** The crop window of the image scaled to width x height, or null while no image is loaded. */
    public Bitmap getCroppedImage(int width, int height) {
        if (bitmap == null) {
            return null;
        }
        final Rect crop = cropRect();
        final Bitmap cropped = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    private Rect cropRect() {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        if (!fixedAspectRatio) {
            return new Rect(0, 0, width, height);
        }
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
        }
        final int left = (width - cropWidth) / 2;
        final int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        final RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF crop = new RectF(cropRect());
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(crop);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(image.left, image.top, image.right, crop.top, shade);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, shade);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, shade);
        canvas.drawRect(crop, frame);
        canvas.restore();
    }
}

/*
 * An ImageView drawn over a filled circle with a thin outline ring, kept square and padded so the
 * image sits inside the ring. onSizeChanged derives the centre, radii, stroke width and padding
 * from the size, and onDraw paints both circles before the image. setColor changes the fill colour
 * resource, while the ring colour stays fixed.
 */
package com.norlatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.norlatro.app.R;
import com.norlatro.utility.ImageUtils;

public final class RoundTagView extends ImageView {
	/**
	 * Ring geometry is scaled against this reference size: the stroke width is INNER_STROKE_WIDTH
	 * / BASE of the radius, and the ring radius is BASE_STROKE of it.
	 */
	private static final float BASE = 96F;
	private static final float INNER_STROKE_WIDTH = 3F;
	private static final float BASE_STROKE = 0.984375F;
	private static final float IMAGE_MAX_DP = 24F;
	
	private final Paint mBaseBackgroundPaint;
	private final Paint mBaseStrokePaint;

	private float mCenterX;
	private float mCenterY;

	private float mBaseRadius;
	private float mBaseStrokeRadius;

	private float mBaseStrokeWidth;
	/**
	 * Holds a colour resource id rather than an ARGB value; applyColors resolves it through
	 * ImageUtils.fetchColor.
	 */
	private int fillColor;
	private int padding;

	private final float maxImageSize;

	public RoundTagView(final Context context) {
		this(context, null, 0);
	}

	public RoundTagView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundTagView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		final boolean editMode = isInEditMode();

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		maxImageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, IMAGE_MAX_DP, metrics);

		mBaseBackgroundPaint = new Paint();
		mBaseBackgroundPaint.setAntiAlias(!editMode);
		mBaseBackgroundPaint.setFilterBitmap(!editMode);
		mBaseBackgroundPaint.setStyle(Paint.Style.FILL);

		mBaseStrokePaint = new Paint();
		mBaseStrokePaint.setAntiAlias(!editMode);
		mBaseStrokePaint.setStyle(Paint.Style.STROKE);

		fillColor = R.color.importance_normal_fill_color;

		mCenterX = 0;
		mCenterY = 0;

		// Small placeholder values until onSizeChanged supplies real sizes.
		mBaseRadius = 0.1F;
		mBaseStrokeRadius = 0.1F;

		mBaseStrokeWidth = 0.1F;

		applyColors();
	}

	public void setColor(final int fillColor) {
		this.fillColor = fillColor;
		applyColors();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		canvas.save();
		canvas.translate(mCenterX, mCenterY);
		canvas.drawCircle(0, 0, mBaseRadius, mBaseBackgroundPaint);
		canvas.drawCircle(0, 0, mBaseStrokeRadius, mBaseStrokePaint);
		canvas.restore();
		// The circles are drawn first so the image from super.onDraw appears on top of them.
		super.onDraw(canvas);
	}

	// Keeps the view square: the height follows the width spec
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mCenterX = w / 2F;
		mCenterY = h / 2F;

		// Worked example: at w = h = 96 px the radius is 48, the stroke width is 48 * 3 / 96 =
		// 1.5, and the ring radius is 48 * 0.984375 = 47.25.
		mBaseRadius = Math.min(w, h) / 2F;

		mBaseStrokeWidth = mBaseRadius * (INNER_STROKE_WIDTH / BASE);
		mBaseStrokeRadius = mBaseRadius * BASE_STROKE;

		mBaseStrokePaint.setStrokeWidth(mBaseStrokeWidth);

		// Inset so the image fits in the square inscribed in the stroke circle
		final float precalc = (mBaseStrokeRadius * mBaseStrokeRadius) / 2F;
		// This is r - r / sqrt(2). With r = 47.25: 47.25² / 2 = 1116.28, its square root is 33.41,
		// and (int) 13.84 gives padding 13.
		padding = (int) (mBaseStrokeRadius - Math.sqrt(precalc));

		setPadding(padding, padding, padding, padding);
	}

	private void applyColors() {
		mBaseBackgroundPaint.setColor(ImageUtils.fetchColor(getContext(), fillColor));
		// The ring always uses the fixed tcb_update_stroke colour, whatever setColor receives.
		mBaseStrokePaint.setColor(ImageUtils.fetchColor(getContext(), R.color.tcb_update_stroke));
	}

}

/*
 * An ImageView whose height is forced from its measured width using a width:height ratio. The
 * constructors read the ratio once from the ratioWidth and ratioHeight attributes and default to
 * 4:3. onMeasure applies the ratio on every measure pass.
 */
package com.norlatro.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norlatro.app.R;

public class RatioImageView extends ImageView {
	private float ratioW;
	private float ratioH;

	public RatioImageView(final Context context) {
		this(context, null, 0);
	}

	public RatioImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatioImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		acquireAttributes(context, attrs, defStyleAttr, 0);
	}

	/**
	 * Uses the API 21 super constructor and passes defStyleRes through, where the shorter
	 * constructors pass 0.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RatioImageView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		acquireAttributes(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Height is derived from the width using the ratioW:ratioH aspect ratio
		int size = (int) (((float) MeasureSpec.getSize(widthMeasureSpec) / ratioW) * ratioH);
		// For example, a width of 400 px with the default 4:3 gives (400 / 4) * 3 = 300 px.
		// Minimum height, maximum height and an exact height spec are all pinned to that value.
		setMinimumHeight(size);
		setMaxHeight(size);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
	}

	private void acquireAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		final TypedArray attributeTypedArray = obtainTypedArray(context, attrs, defStyleAttr, defStyleRes);

		if (attributeTypedArray != null) {
			ratioW = attributeTypedArray.getFloat(R.styleable.RatioImageView_ratioWidth, 4F);
			ratioH = attributeTypedArray.getFloat(R.styleable.RatioImageView_ratioHeight, 3F);
			attributeTypedArray.recycle();
		} else {
			ratioW = 4F;
			ratioH = 3F;
		}
	}

	private TypedArray obtainTypedArray(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		if (attrs == null) {
			return null;
		}
		final Resources.Theme theme = context.getTheme();
		return theme.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, defStyleRes);
	}
}

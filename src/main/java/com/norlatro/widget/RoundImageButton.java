/*
 * An ImageView that works as a checkable round button. Its background comes from the current
 * IStyle's on and off drawables, and its foreground comes from one of two drawable ids picked by
 * checked state. The constructor reads those ids and a style index from XML, or uses the default
 * style with no images, then paints both layers and makes the view clickable. setChecked repaints
 * and starts any animatable drawables only when the state actually changes.
 */
package com.norlatro.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import com.norlatro.app.R;
import com.norlatro.model.theme.IStyle;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.utility.ImageUtils;

import timber.log.Timber;

public class RoundImageButton extends ImageView implements Checkable {
	/**
	 * A value of 0 means no image; on API 21 and later, setImage clears the drawable when the
	 * chosen id equals it.
	 */
	private static final int NO_RES = 0;

	private boolean checked;

	private IStyle style;
	private int imageUncheckedDrawableRes;
	private int imageCheckedDrawableRes;

	public RoundImageButton(final Context context) {
		this(context, null, 0);
	}

	public RoundImageButton(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		if (attrs == null) {
			style = StyleHelper.def();
			imageUncheckedDrawableRes = NO_RES;
			imageCheckedDrawableRes = NO_RES;
		} else {
			// The defStyleAttr argument is not passed on here, and both style defaults are 0.
			final TypedArray attributeTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundImageButton, 0, 0);
			try {
				imageUncheckedDrawableRes = attributeTypedArray.getResourceId(R.styleable.RoundImageButton_imageUnchecked, NO_RES);
				imageCheckedDrawableRes = attributeTypedArray.getResourceId(R.styleable.RoundImageButton_imageChecked, NO_RES);
				// Without a styleIndex attribute, StyleHelper.forIndex receives 0.
				style = StyleHelper.forIndex(attributeTypedArray.getInt(R.styleable.RoundImageButton_styleIndex, 0));
			} finally {
				attributeTypedArray.recycle();
			}
		}

		setBackground();
		// checked is still false at this point, so the unchecked image and the off background are
		// shown first.
		setImage(this.checked);

		setClickable(true);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(final boolean checked) {
		if(this.checked != checked) {
			this.checked = checked;
			setBackground();
			setImage(this.checked);
			anim();
		}
	}

	public void toggle() {
		setChecked(!checked);
	}

	/**
	 * Clears both ids, so on API 21 and later later setChecked calls leave the image empty until
	 * new ids are set.
	 */
	public void resetImage() {
		imageUncheckedDrawableRes = NO_RES;
		imageCheckedDrawableRes = NO_RES;
		setImageDrawable(null);
	}

	public void setStyle(final IStyle style) {
		// A null style passes this check even when unchanged, and setBackground catches and logs
		// whatever the style lookup then throws.
		if(style == null || this.style != style) {
			this.style = style;
			setBackground();
		}
	}

	public void setImageCheckedDrawableRes(final int imageCheckedDrawableRes) {
		this.imageCheckedDrawableRes = imageCheckedDrawableRes;
		setImage(this.checked);
	}

	public void setImageUncheckedDrawableRes(final int imageUncheckedDrawableRes) {
		this.imageUncheckedDrawableRes = imageUncheckedDrawableRes;
		setImage(this.checked);
	}

	private void anim() {
		try {
			// Skipped in the layout editor preview.
			if (!isInEditMode()) {
				if (getDrawable() != null && getDrawable() instanceof Animatable) {
					((Animatable) getDrawable()).start();
				}

				if (getBackground() != null && getBackground() instanceof Animatable) {
					((Animatable) getBackground()).start();
				}
			}
		} catch (Exception e) {
			Timber.e(e, "anim");
		}
	}

	private void setBackground() {
		try {
			// Any exception from the style lookup is only logged, and the previous background
			// stays in place.
			setBackgroundResource(isChecked()
					? style.buttonBackgroundStyle().backgroundOnDrawableRes()
					: style.buttonBackgroundStyle().backgroundOffDrawableRes()
			);
		} catch (Exception e) {
			Timber.e(e, "setBackground");
		}
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void setImage(final boolean checked) {
		try {
			if (!isInEditMode()) {
				int drawableRes = NO_RES;
				if (checked) {
					drawableRes = imageCheckedDrawableRes;
				} else {
					drawableRes = imageUncheckedDrawableRes;
				}

				// From API 21 the drawable is loaded with the context theme; older versions pass
				// the id to ImageUtils.getBitmap, even when it is NO_RES.
				if (Build.VERSION.SDK_INT >= 21) {
					setImageDrawable(drawableRes == NO_RES
							? null : getResources().getDrawable(drawableRes, getContext().getTheme())
					);
				} else {
					setImageBitmap(ImageUtils.getBitmap(getContext(), drawableRes));
				}
			}
		} catch (Resources.NotFoundException e) {
			Timber.e(e, "setImage");
		}
	}

}

/*
 * A checkable ImageView that draws a filled circle or rounded rectangle with a centred text label,
 * loads the user's avatar image over it with Picasso, and outlines it with a stroke when checked
 * or when configured to. The constructor reads the shape and stroke flags from XML attributes.
 * setSimpleUserData or setUserData replace the label, palette and image through a short Rx
 * pipeline, and onSizeChanged precomputes the geometry that onDraw reads. The paints are shared
 * state: the checked flag, the palette and the stroke settings all feed the stroke colour through
 * resolveStrokeColor.
 */
package com.norlatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Checkable;
import android.widget.ImageView;

import com.norlatro.app.R;
import com.norlatro.model.AvatarPalette;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.user.details.SimpleUser;
import com.norlatro.model.user.details.SimpleUser$;
import com.squareup.picasso.Callback;
import com.squareup.picasso.CircleTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RectangleTransformation;
import com.squareup.picasso.RequestCreator;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class AvatarView extends ImageView implements Checkable {
    private static final int COLOR_STROKE = 0xFFFFFFFF;
    private static final int COLOR_SELECTED = 0xFF51BBFF;
    /**
     * Label text size as a fraction of the view's smaller side.
     */
    private static final float TEXT_HEIGHT = .375f;

    /**
     * Inset in pixels (0.5dp) that keeps the shape and stroke inside the view bounds.
     */
    private final float strokePadding;
    /**
     * Corner radius in pixels (3dp) for the rounded-rectangle style.
     */
    private final float roundness;
    private String userLabel;
    private String userAvatar;
    private AvatarPalette userPalette;
    private RenderStyle renderStyle;
    private Paint.FontMetrics fontMetrics;
    private RectF strokeRect;
    private final Paint strokePaint;
    private final Paint backgroundPaint;
    private final TextPaint foregroundPaint;
    /**
     * Circle and text positions, computed in onSizeChanged and read by onDraw.
     */
    private float circleX;
    private float circleY;
    private float circleRadius;
    private float textX;
    private float textY;
    private float x;
    private float y;
    private boolean checked;
    /**
     * When true, the stroke is drawn even while unchecked.
     */
    private final boolean drawUnselectedStroke;
    /**
     * When true, an unchecked stroke takes the palette's foreground colour instead of strokeColor.
     */
    private final boolean colorizeUnselectedStroke;
    private int strokeColor = COLOR_STROKE;
    /**
     * Pipeline from the last setSimpleUserData call; it is unsubscribed before a new one starts,
     * so its remaining steps are dropped.
     */
    private Subscription userDataSubscription;

    /**
     * Rendering shape, keyed by the integer stored in the renderStyle XML attribute.
     */
    public enum RenderStyle {
        ROUNDED_RECTANGLE(0),
        CIRCLE(1);
        private final int index;

        RenderStyle(int idx) {
            index = idx;
        }

        /**
         * Any index other than 0 or 1 falls back to ROUNDED_RECTANGLE; for example, resolve(5)
         * gives ROUNDED_RECTANGLE.
         */
        private static RenderStyle resolve(final int idx) {
            for (RenderStyle style : RenderStyle.values()) {
                if (style.index == idx) {
                    return style;
                }
            }
            return RenderStyle.ROUNDED_RECTANGLE;
        }
    }

    public AvatarView(final Context context) {
        this(context, null, 0);
    }

    public AvatarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes (a view created in code), the view is a circle with a palette-coloured
     * unselected stroke. With attributes, both stroke flags default to false and the style
     * defaults to index 0, the rounded rectangle.
     */
    public AvatarView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (attrs == null) {
            this.renderStyle = RenderStyle.CIRCLE;
            this.drawUnselectedStroke = true;
            this.colorizeUnselectedStroke = true;
        } else {
            final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0);
            try {
                this.renderStyle = RenderStyle.resolve(ta.getInt(R.styleable.AvatarView_renderStyle, 0));
                this.drawUnselectedStroke = ta.getBoolean(R.styleable.AvatarView_drawUnselectedStroke, false);
                this.colorizeUnselectedStroke = ta.getBoolean(R.styleable.AvatarView_colorizeUnselectedStroke, false);
            } finally {
                ta.recycle();
            }
        }
        // Placeholder label and palette until user data arrives; the palette must be set before
        // resolveStrokeColor below, which can read it.
        this.userLabel = "?";
        this.userPalette = AvatarPalette.PALETTE_1;

        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(resolveStrokeColor());
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 1.25dp, for example 2.5px at a density of 2.
        this.strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.25f, displayMetrics));
        this.strokeRect = new RectF();

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(this.userPalette.backgroundColor());
        this.backgroundPaint.setStyle(Paint.Style.FILL);

        this.foregroundPaint = new TextPaint();
        this.foregroundPaint.setTextAlign(Paint.Align.CENTER);
        this.foregroundPaint.setAntiAlias(true);
        this.foregroundPaint.setColor(this.userPalette.foregroundColor());
        this.foregroundPaint.setStyle(Paint.Style.FILL);

        this.strokePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, .5f, displayMetrics);
        this.roundness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics);
    }

    public RenderStyle getRenderStyle() {
        return this.renderStyle;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Only a real change recolours the stroke and redraws.
        if (this.checked != checked) {
            this.checked = checked;
            this.strokePaint.setColor(this.checked ? COLOR_SELECTED : resolveStrokeColor());
            invalidate();
            requestLayout();
        }
    }

    public void setRenderStyle(final RenderStyle style) {
        // Null falls back to the rounded rectangle.
        this.renderStyle = style == null ? RenderStyle.ROUNDED_RECTANGLE : style;
        invalidate();
        requestLayout();
    }

    /**
     * A null user shows the '?' label and the unassigned drawable. A user without an avatar URL
     * shows its label on the palette colours under a transparent image. A user with a URL first
     * paints both the shape and the label white, which hides the label, then loads the URL with
     * Picasso, transformed to match the render style.
     */
    public void setSimpleUserData(final SimpleUser userData) {
        if (this.userDataSubscription != null) {
            this.userDataSubscription.unsubscribe();
        }
        this.userDataSubscription = Observable.defer(() -> Observable.just(userData))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Fields are updated in doOnSubscribe, before map reads userAvatar to choose
                    // the image request.
                    this.userAvatar = userData == null ? "" : userData.avatarUrl();
                    this.userLabel = userData == null ? "?" : userData.label();
                    this.userPalette = userData == null || this.userPalette == null ? AvatarPalette.PALETTE_1 : userData.avatarPalette();
                    this.strokePaint.setColor(resolveStrokeColor());
                    // Without an avatar, the palette colours stay visible under the transparent
                    // image; with one, both paints turn white until the image covers them or the
                    // load fails.
                    if(this.userAvatar == null || this.userAvatar.isEmpty()) {
                        this.backgroundPaint.setColor(this.userPalette.backgroundColor());
                        this.foregroundPaint.setColor(this.userPalette.foregroundColor());
                    }
                    else {
                        this.backgroundPaint.setColor(Color.WHITE);
                        this.foregroundPaint.setColor(Color.WHITE);
                    }
                })
                .map(u -> userData == null ?
                        Picasso.with(getContext()).load(R.drawable.ic_unassigned)
                                .transform(this.renderStyle == RenderStyle.CIRCLE ? new CircleTransformation() : new RectangleTransformation(getContext()))
                        :
                        (this.userAvatar == null || this.userAvatar.isEmpty()) ? Picasso.with(getContext()).load(R.drawable.transparent)
                                : Picasso.with(getContext()).load(this.userAvatar)
                                .transform(this.renderStyle == RenderStyle.CIRCLE ? new CircleTransformation() : new RectangleTransformation(getContext()))
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Redraws after the pipeline ends, whether it completed or failed, so the new
                    // label and colours show.
                    invalidate();
                    requestLayout();
                })
                .subscribe(rq -> rq.into(this, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                Timber.e("get %s failed!", AvatarView.this.userAvatar);
                                // fall back to the palette colours when the avatar image can't be loaded
                                if ((AvatarView.this.userAvatar != null && !AvatarView.this.userAvatar.isEmpty())) {
                                    // Clearing the drawable lets the palette-coloured shape and
                                    // label drawn in onDraw show through.
                                    AvatarView.this.setImageDrawable(null);
                                    AvatarView.this.backgroundPaint.setColor(AvatarView.this.userPalette.backgroundColor());
                                    AvatarView.this.foregroundPaint.setColor(AvatarView.this.userPalette.foregroundColor());
                                    invalidate();
                                }
                            }
                        }),
                        throwable -> {
                            // If the pipeline itself errors, the palette colours are restored and
                            // the image cleared; the redraw comes from doAfterTerminate.
                            setImageDrawable(null);
                            this.backgroundPaint.setColor(this.userPalette.backgroundColor());
                            this.foregroundPaint.setColor(this.userPalette.foregroundColor());

                        }
                );

    }

    /**
     * Converts the model's palette, avatar, id and name into a SimpleUser; null takes the same
     * path as setSimpleUserData(null).
     */
    public void setUserData(final UserModel userData) {
        if (userData == null) {
            setSimpleUserData(null);
        } else {
            setSimpleUserData(SimpleUser$.createSimpleUser(userData.getPalette(), userData.getAvatar(), userData.getId(), userData.getName()));
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Order matters: the background and label come first, then super.onDraw paints the image
        // over them, then the stroke goes on top.
        if (this.renderStyle == RenderStyle.ROUNDED_RECTANGLE) {
            canvas.drawRoundRect(strokeRect, roundness, roundness, backgroundPaint);
            canvas.drawText(userLabel, textX, textY, foregroundPaint);
        } else {
            canvas.drawCircle(circleX, circleY, circleRadius, backgroundPaint);
            canvas.drawText(userLabel, textX, textY, foregroundPaint);
        }
        super.onDraw(canvas);
        // The stroke shows when checked or when drawUnselectedStroke is set; its colour comes from
        // strokePaint, kept in step by resolveStrokeColor.
        if (this.checked || this.drawUnselectedStroke) {
            if (this.renderStyle == RenderStyle.ROUNDED_RECTANGLE) {
                canvas.drawRoundRect(strokeRect, roundness, roundness, strokePaint);
            } else {
                canvas.drawCircle(circleX, circleY, circleRadius, strokePaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.x = w;
        this.y = h;
        // Geometry is cached here rather than in onDraw. For example, a 100x80 view with 1px
        // padding gives a rect from (1,1) to (99,79), a text size of 30, and a circle of radius
        // (80 - 2) / 2 = 39 centred at (50, 40).
        this.strokeRect = new RectF(strokePadding, strokePadding, x - strokePadding, y - strokePadding);
        this.foregroundPaint.setTextSize(Math.min(x, y) * TEXT_HEIGHT);
        this.fontMetrics = foregroundPaint.getFontMetrics();
        // Ascent is negative, so subtracting the midpoint of ascent and descent from the centre
        // puts the text's vertical middle at y / 2.
        float tmp = (fontMetrics.descent + fontMetrics.ascent) / 2;
        this.textX = x / 2;
        this.textY = y / 2 - tmp;
        this.circleX = x / 2;
        this.circleY = y / 2;
        this.circleRadius = (Math.min(x, y) - (strokePadding * 2)) / 2;
    }

    /**
     * Checked always wins with the selection blue; otherwise the colour is the palette foreground
     * or strokeColor, depending on colorizeUnselectedStroke.
     */
    private int resolveStrokeColor() {
        return this.checked ? COLOR_SELECTED : (this.colorizeUnselectedStroke ? this.userPalette.foregroundColor() : this.strokeColor);
    }

    /**
     * Updates the paint at once; the new colour shows at the next redraw, and only while the view
     * is unchecked with colorizeUnselectedStroke off.
     */
    public void setStrokeColor(final int color) {
        this.strokeColor = color;
        strokePaint.setColor(resolveStrokeColor());
    }
}

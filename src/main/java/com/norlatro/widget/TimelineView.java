package com.norlatro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.IntDef;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.norlatro.app.R;
import com.norlatro.model.theme.ITaskStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A RelativeLayout that draws the timeline line and circle in each time entry.
 * <p>
 * The vertical line is drawn at [lineX], either whole, above or below the circle, depending on the
 * line style.
 * <p>
 * The circle is drawn with its center at ([circleX], [circleY]), either small, large, as a rounded
 * holder showing the count, or not at all, depending on the circle style.
 */
public final class TimelineView extends RelativeLayout {

    // Initial line width in dp
    public static final int LINE_WIDTH_DP = 1;
    // Default horizontal position of the line and circle, in dp
    public static final int DEFAULT_LINE_X_DP = 23;
    // Default vertical position of the circle, in dp
    public static final int DEFAULT_CIRCLE_Y_DP = 23;
    public static final int CIRCLE_SIZE_NONE = 0;
    public static final int CIRCLE_SIZE_SMALL = 1;
    public static final int CIRCLE_SIZE_LARGE = 2;
    public static final int CIRCLE_SIZE_HOLDER = 3;
    /**
     * Both radii are in dp. The holder uses RADIUS_LARGE_DP and stretches it 1.4 times on each
     * side horizontally.
     */
    public static final int RADIUS_SMALL_DP = 4;
    public static final int RADIUS_LARGE_DP = 8;
    public static final int LINE_PAINT_NONE = 0;
    public static final int LINE_PAINT_UPPER = 1;
    public static final int LINE_PAINT_LOWER = 2;
    public static final int LINE_PAINT_WHOLE = 3;
    // The text size used to draw the count within the holder, in dp
    public static final int TEXT_SIZE_DP = 12;

    private final RectF holderRect;
    private final Paint linePaint;
    private final TextPaint textPaint;
    private final Paint circlePaint;
    private final Rect textBounds;
    // The `x` position of the vertical line
    private float lineX;
    // The `y` position of the circle and count text
    private float circleY;
    // The `x` position of the circle and count text
    private float circleX;
    private int lineStyle;
    // The radius of the circle to be drawn
    private float circleRadius;
    /**
     * View height in pixels, set only in onSizeChanged, so it is 0 until the first size pass.
     */
    private float height;
    private boolean drawCircle;
    private boolean drawAsNumberHolder;
    // Count text drawn within the holder
    private int count;

    /**
     * Built from code with no attributes, so the constructor takes the default branch: small
     * circle, whole line and the app's primary colours.
     */
    public TimelineView(final Context context) {
        this(context, null);
    }

    public TimelineView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Lets onDraw run for this view group
        setWillNotDraw(false);

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Reusable objects
        holderRect = new RectF();
        linePaint = new Paint();
        textBounds = new Rect();

        // Default initializers
        textPaint = new TextPaint();
        textPaint.setTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_DP, displayMetrics));
        textPaint.setAntiAlias(true);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        // With attributes, any attribute that is absent falls back to the same dp constants and
        // colours used in the branch without attributes.
        if (attrs != null) {
            // Load the styled attributes and set their properties
            final TypedArray attributes = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.TimelineView, 0, 0);
            try {
                // Line width
                final float lineWidth = attributes.getDimension(
                        R.styleable.TimelineView_lineWidth,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_WIDTH_DP,
                                displayMetrics)
                );
                linePaint.setStrokeWidth(lineWidth);

                // Position of the line and circle
                lineX = attributes.getDimension(R.styleable.TimelineView_lineX,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_X_DP,
                                displayMetrics)
                );
                circleY = attributes.getDimension(R.styleable.TimelineView_circleY,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CIRCLE_Y_DP,
                                displayMetrics)
                );
                // circleX and circleY must be assigned before setCircleParams, because the holder
                // style builds holderRect from them.
                circleX = lineX;
                // An unrecognised circle style value reaches the default branch of setCircleParams
                // and hides the circle.
                setCircleParams(attributes.getInt(R.styleable.TimelineView_circleSize,
                        CIRCLE_SIZE_SMALL), displayMetrics);
                lineStyle = attributes.getInt(R.styleable.TimelineView_linePaint,
                        LINE_PAINT_WHOLE);

                // The circle always takes the line colour. Only the count text has a separate
                // colour.
                final int lineColor = attributes.getColor(R.styleable.TimelineView_lineColor,
                        context.getResources().getColor(R.color.primary));
                final int textColor = attributes.getColor(R.styleable.TimelineView_countTextColor,
                        context.getResources().getColor(R.color.text_primary));
                linePaint.setColor(lineColor);
                circlePaint.setColor(lineColor);
                textPaint.setColor(textColor);
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                attributes.recycle();
            }
        } else { // default
            // Set the initial circle properties
            drawCircle = true;
            circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_SMALL_DP,
                    displayMetrics);
            holderRect.set(circleX - circleRadius * 1.4f, circleY - circleRadius, circleX + circleRadius * 1.4f, circleY + circleRadius);

            // Apply properties
            linePaint.setStrokeWidth(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_WIDTH_DP, displayMetrics));
            lineX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_X_DP, displayMetrics);
            circleX = lineX;
            circleY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CIRCLE_Y_DP, displayMetrics);
            linePaint.setColor(context.getResources().getColor(R.color.primary));
            textPaint.setColor(context.getResources().getColor(R.color.text_primary));
            circlePaint.setColor(context.getResources().getColor(R.color.primary));
            lineStyle = LINE_PAINT_WHOLE;
        }
    }

    /**
     * Method to draw the string {@code textToDraw}, centred at ({@code centreX}, {@code centreY}) in
     * the {@link Canvas} {@code canvas}, with the properties specified by the {@link Paint} {@code
     * paint}.
     */
    public void drawTextCentred(Canvas canvas, Paint paint, String textToDraw, float centreX,
            float centreY) {
        // Text bounds are measured from the baseline origin, so subtracting their exact centre
        // puts the glyphs' visual centre on the point. For example, bounds with top -9 and bottom
        // 0 move the baseline 4.5 px below centreY.
        paint.getTextBounds(textToDraw, 0, textToDraw.length(), textBounds);
        canvas.drawText(textToDraw, centreX - textBounds.exactCenterX(), centreY - textBounds.exactCenterY(),
                paint
        );
    }

    public int getCount() {
        return count;
    }

    /**
     * Any int outside CircleStyle hides the circle. For the holder style, the rectangle is rebuilt
     * from the current circleX and circleY.
     */
    public void setCircleDrawStyle(@CircleStyle int circleStyle) {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        setCircleParams(circleStyle, displayMetrics);
        invalidate();
    }

    /**
     * Line and circle share baseTopColor, just as both take the line colour in the constructor.
     */
    public void setColor(final ITaskStyle taskStyle) {
        linePaint.setColor(taskStyle.taskStyle(getContext()).baseTopColor());
        textPaint.setColor(taskStyle.taskStyle(getContext()).textColor());
        circlePaint.setColor(taskStyle.taskStyle(getContext()).baseTopColor());
        invalidate();
    }

    public void setCount(final int count) {
        this.count = count;
        invalidate();
    }

    /**
     * A value outside LineStyle draws no line, the same as LINE_PAINT_NONE.
     */
    public void setLineDrawStyle(@LineStyle int lineStyle) {
        this.lineStyle = lineStyle;
        invalidate();
    }

    /**
     * Suppressed for the String.format of the count, which formats with the device's default
     * locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draw the vertical line based off the preference
        switch (lineStyle) {
            case LINE_PAINT_WHOLE:
                // Spans the full height. Before onSizeChanged, height is 0.
                canvas.drawLine(lineX, 0, lineX, height, linePaint);
                break;

            // Ends at the circle centre. The circle is drawn after the line, so it covers the
            // joint.
            case LINE_PAINT_UPPER:
                canvas.drawLine(lineX, 0, lineX, circleY, linePaint);
                break;

            case LINE_PAINT_LOWER:
                canvas.drawLine(lineX, circleY, lineX, height, linePaint);
                break;

            default:
                break;
        }

        if (drawCircle) {
            // Draw the circle at ([circleX], [circleY])
            if (drawAsNumberHolder) {
                // The corner radius equals half the rectangle height, so the short ends are full
                // semicircles. For example, an 8 dp radius gives a 22.4 by 16 dp pill.
                canvas.drawRoundRect(holderRect, circleRadius, circleRadius, circlePaint);
                drawTextCentred(canvas, textPaint, String.format("%d", count), circleX, circleY);
            } else {
                canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so onDraw can size the line without reading getHeight on every frame.
        this.height = h;
    }

    /**
     * Inits circle view parametres according to drawStyle.
     */
    private void setCircleParams(@CircleStyle int drawStyle, final DisplayMetrics displayMetrics) {
        switch (drawStyle) {
            case CIRCLE_SIZE_LARGE:
                drawCircle = true;
                drawAsNumberHolder = false;
                circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_LARGE_DP,
                        displayMetrics);
                break;

            case CIRCLE_SIZE_HOLDER:
                drawCircle = true;
                drawAsNumberHolder = true;
                circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_LARGE_DP,
                        displayMetrics);
                // Only this style rebuilds holderRect, so the rectangle follows whatever circleX
                // and circleY hold at the time of the call.
                holderRect.set(circleX - circleRadius * 1.4f, circleY - circleRadius, circleX + circleRadius * 1.4f, circleY + circleRadius);
                break;

            case CIRCLE_SIZE_SMALL:
                drawCircle = true;
                drawAsNumberHolder = false;
                circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_SMALL_DP,
                        displayMetrics);
                break;

            case CIRCLE_SIZE_NONE:
            default:
                drawCircle = false;
                drawAsNumberHolder = false;
                // The radius is still assigned here, but nothing reads it while drawCircle is
                // false.
                circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_SMALL_DP,
                        displayMetrics);
                break;
        }
    }

    /**
     * SOURCE retention means only lint checks these values. Other ints still compile, and both
     * switches fall back to drawing nothing.
     */
    @IntDef({
            CIRCLE_SIZE_LARGE,
            CIRCLE_SIZE_SMALL,
            CIRCLE_SIZE_NONE,
            CIRCLE_SIZE_HOLDER
    })
    @Retention(RetentionPolicy.SOURCE)
    protected @interface CircleStyle {}

    @IntDef({
            LINE_PAINT_NONE,
            LINE_PAINT_UPPER,
            LINE_PAINT_LOWER,
            LINE_PAINT_WHOLE
    })
    @Retention(RetentionPolicy.SOURCE)
    protected @interface LineStyle {}
}

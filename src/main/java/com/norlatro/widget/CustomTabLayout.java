/*
 * Draws a three-part header bar and reports taps on it. The left text and right text each sit
 * beside a stroked chevron, and the title text is centered. Each text is cut with an ending
 * ellipsis so it fits its third of the width. Sizes, colors and texts come from styled XML
 * attributes when an AttributeSet is given. On release of a touch, every registered OnTapListener
 * gets the callback for the third that was hit. The setters only store values, so the next onDraw
 * pass picks them up.
 */
package com.norlatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norlatro.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomTabLayout is a View which displays three texts: one on the left, one in the center and one on the right
 * of the view. The left and right texts are drawn next to an arrow.
 * And the properties can be configured as you like.
 * Taps on each third of the view are reported to the registered OnTapListeners.
 */
public class CustomTabLayout extends View {
    private static final int DEFAULT_COLOR = 0xffffffff;
    /**
     * Used as the fallback for every arrow size, stroke width and text size. A missing attribute
     * therefore draws a zero-sized arrow or zero-sized text.
     */
    private static final int DEFAULT_DIMENSION = 0;
    // left text
    private int mLeftArrowWidth;
    private int mLeftArrowHeight;
    private int mLeftArrowColor;
    private int mLeftArrowStrokeWidth;
    private int mLeftArrowTextGap;
    private int mLeftTextColor;
    private int mLeftTextSize;
    private String mLeftText;
    // right text
    private int mRightArrowWidth;
    private int mRightArrowHeight;
    private int mRightArrowColor;
    private int mRightArrowStrokeWidth;
    private int mRightArrowTextGap;
    private int mRightTextColor;
    private int mRightTextSize;
    private String mRightText;
    // center text
    private int mTitleTextColor;
    private int mTitleTextSize;
    /**
     * Starts as empty rather than null, and setTitleText keeps it non-null. Because of this, the
     * title branch in onDraw and the text check in measureHeight always pass.
     */
    private String mTitleText = "";
    private int mTitleTextGap;

    /**
     * Listeners are called in registration order. One listener registered twice is called twice
     * per tap.
     */
    private List<OnTapListener> mListeners = new ArrayList<>();

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consume = false;
            // The down event is consumed so that the later ACTION_UP reaches this listener. Any
            // other action, such as a move or cancel, returns false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                consume = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                float  x = event.getX();
                int viewWidth = getMeasuredWidth();

                // The split uses integer thirds. For a width of 300, x of 100 or less is left and
                // x of 200 or more is right. Anything in between is the title.
                if (x <= (viewWidth / 3)) {
                    // you may click left tip
                    for (OnTapListener listener : mListeners) {
                        listener.onLeftTap();
                    }
                    consume = true;
                } else if(x >= (viewWidth * 2 / 3)) {
                    // you may click right tip
                    for (OnTapListener listener : mListeners) {
                        listener.onRightTap();
                    }
                    consume = true;
                } else {
                    // you may click center tip
                    for (OnTapListener listener : mListeners) {
                        listener.onTitleTap();
                    }
                }
            }

            return consume;
        }
    };

    /**
     * No attributes are read here. All sizes and colors stay 0, the left and right texts stay
     * null, and the title stays empty.
     */
    public CustomTabLayout(Context context) {
        super(context);
        setOnTouchListener(mTouchListener);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
        setOnTouchListener(mTouchListener);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
        setOnTouchListener(mTouchListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first to meet the View contract. Its result is then replaced by the dimensions
        // computed from the measure specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();

        // Each side text may reach at most one third of the width, minus the title gap. For a
        // width of 300 and a gap of 10, the left text ends at x 90 and the right text starts at x
        // 210. The title then gets the band from 100 to 200.
        int limitLeft = measureWidth / 3 - mTitleTextGap;
        int limitRight = measureWidth / 3 - mTitleTextGap;
        int limitCenter = measureWidth / 3 ;

        if (mLeftText!=null) {
            // draw left arrow
            drawLeftArrow(canvas,
                    new RectF(0, (measureHeight - mLeftArrowHeight) / 2, mLeftArrowWidth, (mLeftArrowHeight + measureHeight) / 2),
                    mLeftArrowColor, mLeftArrowStrokeWidth);
            // draw left ellipsis string
            drawText(canvas,
                    getEllipsisText(mLeftText, mLeftTextSize, limitLeft - (mLeftArrowWidth) - mLeftArrowTextGap),
                    new RectF(mLeftArrowWidth + mLeftArrowTextGap, 0, limitLeft, measureHeight),
                    mLeftTextColor, mLeftTextSize, Paint.Align.LEFT
            );
        }

        if (mRightText!=null) {
            // draw right arrow
            drawRightArrow(canvas,
                    new RectF(measureWidth - mRightArrowWidth, (measureHeight - mRightArrowHeight) / 2, measureWidth, (mRightArrowHeight + measureHeight) / 2),
                    mRightArrowColor, mRightArrowStrokeWidth);
            // draw right ellipsis string
            drawText(canvas,
                    getEllipsisText(mRightText, mRightTextSize, limitRight - mRightArrowWidth - mRightArrowTextGap),
                    new RectF(measureWidth - limitRight, 0, measureWidth - mRightArrowWidth - mRightArrowTextGap, measureHeight),
                    mRightTextColor, mRightTextSize, Paint.Align.RIGHT);
        }

        if (mTitleText!=null) {
            // draw title ellipsis string
            drawText(canvas,
                    getEllipsisText(mTitleText, mTitleTextSize, limitCenter),
                    new RectF(limitLeft + mTitleTextGap, 0, measureWidth - limitRight - mTitleTextGap, measureHeight),
                    mTitleTextColor, mTitleTextSize, Paint.Align.CENTER);
        }
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // The TypedArray is not recycled after the reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        mLeftArrowWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_leftArrowWidth, DEFAULT_DIMENSION);
        mLeftArrowHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_leftArrowHeight, DEFAULT_DIMENSION);
        mLeftArrowColor = typedArray.getColor(R.styleable.CustomTabLayout_leftArrowColor, DEFAULT_COLOR);
        mLeftArrowStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_leftArrowStrokeWidth, DEFAULT_DIMENSION);
        mLeftArrowTextGap = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_leftArrowTextGap, 0);
        mLeftTextColor = typedArray.getColor(R.styleable.CustomTabLayout_leftTextColor, DEFAULT_COLOR);
        mLeftTextSize = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_leftTextSize, DEFAULT_DIMENSION);

        mRightArrowWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_rightArrowWidth, DEFAULT_DIMENSION);
        mRightArrowHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_rightArrowHeight, DEFAULT_DIMENSION);
        mRightArrowColor = typedArray.getColor(R.styleable.CustomTabLayout_rightArrowColor, DEFAULT_COLOR);
        mRightArrowStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_rightArrowStrokeWidth, DEFAULT_DIMENSION);
        mRightArrowTextGap = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_rightArrowTextGap, 0);
        mRightTextColor = typedArray.getColor(R.styleable.CustomTabLayout_rightTextColor, DEFAULT_COLOR);
        mRightTextSize = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_rightTextSize, DEFAULT_DIMENSION);

        mTitleTextColor = typedArray.getColor(R.styleable.CustomTabLayout_titleTextColor, DEFAULT_COLOR);
        mTitleTextSize = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_titleTextSize, DEFAULT_DIMENSION);
        mTitleTextGap = typedArray.getDimensionPixelOffset(R.styleable.CustomTabLayout_titleTextGap, 0);

        // The texts are read last, through the setters. A missing title attribute therefore
        // becomes an empty string, and a missing side text stays null.
        setLeftText(typedArray.getString(R.styleable.CustomTabLayout_leftText));
        setRightText(typedArray.getString(R.styleable.CustomTabLayout_rightText));
        setTitleText(typedArray.getString(R.styleable.CustomTabLayout_titleText));
    }

    private void drawLeftArrow(Canvas canvas, RectF rectF, int color, int strokeWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        Path path = new Path();
        // Traces a "<" chevron from the bottom-right corner to the left edge at mid-height, then
        // to the top-right corner. STROKE style draws only the lines.
        path.moveTo(rectF.right,rectF.bottom);
        path.lineTo(rectF.left,rectF.centerY());
        path.lineTo(rectF.right,rectF.top);
        canvas.drawPath(path,paint);
    }

    private void drawRightArrow(Canvas canvas, RectF rectF, int color, int strokeWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        Path path = new Path();
        // Mirror of the left arrow: a ">" from bottom-left to the right edge at mid-height to
        // top-left.
        path.moveTo(rectF.left,rectF.bottom);
        path.lineTo(rectF.right,rectF.centerY());
        path.lineTo(rectF.left,rectF.top);
        canvas.drawPath(path, paint);
    }

    private void drawText(Canvas canvas, String text, RectF rectF, int textColor, int textSize, Paint.Align align) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(align);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float x = 0;
        if (align == Paint.Align.CENTER) {
            x = rectF.centerX();
        } else if (align == Paint.Align.LEFT) {
            x = rectF.left;
        } else if (align == Paint.Align.RIGHT) {
            x = rectF.right;
        }
        // Places the baseline so the ascent-to-descent box is centered on the rectangle's height.
        // With a height of 40, ascent -20 and descent 5, y = 20 - 5 + 12.5 = 27.5. The box then
        // spans 7.5 to 32.5, centered at 20. The formula ignores rectF.top, which is 0 for every
        // call from onDraw.
        float y = rectF.height() / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
        canvas.drawText(text,x,y,paint);
    }

    private int measureWidth(int measureSpec) {
        int measureWidth = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        // EXACTLY and AT_MOST both take the full offered size. UNSPECIFIED falls through and
        // yields a width of 0.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                measureWidth = MeasureSpec.getSize(measureSpec);
                break;
            case MeasureSpec.AT_MOST:
                measureWidth = MeasureSpec.getSize(measureSpec);
                break;
        }

        return measureWidth;
    }

    private int measureHeight(int measureSpec) {
        int measureHeight = 0;
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                measureHeight = MeasureSpec.getSize(measureSpec);
                break;
            case MeasureSpec.AT_MOST:
                // When wrapping, the height is the largest arrow height or text size. Text size
                // stands in for line height, so the font's descent can extend past it. UNSPECIFIED
                // yields 0.
                if (mTitleText != null || mLeftText != null || mRightText != null) {
                    measureHeight = max(mLeftArrowHeight, mRightArrowHeight, mLeftTextSize, mRightTextSize, mTitleTextSize);
                }
                break;
        }

        return measureHeight;
    }

    private int max(int ... sizes) {
        // Starting from 0 clamps the result to be non-negative, and an empty argument list returns
        // 0.
        int max = 0;
        for (int size : sizes) {
            max = Math.max(max,size);
        }

        return max;
    }

    private static String getEllipsisText(String text, int textSize, int width) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // TextUtils.ellipsize measures with this text size. It returns the whole text if it fits
        // in width pixels, otherwise it cuts the end and adds an ellipsis.
        CharSequence charSequence = TextUtils.ellipsize(text, new TextPaint(paint),
                width, TextUtils.TruncateAt.END);

        return charSequence.toString();
    }

    public void registerOnTapListener(OnTapListener listener) {
        // A null listener is ignored, so the tap loop never has to check for null.
        if (listener!=null) {
            mListeners.add(listener);
        }
    }

    public void unregisterOnTapListener(OnTapListener listener) {
        // List.remove(Object) removes only the first matching entry. A listener registered twice
        // stays registered once.
        mListeners.remove(listener);
    }

    public void setLeftText(String mLeftText) {
        this.mLeftText = mLeftText;
    }

    public void setRightText(String mRightText) {
        this.mRightText = mRightText;
    }

    public void setTitleText(String mTitleText) {
        this.mTitleText = mTitleText == null ? "" : mTitleText;
    }

    public interface OnTapListener{
        void onLeftTap();

        void onRightTap();

        void onTitleTap();
    }
}

/*
 * Draws a circular task badge on a layout whose drawing is done entirely in onDraw. The
 * constructor prepares paints and a default TaskStyle. onSizeChanged derives every radius, stroke
 * width, text arc and icon position from the smaller padded side, and re-fits the shaders to them.
 * The setters change style, progress, cover bitmap and texts. onDraw paints, around a translated
 * centre and in this order: a background disc, an optional cover crop with a name band, a shadow,
 * a stroke and a ring, then either the progress arc with its icon or a halo, and finally the tag
 * and schedule text along arcs below and above.
 */
package com.norlatro.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.percent.PercentRelativeLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norlatro.model.TaskStatus;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.ui.presenter.BitmapCache;
import com.norlatro.utility.ImageUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

final public class TaskView extends PercentRelativeLayout {
    /**
     * Parsed by drawNameBackground as the fill colour of the band drawn across the cover.
     */
    public final static String COLOR_NAME_BACKGROUND = "#8FFFFFFF";
    /**
     * Divisor for widths given in units of a 432-unit outer radius; with outerRadius 216,
     * RING_WIDTH gives 216 * 30 / 432 = 15 px.
     */
    private static final float BASE = 432.0f;
    private static final float BASE_NO_PADS = 525.0f;
    private static final float RING_WIDTH = 30.0f;
    private static final float INNER_STROKE_WIDTH = 10.0f;
    private static final float INNER_RADIUS_RATIO = 0.8888889f;
    private static final float HALO_RADIUS_RATIO = 0.9444444f;
    private static final float PROGRESS_RADIUS_RATIO = 0.9560185f;
    private static final float PROGRESS_STROKE_WIDTH = 0.08796296f;
    /**
     * Greater than 1, so tag text lies outside outerRadius, inside the margin left by
     * PADDING_RATE; for a 400 px square, outerRadius is 164.57 and the tag arc radius is 192.38,
     * still within the 200 px half-width.
     */
    private static final float TAGS_RADIUS_RATIO = 1.1689814f;
    private static final float PADDING_RATE = 0.82285714f;
    private static final float TAG_TEXT_SIZE = 0.16666667f;
    private static final float PROGRESS_ICON_SIZE = 0.074074075f;
    // ----------------------------------------------------------------
    // The following objects are used for drawing
    // ----------------------------------------------------------------
    private final Paint nameBackgroundPaint;
    private final TextPaint tagTextPaint;
    private final TextPaint scheduleTextPaint;
    private final Paint haloPaint;
    private final Paint baseBackgroundPaint;
    private final Paint baseRingPaint;
    private final Paint baseStrokePaint;
    private final Paint baseShadowPaint;
    private final Paint coverPaint;
    private final Path tagPath;
    private final PathMeasure tagMeasure;
    private final Path schedulePath;
    private final Paint progressFillPaint;
    private final Paint progressBasePaint;
    private final RectF coverRect;
    // ----------------------------------------------------------------
    // The following describe the cover bitmap and its shader
    // ----------------------------------------------------------------
    private int coverWidth;
    private int coverHeight;
    private BitmapShader coverShader;
    /**
     * Set by setCoverBitmap only when the memory cache returns nothing for the url; recycled on
     * detach and when a different bitmap replaces it.
     */
    private WeakReference<Bitmap> weakCoverBitmap;
    // ----------------------------------------------------------------
    // The following fields are used for storing values of display properties
    // ----------------------------------------------------------------
    private TaskStyle color;
    private boolean nameHide;
    private String tagsText;
    private String scheduleText;
    /**
     * Origin that onDraw translates to, so all other geometry is expressed relative to the centre.
     */
    private float centerX;
    private float centerY;
    // The radius all inner elements are scaled against
    private float outerRadius;
    // The radius of base inner circle
    private float baseRadius;
    // The radius of base stroke
    private float baseStrokeRadius;
    // The radius of color ring
    private float baseRingRadius;
    // The radius of background circle behind base inner circle
    private float baseBackgroundRadius;
    /**
     * Starts at 0.005 but is overwritten by calculateBaseShadow; at zero, neither the shadow
     * shader nor the shadow circle is used.
     */
    private float baseShadowWidth;
    /**
     * Divisor for both the arc sweep and the icon angle; fixed at 100 in the constructor.
     */
    private float progressMaxValue;
    // How much progress achieved
    private float progressValue;
    // radius of outer progress arc.
    private float progressRadius;
    private float progressStrokeWidth;
    /**
     * NOT_STARTED makes onDraw draw the halo instead of the progress circle, arc and icon.
     */
    private TaskStatus progressStatus;
    private RectF progressRect;
    /**
     * Stays null until the first onSizeChanged, since the constructor never creates it.
     */
    private RectF progressBitmapRect;
    // ----------------------------------------------------------------
    // The following are globals for calculating progress icon coordinator
    // ----------------------------------------------------------------
    private float progressIconX;
    private float progressIconY;
    private float progressIconRadius;
    // radius of the halo circle, only drawn when the task is not started
    private float haloRadius;
    /**
     * Arc length of tagPath, used as the width limit when ellipsizing the tag text.
     */
    private float tagLength;

    public TaskView(Context context) {
        this(context, null);
    }

    public TaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor preview, anti-aliasing, filtering, dithering and the shadow are
        // turned off.
        final boolean isEdit = isInEditMode();

        this.baseBackgroundPaint = new Paint();
        this.baseBackgroundPaint.setAntiAlias(!isEdit);
        this.baseBackgroundPaint.setFilterBitmap(!isEdit);
        this.baseBackgroundPaint.setStyle(Paint.Style.FILL);

        this.baseStrokePaint = new Paint();
        this.baseStrokePaint.setAntiAlias(!isEdit);
        this.baseStrokePaint.setStyle(Paint.Style.STROKE);

        this.baseRingPaint = new Paint();
        this.baseRingPaint.setAntiAlias(!isEdit);
        this.baseRingPaint.setStyle(Paint.Style.STROKE);

        this.baseShadowPaint = new Paint();
        this.baseShadowPaint.setAntiAlias(!isEdit);
        this.baseShadowPaint.setDither(!isEdit);
        this.baseShadowPaint.setStyle(Paint.Style.FILL);

        this.coverPaint = new Paint();
        this.coverPaint.setAntiAlias(!isEdit);

        this.nameBackgroundPaint = new Paint();
        this.nameBackgroundPaint.setAntiAlias(!isEdit);
        this.nameBackgroundPaint.setStyle(Paint.Style.FILL);

        this.haloPaint = new Paint();
        this.haloPaint.setAntiAlias(!isEdit);
        this.haloPaint.setStyle(Paint.Style.STROKE);
        this.haloRadius = 0;

        this.tagTextPaint = new TextPaint();
        this.tagTextPaint.setAntiAlias(!isEdit);
        this.tagTextPaint.setTextAlign(Paint.Align.CENTER);
        this.tagTextPaint.setColor(0xff969696);
        this.tagTextPaint.setLinearText(true);

        this.scheduleTextPaint = new TextPaint();
        this.scheduleTextPaint.setAntiAlias(!isEdit);
        this.scheduleTextPaint.setTextAlign(Paint.Align.CENTER);
        this.scheduleTextPaint.setColor(0xfffb7700);
        this.scheduleTextPaint.setLinearText(true);

        this.progressFillPaint = new Paint();
        this.progressFillPaint.setAntiAlias(!isEdit);
        this.progressFillPaint.setStyle(Paint.Style.STROKE);
        this.progressFillPaint.setStrokeCap(Paint.Cap.ROUND);

        this.progressBasePaint = new Paint();
        this.progressBasePaint.setAntiAlias(!isEdit);
        this.progressBasePaint.setStyle(Paint.Style.STROKE);

        // initialize global fields
        this.color = TaskStyle.defaultStyle(context);
        this.progressRect = new RectF();
        // Placeholders until onSizeChanged; a non-zero baseRadius keeps an early updateShader from
        // building a degenerate cover rectangle.
        this.centerX = this.centerY = 0.0f;
        this.baseRadius = 0.1f;
        this.baseShadowWidth = 0.005f;
        this.progressMaxValue = 100;
        // In edit mode, show a sample progress
        setProgressInfo(isEdit ? 60.0 : 0.0, isEdit ? TaskStatus.IN_PROGRESS : TaskStatus.NOT_STARTED);
        this.progressRadius = 0;
        this.progressStrokeWidth = 0;

        // A layout normally skips its own onDraw; without this call none of the badge would be
        // painted.
        setWillNotDraw(false);

        // outerRadius is still 0, so calculateBaseShadow yields a zero shadow width and no shadow
        // shader until onSizeChanged runs it again.
        applyColors();

        this.tagPath = new Path();
        // Built on the still-empty path; onSizeChanged calls setPath once the tag arc exists.
        this.tagMeasure = new PathMeasure(tagPath, false);
        this.tagsText = "";
        this.schedulePath = new Path();
        this.scheduleText = "";
        this.coverRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw a background circle
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.drawCircle(0, 0, baseBackgroundRadius, baseBackgroundPaint);
        if (isCoverSet()) {
            // coverRect is centred on the origin and the shader matrix maps the bitmap into it, so
            // this circle paints a round centre crop of the cover.
            canvas.drawCircle(coverRect.centerX(), coverRect.centerY(), baseRadius, coverPaint);
        }
        if (isCoverSet() && !isNameHide()) {
            // The band spans the full cover width (2 * baseRadius) and is baseRadius / 2 tall.
            drawNameBackground(canvas, baseRadius, baseRadius * 2.0f, baseRadius / 2.0f);
        }
        // draw base shadow
        if (!isInEditMode() && !isCoverSet() && baseShadowWidth > 0.0f) {
            canvas.drawCircle(0, 0, baseRadius, baseShadowPaint);
        }
        // draw base inner stroke
        canvas.drawCircle(0, 0, baseStrokeRadius, baseStrokePaint);
        // draw base inner ring
        if (!isCoverSet()) {
            canvas.drawCircle(0, 0, baseRingRadius, baseRingPaint);
        }
        if (progressStatus != TaskStatus.NOT_STARTED) {
            // draw progress base circle
            canvas.drawCircle(0, 0, progressRadius, progressBasePaint);
            // draw progress filled arc
            canvas.drawArc(progressRect, -90, (progressValue / progressMaxValue) * 360, false, progressFillPaint);
            // Nested save/restore moves the origin to the arc's end so the icon disc and bitmap
            // are drawn centred there.
            canvas.save();
            canvas.translate(progressIconX, progressIconY);
            canvas.drawCircle(0, 0, progressIconRadius, progressFillPaint);
            Bitmap bitmap = BitmapCache.loadBitmap(getContext(), progressStatus.imageResId(), color.subtaskIconColor());
            canvas.drawBitmap(bitmap, null, progressBitmapRect, null);
            canvas.restore();

        } else {
            // draw halo
            canvas.drawCircle(0, 0, haloRadius, haloPaint);
        }
        // draw tag texts
        canvas.drawTextOnPath(tagsText, tagPath, 0.0f, 0.0f, tagTextPaint);
        // The schedule arc runs across the top; the fixed 16 px vertical offset shifts the text
        // toward the centre and does not scale with size.
        canvas.drawTextOnPath(scheduleText, schedulePath, 0.0f, 16.0f, scheduleTextPaint);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are measured with the width spec, which makes the view square to its
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only 82.3 % of each side is used for the circles, leaving room for the text arcs outside
        // them.
        float finalWidth = w * PADDING_RATE;
        float finalHeight = h * PADDING_RATE;
        centerX = w / 2.0f + getPaddingLeft();
        centerY = h / 2.0f + getPaddingTop();
        // Every radius below scales from this; for w = h = 400 it is 164.57 and baseRadius is
        // 146.29.
        outerRadius = Math.min(finalWidth, finalHeight) / 2.0f;
        baseRadius = outerRadius * INNER_RADIUS_RATIO;
        calculateBaseShadow();
        calculateBaseBackground();
        progressRadius = outerRadius * PROGRESS_RADIUS_RATIO;
        progressStrokeWidth = outerRadius * PROGRESS_STROKE_WIDTH;
        haloRadius = outerRadius * HALO_RADIUS_RATIO;
        progressIconRadius = outerRadius * PROGRESS_ICON_SIZE;
        progressBasePaint.setStrokeWidth(progressStrokeWidth);
        progressFillPaint.setStrokeWidth(progressStrokeWidth);
        progressRect = new RectF(-progressRadius, -progressRadius, progressRadius, progressRadius);
        progressBitmapRect = new RectF(-progressIconRadius, -progressIconRadius, progressIconRadius, progressIconRadius);
        // Icon sits at the arc's end; progress 25 of 100 gives angle 0, placing it at
        // (progressRadius, 0) on the right.
        float angle = (progressValue / progressMaxValue) * 360 - 90;
        progressIconX = progressRadius * (float) Math.cos(Math.toRadians(angle));
        progressIconY = progressRadius * (float) Math.sin(Math.toRadians(angle));

        float tagRadius = outerRadius * TAGS_RADIUS_RATIO;
        tagPath.reset();
        RectF decorTextRect = new RectF(-tagRadius, -tagRadius, tagRadius, tagRadius);
        // Starts at 170 degrees (lower left) and sweeps -160 through the bottom to 10 degrees.
        tagPath.addArc(decorTextRect, 170, -160);
        tagMeasure.setPath(tagPath, false);
        tagLength = tagMeasure.getLength();
        Timber.d("Resolved length = %f", tagLength);
        tagTextPaint.setTextSize(TAG_TEXT_SIZE * outerRadius);

        // Truncates with a trailing ellipsis so the text fits the arc length at the new text size.
        tagsText = TextUtils.ellipsize(tagsText, tagTextPaint, tagLength, TextUtils.TruncateAt.END).toString();
        schedulePath.reset();
        // Mirror of the tag arc across the top, from -170 to -10 degrees.
        schedulePath.addArc(decorTextRect, -170, 160);
        scheduleTextPaint.setTextSize(TAG_TEXT_SIZE * outerRadius);

        // With outerRadius 216 the stroke is 5 px; drawing it at baseRadius - 2.5 puts its outer
        // edge exactly on baseRadius.
        float baseStrokeWidth = outerRadius * INNER_STROKE_WIDTH / BASE;
        this.baseStrokePaint.setStrokeWidth(baseStrokeWidth);
        this.baseStrokeRadius = baseRadius - baseStrokeWidth / 2.0f;
        this.progressIconRadius = outerRadius * PROGRESS_ICON_SIZE;
        this.progressBasePaint.setStrokeWidth(progressStrokeWidth);
        this.progressFillPaint.setStrokeWidth(progressStrokeWidth);
        this.progressRect = new RectF(-progressRadius, -progressRadius, progressRadius, progressRadius);
        this.progressBitmapRect = new RectF(-progressIconRadius, -progressIconRadius, progressIconRadius, progressIconRadius);
        this.calculateProgressIconCoordinator();
        // Same inset rule as the stroke; a 15 px ring is centred 7.5 px inside baseRadius.
        float baseRingWidth = outerRadius * RING_WIDTH / BASE;
        this.baseRingPaint.setStrokeWidth(baseRingWidth);
        this.baseRingRadius = baseRadius - baseRingWidth / 2.0f;
        // Runs last because it needs the new baseRadius and shadow width; it also re-fits the
        // cover matrix to the new size.
        this.applyBaseBackgroundAndShadowShader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the shader makes isCoverSet false, so onDraw stops using the cover.
        coverShader = null;
        recycleBitmap(weakCoverBitmap);
    }

    /**
     * Fills a horizontal band of the given height across a circle of the given radius. w =
     * sqrt(r^2 - h^2) is where the lines y = ±h meet the circle when width is 2r, and d is the arc
     * half-angle. Example: r 192, height 96 gives h 24, w 190.49 and d 7.18 degrees. The left arc
     * runs from (-w, h) to (-w, -h), and the right arc from (w, -h) back to (w, h).
     */
    private void drawNameBackground(Canvas canvas, float radius, float width, float height) {
        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(COLOR_NAME_BACKGROUND));
        float h = height / 2.0f;
        float w = (float) Math.sqrt(width * width / 4.0f - h * h);
        float d = (float) (Math.asin((double) h / radius) * (180 / Math.PI));
        RectF rect = new RectF(-radius, -radius, radius, radius);
        path.moveTo(0, 0);
        path.lineTo(w, h);
        path.lineTo(-w, h);
        path.arcTo(rect, -d + 180, 2 * d);
        path.lineTo(w, -h);
        path.arcTo(rect, -d, 2 * d);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * With a null style every paint keeps its previous colour and shader.
     */
    private void applyColors() {
        if (this.color != null) {
            this.calculateBaseShadow();
            this.calculateBaseBackground();
            this.applyBaseBackgroundAndShadowShader();
            this.baseStrokePaint.setColor(color.baseStrokeColor());
            this.baseRingPaint.setColor(color.ringColor());
            this.haloPaint.setColor(color.haloColor());
            this.progressFillPaint.setColor(color.subtaskFillColor());
            this.progressBasePaint.setColor(color.subtaskBaseColor());
        }
    }

    /**
     * Both branches leave the background as a flat colour; only the shadow gets a shader, and only
     * outside edit mode with a positive width.
     */
    private void applyBaseBackgroundAndShadowShader() {
        if (this.color != null) {
            this.baseBackgroundPaint.setColor(this.color.baseBottomColor());
            if (isInEditMode()) {
                this.baseBackgroundPaint.setShader(null);
                this.baseShadowPaint.setShader(null);
            } else {
                this.baseBackgroundPaint.setShader(null);
                this.baseShadowPaint.setShader(baseShadowWidth > 0.0f ? color.baseInnerShadowShader(baseRadius, baseShadowWidth, color.baseBottomColor()) : null);
            }
            this.updateShader();
        }
    }

    private void updateShader() {
        // Skipped until both cover dimensions are positive. setCoverBitmap sets them from the
        // bitmap it is given.
        if (this.coverShader != null && this.coverWidth > 0 && this.coverHeight > 0) {
            // The cover always fills a centred square of side 2 * baseRadius.
            coverRect.set(new RectF(-baseRadius, -baseRadius, baseRadius, baseRadius));
            updateShaderMatrix(this.coverShader, coverRect, this.coverWidth, this.coverHeight);
            // Once a cover exists the stroke switches to the style's cover stroke colour, or
            // transparent without a style.
            this.baseStrokePaint.setColor(color != null ? color.coverStrokeColor() : Color.TRANSPARENT);
            invalidate();
            requestLayout();
        }
    }

    /**
     * Centre-crop fit: scales by the larger ratio so the bitmap covers rect, then centres the
     * overflow. An 800x400 bitmap into a 200x200 rect at left -100 gives scale 0.5, dx -100 and an
     * x translation of (int)(-99.5) + -100 = -199.
     */
    private static void updateShaderMatrix(BitmapShader shader, RectF rect, int width, int height) {
        try {
            float scale;
            float dx = 0.0f;
            float dy = 0.0f;
            if (width * rect.height() > rect.width() * height) {
                scale = rect.height() / (float) height;
                dx = (rect.width() - width * scale) * 0.5f;
            } else {
                scale = rect.width() / (float) width;
                dy = (rect.height() - height * scale) * 0.5f;
            }
            Matrix shaderMatrix = new Matrix();
            shaderMatrix.set(null);
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate((int) (dx + 0.5f) + rect.left, (int) (dy + 0.5f) + rect.top);
            shader.setLocalMatrix(shaderMatrix);
        } catch (Exception e) {
            Timber.e(e, "update shader matrix");
        }
    }

    private void calculateBaseShadow() {
        // Style width in 432-unit terms scaled to outerRadius; a style width of 12 at outerRadius
        // 216 gives 6 px, and a null style gives 0.
        this.baseShadowWidth = this.color != null ? (this.outerRadius * this.color.baseShadowWidth()) / BASE : 0.0f;
    }

    private void calculateBaseBackground() {
        this.baseBackgroundRadius = this.baseRadius;
    }

    private static void recycleBitmap(WeakReference<Bitmap> weak) {
        ImageUtils.recycleBitmap(weak);
    }

    public void setCoverBitmap(String url, Bitmap bitmap) {
        // The previous shader is dropped and its bitmap recycled first, unless the same bitmap is
        // passed again. A null bitmap therefore just clears the cover.
        this.coverShader = null;
        if (weakCoverBitmap == null || weakCoverBitmap.get() != bitmap) {
            recycleBitmap(weakCoverBitmap);
        }
        if (bitmap != null) {
            if (url != null) {
                BitmapCache.addBitmapToMemoryCache(url, bitmap);
            }
            setCoverWidth(bitmap.getWidth());
            setCoverHeight(bitmap.getHeight());
            if (BitmapCache.getBitmapFromMemCache(url) == null) {
                weakCoverBitmap = new WeakReference<>(bitmap);
            }
            // CLAMP stretches edge pixels if the matrix ever leaves part of coverRect uncovered;
            // before the first onSizeChanged the fit uses the placeholder baseRadius and is redone
            // on resize.
            this.coverShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.coverPaint.setShader(coverShader);
            updateShader();
        }
    }

    public void setTags(String tags) {
        // Null becomes an empty string, so drawTextOnPath always gets a non-null string.
        tagsText = tags == null ? "" : tags;
        invalidate();
    }

    public void setColor(TaskStyle color) {
        this.color = color;
        // Reapplies every colour and shader derived from the style, including the shadow width.
        applyColors();
    }

    public void setProgressInfo(Double value, TaskStatus status) {
        // Values above progressMaxValue are clamped to it (150 becomes 100); value must not be
        // null because it is unboxed.
        this.progressValue = value.floatValue() > this.progressMaxValue ? this.progressMaxValue : value.floatValue();
        if (status != progressStatus) {
            this.progressStatus = status;
        }
        calculateProgressIconCoordinator();
    }

    public void setSchedule(String text) {
        // Null becomes an empty string for the same reason as in setTags.
        scheduleText = text == null ? "" : text;
    }

    public void setScheduleColor(int color) {
        this.scheduleTextPaint.setColor(color);
    }

    /**
     * updateShader only fits the cover when both this and coverHeight are positive.
     */
    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    private boolean isCoverSet() {
        return coverShader != null;
    }

    private boolean isNameHide() {
        return nameHide;
    }

    /**
     * Progress 60 of 100 gives angle 126 degrees, so cos -0.588 and sin 0.809 place the icon at
     * the lower left, where a 216 degree clockwise sweep ends.
     */
    private void calculateProgressIconCoordinator() {
        float angle = (progressValue / progressMaxValue) * 360 - 90;
        progressIconX = progressRadius * (float) Math.cos(Math.toRadians(angle));
        progressIconY = progressRadius * (float) Math.sin(Math.toRadians(angle));
    }
}

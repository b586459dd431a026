/*
 * Defines twelve outline task styles, each bundling a theme style, a label background drawable, a
 * label tint colour resource and off/on animated selector drawables, with ThemeType.OUTLINE for
 * all of them. A style is picked from JSON by its string name through create or by its index
 * through forIndex, and either lookup falls back to STYLE_10 when nothing matches.
 * buttonBackgroundStyle links each style to the OutlineButtonStyle with the same index. taskStyle
 * builds the derived TaskStyle once per style and caches it in a map shared by all constants.
 */
package com.norlatro.model.theme.outline;

import android.content.Context;

import com.norlatro.app.R;
import com.norlatro.model.theme.IButtonBackgroundStyle;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.model.theme.ThemeType;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;

public enum  OutlineEntityStyle implements ITaskStyle {
    /**
     * Indices run 0x00 to 0x0B in ordinal order and must stay unique, since forIndex returns the
     * first match; names must stay unique too, since the cache below is keyed by them.
     */
    STYLE_1(0x00, "STYLE_1", R.style.TaskTheme01Outline,
            R.drawable.group_item_background_tcs01_outline, R.color.color_tcs_outline_01_base,
            R.drawable.entity_style_selector_off_animated_tcs01_outline,
            R.drawable.entity_style_selector_on_animated_tcs01_outline),
    STYLE_2(0x01, "STYLE_2", R.style.TaskTheme02Outline,
            R.drawable.group_item_background_tcs02_outline, R.color.color_tcs_outline_02_base,
            R.drawable.entity_style_selector_off_animated_tcs02_outline,
            R.drawable.entity_style_selector_on_animated_tcs02_outline),
    STYLE_3(0x02, "STYLE_3", R.style.TaskTheme03Outline,
            R.drawable.group_item_background_tcs03_outline, R.color.color_tcs_outline_03_base,
            R.drawable.entity_style_selector_off_animated_tcs03_outline,
            R.drawable.entity_style_selector_on_animated_tcs03_outline),
    STYLE_4(0x03, "STYLE_4", R.style.TaskTheme04Outline,
            R.drawable.group_item_background_tcs04_outline, R.color.color_tcs_outline_04_base,
            R.drawable.entity_style_selector_off_animated_tcs04_outline,
            R.drawable.entity_style_selector_on_animated_tcs04_outline),
    STYLE_5(0x04, "STYLE_5", R.style.TaskTheme05Outline,
            R.drawable.group_item_background_tcs05_outline, R.color.color_tcs_outline_05_base,
            R.drawable.entity_style_selector_off_animated_tcs05_outline,
            R.drawable.entity_style_selector_on_animated_tcs05_outline),
    STYLE_6(0x05, "STYLE_6", R.style.TaskTheme06Outline,
            R.drawable.group_item_background_tcs06_outline, R.color.color_tcs_outline_06_base,
            R.drawable.entity_style_selector_off_animated_tcs06_outline,
            R.drawable.entity_style_selector_on_animated_tcs06_outline),
    STYLE_7(0x06, "STYLE_7", R.style.TaskTheme07Outline,
            R.drawable.group_item_background_tcs07_outline, R.color.color_tcs_outline_07_base,
            R.drawable.entity_style_selector_off_animated_tcs07_outline,
            R.drawable.entity_style_selector_on_animated_tcs07_outline),
    STYLE_8(0x07, "STYLE_8", R.style.TaskTheme08Outline,
            R.drawable.group_item_background_tcs08_outline, R.color.color_tcs_outline_08_base,
            R.drawable.entity_style_selector_off_animated_tcs08_outline,
            R.drawable.entity_style_selector_on_animated_tcs08_outline),
    STYLE_9(0x08, "STYLE_9", R.style.TaskTheme09Outline,
            R.drawable.group_item_background_tcs09_outline, R.color.color_tcs_outline_09_base,
            R.drawable.entity_style_selector_off_animated_tcs09_outline,
            R.drawable.entity_style_selector_on_animated_tcs09_outline),
    STYLE_10(0x09, "STYLE_10", R.style.TaskTheme10Outline,
            R.drawable.group_item_background_tcs10_outline, R.color.color_tcs_outline_10_base,
            R.drawable.entity_style_selector_off_animated_tcs10_outline,
            R.drawable.entity_style_selector_on_animated_tcs10_outline),
    STYLE_11(0x0A, "STYLE_11", R.style.TaskTheme11Outline,
            R.drawable.group_item_background_tcs11_outline, R.color.color_tcs_outline_11_base,
            R.drawable.entity_style_selector_off_animated_tcs11_outline,
            R.drawable.entity_style_selector_on_animated_tcs11_outline),
    STYLE_12(0x0B, "STYLE_12", R.style.TaskTheme12Outline,
            R.drawable.group_item_background_tcs12_outline, R.color.color_tcs_outline_12_base,
            R.drawable.entity_style_selector_off_animated_tcs12_outline,
            R.drawable.entity_style_selector_on_animated_tcs12_outline);

    /**
     * Fallback for create, def and forIndex; note this differs from OutlineButtonStyle.def(),
     * which is STYLE_1.
     */
    public static final OutlineEntityStyle DEFAULT_STYLE = STYLE_10;

    private final int index;
    private final String value;
    private final int themeResId;
    private final int labelBackgroundDrawableId;
    /**
     * Holds a colour resource id, not a resolved colour, as labelTintColorRes reports.
     */
    private final int labelTintColor;
    private final int animatedDrawableOffRes;
    private final int animatedDrawableOnRes;

    /**
     * Static and shared by every constant, holding at most one TaskStyle per style name; this
     * class never removes entries.
     */
    private static final HashMap<String, TaskStyle> taskStyles = new HashMap<>();

    OutlineEntityStyle(
            final int index,
            final String value,
            final int themeResId,
            final int labelBackgroundDrawableId,
            final int labelTintColor,
            final int animatedDrawableOffRes,
            final int animatedDrawableOnRes
    ) {
        this.value = value;
        this.index = index;
        this.themeResId = themeResId;
        this.labelBackgroundDrawableId = labelBackgroundDrawableId;
        this.labelTintColor = labelTintColor;
        this.animatedDrawableOffRes = animatedDrawableOffRes;
        this.animatedDrawableOnRes = animatedDrawableOnRes;
    }

    @Override
    @JsonIgnore
    public final IButtonBackgroundStyle buttonBackgroundStyle() {
        // Pairs by index rather than by name: STYLE_10 (index 0x09) gets
        // OutlineButtonStyle.STYLE_10. Every index 0x00–0x0B exists there, so that lookup's
        // STYLE_1 fallback is not reached from here.
        return OutlineButtonStyle.forIndex(index);
    }

    @Override
    @JsonIgnore
    public final TaskStyle taskStyle(final Context context) {
        final TaskStyle taskStyle;
        // On a miss the style is built from this constant and the given context and then stored.
        // Later calls return the cached instance and do not use the context they pass, so the
        // result reflects whichever context came first.
        if (taskStyles.containsKey(value())) {
            taskStyle = taskStyles.get(value());
        } else {
            taskStyle = TaskStyle.forStyle(this, context);
            taskStyles.put(value(), taskStyle);
        }

        return taskStyle;
    }

    @JsonCreator
    public static OutlineEntityStyle create(String value) {
        if (value != null) {
            final OutlineEntityStyle[] values = OutlineEntityStyle.values();
            for (final OutlineEntityStyle entityStyle : values) {
                if (value.equals(entityStyle.value)) {
                    return entityStyle;
                }
            }
        }

        return DEFAULT_STYLE;
    }

    public static OutlineEntityStyle def() {
        return DEFAULT_STYLE;
    }

    @JsonCreator
    public static OutlineEntityStyle forIndex(int index) {
        final OutlineEntityStyle[] values = OutlineEntityStyle.values();
        for (final OutlineEntityStyle entityStyle : values) {
            if (entityStyle.index == index) {
                return entityStyle;
            }
        }

        return def();
    }

    @Override
    @JsonValue
    public String value() {
        return value;
    }

    @Override
    public int themeResId() {
        return themeResId;
    }

    @Override
    public int labelBackgroundDrawableId() {
        return labelBackgroundDrawableId;
    }

    @Override
    public int labelTintColorRes() {
        return labelTintColor;
    }

    /**
     * Drawable ids for the style selector's off and on animations.
     */
    @Override
    public int animatedDrawableOffRes() {
        return animatedDrawableOffRes;
    }

    @Override
    public int animatedDrawableOnRes() {
        return animatedDrawableOnRes;
    }

    @Override
    public ThemeType themeType() {
        return ThemeType.OUTLINE;
    }
}

/*
 * Describes twelve classic task color styles, each bundling a theme resource, a label background
 * drawable, a label tint color resource and an off and on animated selector drawable, all
 * reporting ThemeType.CLASSIC. Constants are read from JSON through create or forIndex and written
 * as their string value through value(). buttonBackgroundStyle() reaches into ClassicButtonStyle
 * by shared index, and taskStyle(Context) builds a TaskStyle once per constant and keeps it in a
 * static map. Unknown input resolves to STYLE_10 rather than null.
 */
package com.norlatro.model.theme.classic;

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

public enum ClassicEntityStyle implements ITaskStyle {
    STYLE_1(0, "STYLE_1", R.style.TaskTheme01Classic, R.drawable.group_item_background_tcs01_classic, R.color.color_tcs_classic_01_base
        , R.drawable.entity_style_selector_off_animated_tcs01_classic, R.drawable.entity_style_selector_on_animated_tcs01_classic)
    , STYLE_2(1, "STYLE_2", R.style.TaskTheme02Classic, R.drawable.group_item_background_tcs02_classic, R.color.color_tcs_classic_02_base
            , R.drawable.entity_style_selector_off_animated_tcs02_classic, R.drawable.entity_style_selector_on_animated_tcs02_classic)
    , STYLE_3(2, "STYLE_3", R.style.TaskTheme03Classic, R.drawable.group_item_background_tcs03_classic, R.color.color_tcs_classic_03_base
            , R.drawable.entity_style_selector_off_animated_tcs03_classic, R.drawable.entity_style_selector_on_animated_tcs03_classic)
    , STYLE_4(3, "STYLE_4", R.style.TaskTheme04Classic, R.drawable.group_item_background_tcs04_classic, R.color.color_tcs_classic_04_base
            , R.drawable.entity_style_selector_off_animated_tcs04_classic, R.drawable.entity_style_selector_on_animated_tcs04_classic)
    , STYLE_5(4, "STYLE_5", R.style.TaskTheme05Classic, R.drawable.group_item_background_tcs05_classic, R.color.color_tcs_classic_05_base
            , R.drawable.entity_style_selector_off_animated_tcs05_classic, R.drawable.entity_style_selector_on_animated_tcs05_classic)
    , STYLE_6(5, "STYLE_6", R.style.TaskTheme06Classic, R.drawable.group_item_background_tcs06_classic, R.color.color_tcs_classic_06_base
            , R.drawable.entity_style_selector_off_animated_tcs06_classic, R.drawable.entity_style_selector_on_animated_tcs06_classic)
    , STYLE_7(6, "STYLE_7", R.style.TaskTheme07Classic, R.drawable.group_item_background_tcs07_classic, R.color.color_tcs_classic_07_base
            , R.drawable.entity_style_selector_off_animated_tcs07_classic, R.drawable.entity_style_selector_on_animated_tcs07_classic)
    , STYLE_8(7, "STYLE_8", R.style.TaskTheme08Classic, R.drawable.group_item_background_tcs08_classic, R.color.color_tcs_classic_08_base
            , R.drawable.entity_style_selector_off_animated_tcs08_classic, R.drawable.entity_style_selector_on_animated_tcs08_classic)
    , STYLE_9(8, "STYLE_9", R.style.TaskTheme09Classic, R.drawable.group_item_background_tcs09_classic, R.color.color_tcs_classic_09_base
            , R.drawable.entity_style_selector_off_animated_tcs09_classic, R.drawable.entity_style_selector_on_animated_tcs09_classic)
    , STYLE_10(9, "STYLE_10", R.style.TaskTheme10Classic, R.drawable.group_item_background_tcs10_classic, R.color.color_tcs_classic_10_base
            , R.drawable.entity_style_selector_off_animated_tcs10_classic, R.drawable.entity_style_selector_on_animated_tcs10_classic)
    , STYLE_11(10, "STYLE_11", R.style.TaskTheme11Classic, R.drawable.group_item_background_tcs11_classic, R.color.color_tcs_classic_11_base
            , R.drawable.entity_style_selector_off_animated_tcs11_classic, R.drawable.entity_style_selector_on_animated_tcs11_classic)
    , STYLE_12(11, "STYLE_12", R.style.TaskTheme12Classic, R.drawable.group_item_background_tcs12_classic, R.color.color_tcs_classic_12_base
            , R.drawable.entity_style_selector_off_animated_tcs12_classic, R.drawable.entity_style_selector_on_animated_tcs12_classic)
    ;

    /**
     * Fallback for create and def(), and through def() for forIndex; distinct from
     * ClassicButtonStyle's STYLE_1 default.
     */
    public static final ClassicEntityStyle DEFAULT_STYLE = STYLE_10;
    /**
     * Cache shared by all constants and keyed by value(); an entry is added on the first taskStyle
     * call for a style and never removed.
     */
    private static final HashMap<String, TaskStyle> taskStyles = new HashMap<>();

    private final String value;
    private final int index;
    private final int themeResId;
    private final int labelBackgroundDrawableId;
    /**
     * Holds an R.color resource id rather than a resolved color value; labelTintColorRes returns
     * it unchanged.
     */
    private final int labelTintColor;
    private final int animatedDrawableOffRes;
    private final int animatedDrawableOnRes;

    ClassicEntityStyle(int index, String value, int themeResId, int labelBackgroundDrawableId, int labelTintColor
                       , int animatedDrawableOffRes, int animatedDrawableOnRes) {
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
        // Relies on both enums numbering their constants 0 to 11 in the same order, so STYLE_4
        // (index 3) returns ClassicButtonStyle.STYLE_4; an entity constant with no matching button
        // index would get ClassicButtonStyle.STYLE_1.
        return ClassicButtonStyle.forIndex(index);
    }

    @Override
    @JsonIgnore
    public final TaskStyle taskStyle(Context context) {
        TaskStyle taskStyle;
        // Only the first call for a style uses the given Context to build the TaskStyle; later
        // calls return that cached object whatever Context they pass, so anything forStyle takes
        // from the context stays fixed at that first call.
        if (taskStyles.containsKey(value())) {
            taskStyle = taskStyles.get(value());
        }
        else {
            // forStyle receives this constant as its ITaskStyle together with the caller's
            // Context.
            taskStyle = TaskStyle.forStyle(this, context);
            // Keyed by value(), which differs for each constant, so each of the twelve styles
            // occupies at most one entry.
            taskStyles.put(value(), taskStyle);
        }

        return taskStyle;
    }

    @JsonCreator
    public static ClassicEntityStyle create(String value) {
        if (value != null) {
            for (ClassicEntityStyle taskStyle : values()) {
                if (value.equals(taskStyle.value))
                    return taskStyle;
            }
        }
        // Null or an unmatched string, such as "STYLE_13" or "style_1", returns STYLE_10.
        return DEFAULT_STYLE;
    }

    public static ClassicEntityStyle def() {
        return DEFAULT_STYLE;
    }

    @JsonCreator
    public static ClassicEntityStyle forIndex(int index) {
        for (ClassicEntityStyle theme : values()) {
            if (theme.index == index)
                return theme;
        }
        // Indexes outside 0..11 return STYLE_10 through def().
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
        // Same for all twelve constants; no per-style field affects it.
        return ThemeType.CLASSIC;
    }
}

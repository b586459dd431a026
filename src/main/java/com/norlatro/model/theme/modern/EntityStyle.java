/*
 * Enumerates twelve task styles for the default theme. Each style bundles a theme style resource,
 * a label background drawable, a label tint color resource and an off/on pair of animated selector
 * drawables. A style finds its button background by passing its own index to ButtonStyle.forIndex,
 * so STYLE_n pairs with ButtonStyle STYLE_n. The TaskStyle built for a constant is cached in a
 * static map keyed by its string value. Jackson writes a style as that string and reads it through
 * create or forIndex, which both fall back to STYLE_10 rather than null.
 */
package com.norlatro.model.theme.modern;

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

public enum EntityStyle implements ITaskStyle {

    /**
     * Indexes 0 to 11 also serve as the key into ButtonStyle, so they must stay unique and line up
     * with that enum's indexes.
     */
    STYLE_1(0, "STYLE_1", R.style.TaskTheme01, R.drawable.group_item_background_tcs01, R.color.color_tcs_01_base, R.drawable.entity_style_selector_off_animated_tcs01, R.drawable.entity_style_selector_on_animated_tcs01),
    STYLE_2(1, "STYLE_2", R.style.TaskTheme02, R.drawable.group_item_background_tcs02, R.color.color_tcs_02_base, R.drawable.entity_style_selector_off_animated_tcs02, R.drawable.entity_style_selector_on_animated_tcs02),
    STYLE_3(2, "STYLE_3", R.style.TaskTheme03, R.drawable.group_item_background_tcs03, R.color.color_tcs_03_base, R.drawable.entity_style_selector_off_animated_tcs03, R.drawable.entity_style_selector_on_animated_tcs03),
    STYLE_4(3, "STYLE_4", R.style.TaskTheme04, R.drawable.group_item_background_tcs04, R.color.color_tcs_04_base, R.drawable.entity_style_selector_off_animated_tcs04, R.drawable.entity_style_selector_on_animated_tcs04),
    STYLE_5(4, "STYLE_5", R.style.TaskTheme05, R.drawable.group_item_background_tcs05, R.color.color_tcs_05_base, R.drawable.entity_style_selector_off_animated_tcs05, R.drawable.entity_style_selector_on_animated_tcs05),
    STYLE_6(5, "STYLE_6", R.style.TaskTheme06, R.drawable.group_item_background_tcs06, R.color.color_tcs_06_base, R.drawable.entity_style_selector_off_animated_tcs06, R.drawable.entity_style_selector_on_animated_tcs06),
    STYLE_7(6, "STYLE_7", R.style.TaskTheme07, R.drawable.group_item_background_tcs07, R.color.color_tcs_07_base, R.drawable.entity_style_selector_off_animated_tcs07, R.drawable.entity_style_selector_on_animated_tcs07),
    STYLE_8(7, "STYLE_8", R.style.TaskTheme08, R.drawable.group_item_background_tcs08, R.color.color_tcs_08_base, R.drawable.entity_style_selector_off_animated_tcs08, R.drawable.entity_style_selector_on_animated_tcs08),
    STYLE_9(8, "STYLE_9", R.style.TaskTheme09, R.drawable.group_item_background_tcs09, R.color.color_tcs_09_base, R.drawable.entity_style_selector_off_animated_tcs09, R.drawable.entity_style_selector_on_animated_tcs09),
    STYLE_10(9, "STYLE_10", R.style.TaskTheme10, R.drawable.group_item_background_tcs10, R.color.color_tcs_10_base, R.drawable.entity_style_selector_off_animated_tcs10, R.drawable.entity_style_selector_on_animated_tcs10),
    STYLE_11(10, "STYLE_11", R.style.TaskTheme11, R.drawable.group_item_background_tcs11, R.color.color_tcs_11_base, R.drawable.entity_style_selector_off_animated_tcs11, R.drawable.entity_style_selector_on_animated_tcs11),
    STYLE_12(11, "STYLE_12", R.style.TaskTheme12, R.drawable.group_item_background_tcs12, R.color.color_tcs_12_base, R.drawable.entity_style_selector_off_animated_tcs12, R.drawable.entity_style_selector_on_animated_tcs12),;

    /**
     * Fallback for unknown input in create and forIndex. Note that it differs from ButtonStyle,
     * whose default is STYLE_1.
     */
    public static final EntityStyle DEFAULT_STYLE = STYLE_10;

    private final String value;
    private final int index;
    private final int themeResId;
    private final int labelBackgroundDrawableId;
    private final int labelTintColor;
    private final int animatedDrawableOffRes;
    private final int animatedDrawableOnRes;

    EntityStyle(int index, String value, int themeResId, int labelBackgroundDrawableId, int labelTintColor, int animatedDrawableOffRes, int animatedDrawableOnRes) {
        this.value = value;
        this.index = index;
        this.themeResId = themeResId;
        this.labelBackgroundDrawableId = labelBackgroundDrawableId;
        this.labelTintColor = labelTintColor;
        this.animatedDrawableOffRes = animatedDrawableOffRes;
        this.animatedDrawableOnRes = animatedDrawableOnRes;
    }

    @JsonIgnore
    @Override
    public final IButtonBackgroundStyle buttonBackgroundStyle() {
        return ButtonStyle.forIndex(index);
    }

    @Override
    public ThemeType themeType() {
        return ThemeType.DEFAULT;
    }

    /**
     * Cache from a style's value string to its built TaskStyle, filled lazily. It is static, so
     * all twelve constants share one map.
     */
    private static final HashMap<String, TaskStyle> taskStyles = new HashMap<>();

    @JsonIgnore
    @Override
    public final TaskStyle taskStyle(Context context) {
        if (taskStyles.containsKey(value())) {
            return taskStyles.get(value());
        } else {
            TaskStyle styledTaskTheme = TaskStyle.forStyle(this, context);
            taskStyles.put(value(), styledTaskTheme);
            return styledTaskTheme;
        }
    }

    @JsonCreator
    public static EntityStyle create(String value) {
        if (value != null) {
            for (EntityStyle instance : values()) {
                if (value.equals(instance.value)) {
                    return instance;
                }
            }
        }
        return DEFAULT_STYLE;
    }

    public static EntityStyle def() {
        return DEFAULT_STYLE;
    }

    @JsonCreator
    public static EntityStyle forIndex(int index) {
        for (EntityStyle instance : values()) {
            if (instance.index == index) {
                return instance;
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
        // Returns a color resource id, not a resolved color value.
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
}

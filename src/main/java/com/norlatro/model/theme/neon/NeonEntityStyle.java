/*
 * Enumerates twelve task styles for the neon theme. Each style bundles a neon theme style
 * resource, a label background drawable, a label tint color resource and an off/on pair of
 * animated selector drawables. A style finds its button background by passing its own index to
 * NeonButtonStyle.forIndex, so STYLE_n pairs with NeonButtonStyle STYLE_n, and every constant
 * reports ThemeType.NEON. The TaskStyle built for a constant is cached in a static map keyed by
 * its string value. Jackson writes a style as that string and reads it through create or forIndex,
 * which both fall back to STYLE_10 rather than null.
 */
package com.norlatro.model.theme.neon;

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

public enum NeonEntityStyle implements ITaskStyle {

    /**
     * Indexes 0 to 11 also serve as the key into NeonButtonStyle, so they must stay unique and
     * line up with that enum's indexes.
     */
    STYLE_1(0, "STYLE_1", R.style.TaskTheme01Neon, R.drawable.group_item_background_tcs01_neon, R.color.color_tcs_neon_01_base, R.drawable.entity_style_selector_off_animated_tcs01_neon, R.drawable.entity_style_selector_on_animated_tcs01_neon),
    STYLE_2(1, "STYLE_2", R.style.TaskTheme02Neon, R.drawable.group_item_background_tcs02_neon, R.color.color_tcs_neon_02_base, R.drawable.entity_style_selector_off_animated_tcs02_neon, R.drawable.entity_style_selector_on_animated_tcs02_neon),
    STYLE_3(2, "STYLE_3", R.style.TaskTheme03Neon, R.drawable.group_item_background_tcs03_neon, R.color.color_tcs_neon_03_base, R.drawable.entity_style_selector_off_animated_tcs03_neon, R.drawable.entity_style_selector_on_animated_tcs03_neon),
    STYLE_4(3, "STYLE_4", R.style.TaskTheme04Neon, R.drawable.group_item_background_tcs04_neon, R.color.color_tcs_neon_04_base, R.drawable.entity_style_selector_off_animated_tcs04_neon, R.drawable.entity_style_selector_on_animated_tcs04_neon),
    STYLE_5(4, "STYLE_5", R.style.TaskTheme05Neon, R.drawable.group_item_background_tcs05_neon, R.color.color_tcs_neon_05_base, R.drawable.entity_style_selector_off_animated_tcs05_neon, R.drawable.entity_style_selector_on_animated_tcs05_neon),
    STYLE_6(5, "STYLE_6", R.style.TaskTheme06Neon, R.drawable.group_item_background_tcs06_neon, R.color.color_tcs_neon_06_base, R.drawable.entity_style_selector_off_animated_tcs06_neon, R.drawable.entity_style_selector_on_animated_tcs06_neon),
    STYLE_7(6, "STYLE_7", R.style.TaskTheme07Neon, R.drawable.group_item_background_tcs07_neon, R.color.color_tcs_neon_07_base, R.drawable.entity_style_selector_off_animated_tcs07_neon, R.drawable.entity_style_selector_on_animated_tcs07_neon),
    STYLE_8(7, "STYLE_8", R.style.TaskTheme08Neon, R.drawable.group_item_background_tcs08_neon, R.color.color_tcs_neon_08_base, R.drawable.entity_style_selector_off_animated_tcs08_neon, R.drawable.entity_style_selector_on_animated_tcs08_neon),
    STYLE_9(8, "STYLE_9", R.style.TaskTheme09Neon, R.drawable.group_item_background_tcs09_neon, R.color.color_tcs_neon_09_base, R.drawable.entity_style_selector_off_animated_tcs09_neon, R.drawable.entity_style_selector_on_animated_tcs09_neon),
    STYLE_10(9, "STYLE_10", R.style.TaskTheme10Neon, R.drawable.group_item_background_tcs10_neon, R.color.color_tcs_neon_10_base, R.drawable.entity_style_selector_off_animated_tcs10_neon, R.drawable.entity_style_selector_on_animated_tcs10_neon),
    STYLE_11(10, "STYLE_11", R.style.TaskTheme11Neon, R.drawable.group_item_background_tcs11_neon, R.color.color_tcs_neon_11_base, R.drawable.entity_style_selector_off_animated_tcs11_neon, R.drawable.entity_style_selector_on_animated_tcs11_neon),
    STYLE_12(11, "STYLE_12", R.style.TaskTheme12Neon, R.drawable.group_item_background_tcs12_neon, R.color.color_tcs_neon_12_base, R.drawable.entity_style_selector_off_animated_tcs12_neon, R.drawable.entity_style_selector_on_animated_tcs12_neon),;

    /**
     * Fallback for unknown input in create and forIndex. Note that it differs from
     * NeonButtonStyle, whose default is STYLE_1.
     */
    public static final NeonEntityStyle DEFAULT_STYLE = STYLE_10;

    private final String value;
    private final int index;
    private final int themeResId;
    private final int labelBackgroundDrawableId;
    private final int labelTintColor;
    private final int animatedDrawableOffRes;
    private final int animatedDrawableOnRes;

    NeonEntityStyle(int index, String value, int themeResId, int labelBackgroundDrawableId, int labelTintColor, int animatedDrawableOffRes, int animatedDrawableOnRes) {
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
        return NeonButtonStyle.forIndex(index);
    }

    @Override
    public ThemeType themeType() {
        return ThemeType.NEON;
    }

    /**
     * Cache from a style's value string to its built TaskStyle, filled lazily. It is static, so
     * all twelve neon constants share one map, separate from the default theme's map.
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
    public static NeonEntityStyle create(String value) {
        if (value != null) {
            for (NeonEntityStyle instance : values()) {
                if (value.equals(instance.value)) {
                    return instance;
                }
            }
        }
        return DEFAULT_STYLE;
    }

    public static NeonEntityStyle def() {
        return DEFAULT_STYLE;
    }

    @JsonCreator
    public static NeonEntityStyle forIndex(int index) {
        for (NeonEntityStyle instance : values()) {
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

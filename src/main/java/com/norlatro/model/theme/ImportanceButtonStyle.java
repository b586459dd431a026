/*
 * Maps four importance levels to pairs of animated button background drawables, one for off and
 * one for on. Each constant has a numeric index and a string value. Lookup by either one falls
 * back to STYLE_NORMAL when nothing matches. ImportanceStyle reaches these constants through
 * forIndex, so the indices 0 to 3 here must line up with the indices there.
 */
package com.norlatro.model.theme;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ImportanceButtonStyle implements IButtonBackgroundStyle
{
    STYLE_LOW                   (0, "STYLE_LOW",
            R.drawable.button_background_importance_low_uncolored_animated,
            R.drawable.button_background_importance_low_animated),
    STYLE_NORMAL                (1, "STYLE_NORMAL",
            R.drawable.button_background_importance_normal_uncolored_animated,
            R.drawable.button_background_importance_normal_animated),
    STYLE_HIGH                  (2, "STYLE_HIGH",
            R.drawable.button_background_importance_high_uncolored_animated,
            R.drawable.button_background_importance_high_animated),
    STYLE_VHIGH                 (3, "STYLE_VHIGH",
            R.drawable.button_background_importance_vhigh_uncolored_animated,
            R.drawable.button_background_importance_vhigh_animated);

    private final int index;
    private final String value;

    /**
     * Drawable shown in the off state; the resource names suggest the uncoloured variant.
     */
    private final int backgroundOffDrawableRes;
    private final int backgroundOnDrawableRes;

    ImportanceButtonStyle(int index, String value, int backgroundOffDrawableRes, int backgroundOnDrawableRes)
    {
        this.index = index;
        this.value = value;
        this.backgroundOffDrawableRes = backgroundOffDrawableRes;
        this.backgroundOnDrawableRes = backgroundOnDrawableRes;
    }

    /**
     * Jackson writes the constant as this string, which is the same text as the constant's name.
     */
    @JsonValue
    public String value() {
        return value;
    }

    @Override
    public int backgroundOffDrawableRes() { return backgroundOffDrawableRes; }

    @Override
    public int backgroundOnDrawableRes() { return backgroundOnDrawableRes; }

    public static ImportanceButtonStyle def() {
        return STYLE_NORMAL;
    }

    /**
     * The match is exact and case-sensitive: "STYLE_HIGH" returns STYLE_HIGH, while "style_high",
     * null or any unknown text returns STYLE_NORMAL. Nothing is thrown.
     */
    @JsonCreator
    public static ImportanceButtonStyle forValue(final String value) {
        if (value != null) {
            for (final ImportanceButtonStyle c : values()) {
                if (value.equals(c.value)) {
                    return c;
                }
            }
        }
        return def();
    }


    /**
     * Walks the constants in declaration order; indices 0 to 3 map to LOW, NORMAL, HIGH and VHIGH,
     * and any other int, such as -1 or 7, returns STYLE_NORMAL.
     */
    @JsonCreator
    public static ImportanceButtonStyle forIndex(final int index) {
        for (final ImportanceButtonStyle c : values()) {
            if (c.index == index) {
                return c;
            }
        }
        return def();
    }
}

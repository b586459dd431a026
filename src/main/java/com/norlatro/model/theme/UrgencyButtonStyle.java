/*
 * Maps four urgency levels to a pair of off and on button background drawable resources, each with
 * a numeric index from 0 to 3 and a string value that Jackson writes out through value(). Both
 * lookups, forIndex and forValue, scan values() in declaration order and fall back to def(),
 * STYLE_NORMAL, when nothing matches, so unknown or missing input never yields null.
 */
package com.norlatro.model.theme;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum UrgencyButtonStyle implements IButtonBackgroundStyle {
    STYLE_LOW(0, "STYLE_LOW"
            , R.drawable.button_background_importance_low_uncolored_animated
            , R.drawable.button_background_importance_low_animated)
    , STYLE_NORMAL(1, "STYLE_NORMAL"
            , R.drawable.button_background_importance_normal_uncolored_animated
            , R.drawable.button_background_importance_normal_animated)
    , STYLE_HIGH(2, "STYLE_HIGH"
            , R.drawable.button_background_importance_high_uncolored_animated
            , R.drawable.button_background_importance_high_animated)
    , STYLE_VHIGH(3, "STYLE_VHIGH"
            , R.drawable.button_background_importance_vhigh_uncolored_animated
            , R.drawable.button_background_importance_vhigh_animated)
    ;

    /**
     * Explicit key matched by forIndex, separate from ordinal(), so reordering the constants does
     * not change what a stored index resolves to.
     */
    private final int index;
    private final String value;
    private final int backgroundOffDrawableRes;
    private final int backgroundOnDrawableRes;

    UrgencyButtonStyle(int index, String value, int backgroundOffDrawableRes, int backgroundOnDrawableRes) {
        this.index = index;
        this.value = value;
        this.backgroundOffDrawableRes = backgroundOffDrawableRes;
        this.backgroundOnDrawableRes = backgroundOnDrawableRes;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @Override
    public int backgroundOffDrawableRes() {
        return backgroundOffDrawableRes;
    }

    @Override
    public int backgroundOnDrawableRes() {
        return backgroundOnDrawableRes;
    }

    public static UrgencyButtonStyle def() {
        return STYLE_NORMAL;
    }

    @JsonCreator
    public static UrgencyButtonStyle forIndex(int index) {
        for (UrgencyButtonStyle style : values()) {
            if (style.index == index)
                return style;
        }
        // Any index outside 0..3, for example forIndex(7) or forIndex(-1), ends here and returns
        // STYLE_NORMAL.
        return def();
    }

    @JsonCreator
    public static UrgencyButtonStyle forValue(String value) {
        if (value != null) {
            for (UrgencyButtonStyle style : values()) {
                // Matching is exact and case-sensitive, so "style_low" is not found and yields
                // STYLE_NORMAL, as null does by skipping the loop.
                if (value.equals(style.value))
                    return style;
            }
        }
        return def();
    }
}

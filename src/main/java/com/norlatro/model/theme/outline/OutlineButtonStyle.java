/*
 * Maps each of twelve outline button styles, keyed by an index 0x00–0x0B and a string name, to a
 * pair of drawable resources for a button's off and on backgrounds. Jackson writes a constant as
 * its string name through value(), and both forIndex and forValue are marked as creators for
 * reading one back. Each lookup scans values() linearly and returns STYLE_1 when nothing matches,
 * so bad input never yields null.
 */
package com.norlatro.model.theme.outline;

import com.norlatro.app.R;
import com.norlatro.model.theme.IButtonBackgroundStyle;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum OutlineButtonStyle implements IButtonBackgroundStyle {

    /**
     * Each index equals the constant's ordinal and each name equals its constant name;
     * OutlineEntityStyle.buttonBackgroundStyle looks up these constants by its own matching index.
     */
    STYLE_1 (0x00, "STYLE_1", R.drawable.all_button_background_animated_uncolored_tcs01_outline, R.drawable.all_button_background_animated_tcs01_outline),
    STYLE_2 (0x01, "STYLE_2", R.drawable.all_button_background_animated_uncolored_tcs02_outline, R.drawable.all_button_background_animated_tcs02_outline),
    STYLE_3 (0x02, "STYLE_3", R.drawable.all_button_background_animated_uncolored_tcs03_outline, R.drawable.all_button_background_animated_tcs03_outline),
    STYLE_4 (0x03, "STYLE_4", R.drawable.all_button_background_animated_uncolored_tcs04_outline, R.drawable.all_button_background_animated_tcs04_outline),
    STYLE_5 (0x04, "STYLE_5", R.drawable.all_button_background_animated_uncolored_tcs05_outline, R.drawable.all_button_background_animated_tcs05_outline),
    STYLE_6 (0x05, "STYLE_6", R.drawable.all_button_background_animated_uncolored_tcs06_outline, R.drawable.all_button_background_animated_tcs06_outline),
    STYLE_7 (0x06, "STYLE_7", R.drawable.all_button_background_animated_uncolored_tcs07_outline, R.drawable.all_button_background_animated_tcs07_outline),
    STYLE_8 (0x07, "STYLE_8", R.drawable.all_button_background_animated_uncolored_tcs08_outline, R.drawable.all_button_background_animated_tcs08_outline),
    STYLE_9 (0x08, "STYLE_9", R.drawable.all_button_background_animated_uncolored_tcs09_outline, R.drawable.all_button_background_animated_tcs09_outline),
    STYLE_10(0x09, "STYLE_10", R.drawable.all_button_background_animated_uncolored_tcs10_outline, R.drawable.all_button_background_animated_tcs10_outline),
    STYLE_11(0x0A, "STYLE_11", R.drawable.all_button_background_animated_uncolored_tcs11_outline, R.drawable.all_button_background_animated_tcs11_outline),
    STYLE_12(0x0B, "STYLE_12", R.drawable.all_button_background_animated_uncolored_tcs12_outline, R.drawable.all_button_background_animated_tcs12_outline);

    private final int index;
    private final String value;

    /**
     * Drawable resource ids handed out through IButtonBackgroundStyle, for the off and on states
     * respectively.
     */
    private final int backgroundOffDrawableRes;
    private final int backgroundOnDrawableRes;

    OutlineButtonStyle(final int index, final String value, final int backgroundOffDrawableRes,
                         final int backgroundOnDrawableRes) {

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

    /**
     * Fallback returned by both lookups below when nothing matches.
     */
    public static OutlineButtonStyle def() {
        return STYLE_1;
    }

    @JsonCreator
    public static OutlineButtonStyle forIndex(int index) {
        final OutlineButtonStyle[] values = OutlineButtonStyle.values();
        for (final OutlineButtonStyle entityStyle : values) {
            if (entityStyle.index == index) {
                return entityStyle;
            }
        }

        return def();
    }

    @JsonCreator
    public static OutlineButtonStyle forValue(String value) {
        if (value != null) {
            final OutlineButtonStyle[] values = values();
            for (final OutlineButtonStyle entityStyle : values) {
                if (value.equals(entityStyle.value)) {
                    return entityStyle;
                }
            }
        }

        return def();
    }
}

/*
 * Defines twelve classic button backgrounds, each pairing an off and an on drawable resource with
 * an index from 0 to 11 and a string value that Jackson serializes through value().
 * ClassicEntityStyle.buttonBackgroundStyle() finds its button style by passing its own index to
 * forIndex, so this index is what links the two enums constant by constant. Lookups by index or by
 * string that match nothing fall back to def(), STYLE_1, and never return null.
 */
package com.norlatro.model.theme.classic;

import com.norlatro.app.R;
import com.norlatro.model.theme.IButtonBackgroundStyle;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ClassicButtonStyle implements IButtonBackgroundStyle {
    STYLE_1(0, "STYLE_1"
    , R.drawable.all_button_background_animated_uncolored_tcs01_classic
    , R.drawable.all_button_background_animated_tcs01_classic
    )
    , STYLE_2(1, "STYLE_2"
    , R.drawable.all_button_background_animated_uncolored_tcs02_classic
    , R.drawable.all_button_background_animated_tcs02_classic
    )
    , STYLE_3(2, "STYLE_3"
    , R.drawable.all_button_background_animated_uncolored_tcs03_classic
    , R.drawable.all_button_background_animated_tcs03_classic
    )
    , STYLE_4(3, "STYLE_4"
    , R.drawable.all_button_background_animated_uncolored_tcs04_classic
    , R.drawable.all_button_background_animated_tcs04_classic
    )
    , STYLE_5(4, "STYLE_5"
    , R.drawable.all_button_background_animated_uncolored_tcs05_classic
    , R.drawable.all_button_background_animated_tcs05_classic
    )
    , STYLE_6(5, "STYLE_6"
    , R.drawable.all_button_background_animated_uncolored_tcs06_classic
    , R.drawable.all_button_background_animated_tcs06_classic
    )
    , STYLE_7(6, "STYLE_7"
    , R.drawable.all_button_background_animated_uncolored_tcs07_classic
    , R.drawable.all_button_background_animated_tcs07_classic
    )
    , STYLE_8(7, "STYLE_8"
    , R.drawable.all_button_background_animated_uncolored_tcs08_classic
    , R.drawable.all_button_background_animated_tcs08_classic
    )
    , STYLE_9(8, "STYLE_9"
    , R.drawable.all_button_background_animated_uncolored_tcs09_classic
    , R.drawable.all_button_background_animated_tcs09_classic
    )
    , STYLE_10(9, "STYLE_10"
    , R.drawable.all_button_background_animated_uncolored_tcs10_classic
    , R.drawable.all_button_background_animated_tcs10_classic
    )
    , STYLE_11(10, "STYLE_11"
    , R.drawable.all_button_background_animated_uncolored_tcs11_classic
    , R.drawable.all_button_background_animated_tcs11_classic
    )
    , STYLE_12(11, "STYLE_12"
    , R.drawable.all_button_background_animated_uncolored_tcs12_classic
    , R.drawable.all_button_background_animated_tcs12_classic
    )
    ;

    /**
     * Must stay aligned with the index of the same-numbered ClassicEntityStyle constant: STYLE_7
     * uses 6 in both, and ClassicEntityStyle.STYLE_7.buttonBackgroundStyle() returns STYLE_7 here
     * only because forIndex(6) matches it. With a duplicate index, forIndex returns whichever
     * constant is declared first.
     */
    private final int index;
    private final String value;
    private final int backgroundOffDrawableRes;
    private final int backgroundOnDrawableRes;

    ClassicButtonStyle(int index, String value, int backgroundOffDrawableRes, int backgroundOnDrawableRes) {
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
     * STYLE_1, not the STYLE_10 that ClassicEntityStyle uses as its default; the two enums choose
     * their fallbacks independently.
     */
    public static ClassicButtonStyle def() {
        return STYLE_1;
    }

    @JsonCreator
    public static ClassicButtonStyle forIndex(int index) {
        for (ClassicButtonStyle style : values()) {
            if (style.index == index)
                return style;
        }
        // Reached for any index outside 0..11, so forIndex(12) returns STYLE_1.
        return def();
    }

    @JsonCreator
    public static ClassicButtonStyle forValue(String value) {
        if (value != null) {
            // Comparison is exact, so "style_1" and "STYLE_13" both miss every constant and return
            // STYLE_1 through the fallback, as null does.
            for (ClassicButtonStyle style : values()) {
                if (value.equals(style.value))
                    return style;
            }
        }
        return def();
    }
}

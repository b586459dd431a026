/*
 * Enumerates twelve neon-theme button background styles, each pairing an off and an on drawable
 * resource with a numeric index and a string value. Jackson writes a style as its string value and
 * can read it back from either the index or the string. Both lookups scan the constants in
 * declaration order and fall back to STYLE_1 when nothing matches, so reading never yields null.
 */
package com.norlatro.model.theme.neon;

import com.norlatro.app.R;
import com.norlatro.model.theme.IButtonBackgroundStyle;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NeonButtonStyle implements IButtonBackgroundStyle {

    /**
     * Indexes run 0 to 11 in declaration order. NeonEntityStyle.buttonBackgroundStyle() looks up
     * constants here by its own index, so changing or reordering an index changes which button
     * style each neon entity style receives.
     */
    STYLE_1(0, "STYLE_1", R.drawable.all_button_background_animated_uncolored_tcs01_neon, R.drawable.all_button_background_animated_tcs01_neon),
    STYLE_2(1, "STYLE_2", R.drawable.all_button_background_animated_uncolored_tcs02_neon, R.drawable.all_button_background_animated_tcs02_neon),
    STYLE_3(2, "STYLE_3", R.drawable.all_button_background_animated_uncolored_tcs03_neon, R.drawable.all_button_background_animated_tcs03_neon),
    STYLE_4(3, "STYLE_4", R.drawable.all_button_background_animated_uncolored_tcs04_neon, R.drawable.all_button_background_animated_tcs04_neon),
    STYLE_5(4, "STYLE_5", R.drawable.all_button_background_animated_uncolored_tcs05_neon, R.drawable.all_button_background_animated_tcs05_neon),
    STYLE_6(5, "STYLE_6", R.drawable.all_button_background_animated_uncolored_tcs06_neon, R.drawable.all_button_background_animated_tcs06_neon),
    STYLE_7(6, "STYLE_7", R.drawable.all_button_background_animated_uncolored_tcs07_neon, R.drawable.all_button_background_animated_tcs07_neon),
    STYLE_8(7, "STYLE_8", R.drawable.all_button_background_animated_uncolored_tcs08_neon, R.drawable.all_button_background_animated_tcs08_neon),
    STYLE_9(8, "STYLE_9", R.drawable.all_button_background_animated_uncolored_tcs09_neon, R.drawable.all_button_background_animated_tcs09_neon),
    STYLE_10(9, "STYLE_10", R.drawable.all_button_background_animated_uncolored_tcs10_neon, R.drawable.all_button_background_animated_tcs10_neon),
    STYLE_11(10, "STYLE_11", R.drawable.all_button_background_animated_uncolored_tcs11_neon, R.drawable.all_button_background_animated_tcs11_neon),
    STYLE_12(11, "STYLE_12", R.drawable.all_button_background_animated_uncolored_tcs12_neon, R.drawable.all_button_background_animated_tcs12_neon);

    final private int index;
    final private String value;
    private final int backgroundOffDrawableRes;
    private final int backgroundOnDrawableRes;

    NeonButtonStyle(int index, String value, int backgroundOffDrawableRes, int backgroundOnDrawableRes) {
        this.index = index;
        this.value = value;
        this.backgroundOffDrawableRes = backgroundOffDrawableRes;
        this.backgroundOnDrawableRes = backgroundOnDrawableRes;
    }

    /**
     * Serialized form; a "STYLE_5" written here is read back through forValue.
     */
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

    public static NeonButtonStyle def() {
        return STYLE_1;
    }

    @JsonCreator
    public static NeonButtonStyle forIndex(int index) {
        for (NeonButtonStyle instance : values()) {
            if (instance.index == index) {
                return instance;
            }
        }
        return def();
    }

    @JsonCreator
    public static NeonButtonStyle forValue(String value) {
        if (value != null) {
            for (NeonButtonStyle instance : values()) {
                if (value.equals(instance.value)) {
                    return instance;
                }
            }
        }
        return def();
    }
}

/*
 * Enumerates twelve button background styles, each pairing an off and an on drawable resource with
 * a numeric index and a string value. Jackson writes a style as its string value and can read it
 * back from either the index or the string. Both lookups scan the constants in declaration order
 * and fall back to STYLE_1 when nothing matches, so reading never yields null.
 */
package com.norlatro.model.theme.modern;

import com.norlatro.app.R;
import com.norlatro.model.theme.IButtonBackgroundStyle;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

enum ButtonStyle implements IButtonBackgroundStyle {

    /**
     * Indexes run 0 to 11 in declaration order. EntityStyle.buttonBackgroundStyle() looks up
     * constants here by its own index, so changing or reordering an index changes which button
     * style each entity style gets.
     */
    STYLE_1(0, "STYLE_1", R.drawable.all_button_background_animated_uncolored_tcs01, R.drawable.all_button_background_animated_tcs01),
    STYLE_2(1, "STYLE_2", R.drawable.all_button_background_animated_uncolored_tcs02, R.drawable.all_button_background_animated_tcs02),
    STYLE_3(2, "STYLE_3", R.drawable.all_button_background_animated_uncolored_tcs03, R.drawable.all_button_background_animated_tcs03),
    STYLE_4(3, "STYLE_4", R.drawable.all_button_background_animated_uncolored_tcs04, R.drawable.all_button_background_animated_tcs04),
    STYLE_5(4, "STYLE_5", R.drawable.all_button_background_animated_uncolored_tcs05, R.drawable.all_button_background_animated_tcs05),
    STYLE_6(5, "STYLE_6", R.drawable.all_button_background_animated_uncolored_tcs06, R.drawable.all_button_background_animated_tcs06),
    STYLE_7(6, "STYLE_7", R.drawable.all_button_background_animated_uncolored_tcs07, R.drawable.all_button_background_animated_tcs07),
    STYLE_8(7, "STYLE_8", R.drawable.all_button_background_animated_uncolored_tcs08, R.drawable.all_button_background_animated_tcs08),
    STYLE_9(8, "STYLE_9", R.drawable.all_button_background_animated_uncolored_tcs09, R.drawable.all_button_background_animated_tcs09),
    STYLE_10(9, "STYLE_10", R.drawable.all_button_background_animated_uncolored_tcs10, R.drawable.all_button_background_animated_tcs10),
    STYLE_11(10, "STYLE_11", R.drawable.all_button_background_animated_uncolored_tcs11, R.drawable.all_button_background_animated_tcs11),
    STYLE_12(11, "STYLE_12", R.drawable.all_button_background_animated_uncolored_tcs12, R.drawable.all_button_background_animated_tcs12);


    final private int index;
    final private String value;
    private final int backgroundOffDrawableRes;
    private final int backgroundOnDrawableRes;

    ButtonStyle(int index, String value, int backgroundOffDrawableRes, int backgroundOnDrawableRes) {
        this.index = index;
        this.value = value;
        this.backgroundOffDrawableRes = backgroundOffDrawableRes;
        this.backgroundOnDrawableRes = backgroundOnDrawableRes;
    }

    /**
     * Serialized form; a "STYLE_3" written here is read back through forValue.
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

    public static ButtonStyle def() {
        return STYLE_1;
    }

    @JsonCreator
    public static ButtonStyle forIndex(int index) {
        for (ButtonStyle instance : values()) {
            if (instance.index == index) {
                return instance;
            }
        }
        return def();
    }

    @JsonCreator
    public static ButtonStyle forValue(String value) {
        if (value != null) {
            for (ButtonStyle instance : values()) {
                if (value.equals(instance.value)) {
                    return instance;
                }
            }
        }
        return def();
    }
}

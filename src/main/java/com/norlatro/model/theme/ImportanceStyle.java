/*
 * Ties four importance levels to fill and stroke colour resources, and links each level to the
 * ImportanceButtonStyle that has the same index. Constants are found by string value through
 * create or by number through forIndex. Both lookups return STYLE_NORMAL, through DEFAULT_STYLE,
 * when nothing matches.
 */
package com.norlatro.model.theme;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ImportanceStyle implements IStyle
{
    STYLE_LOW                   (0, "STYLE_LOW",
            R.color.importance_low_fill_color, R.color.importance_low_stroke_color),
    STYLE_NORMAL                (1, "STYLE_NORMAL",
            R.color.importance_normal_fill_color, R.color.importance_normal_stroke_color),
    STYLE_HIGH                  (2, "STYLE_HIGH",
            R.color.importance_high_fill_color, R.color.importance_high_stroke_color),
    STYLE_VHIGH                 (3, "STYLE_VHIGH",
            R.color.importance_vhigh_fill_color, R.color.importance_vhigh_stroke_color);

    /**
     * Shared fallback for def, create and forIndex; changing it changes what every unmatched
     * lookup returns.
     */
    public static final ImportanceStyle DEFAULT_STYLE = STYLE_NORMAL;

    private final int index;
    private final String value;
    private final int fillColor;
    private final int strokeColor;

    ImportanceStyle(int index, String value, int fillColor, int strokeColor)
    {
        this.index = index;
        this.value = value;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    @Override
    @JsonIgnore
    public IButtonBackgroundStyle buttonBackgroundStyle() {
        return ImportanceButtonStyle.forIndex(index);
    }

    @JsonValue
    public String value() {
        return value;
    }

    public int fillColor() {
        return fillColor;
    }

    public int strokeColor() {
        return strokeColor;
    }

    public static ImportanceStyle def() {
        return DEFAULT_STYLE;
    }

    /**
     * Exact, case-sensitive match on the string value. Null or unknown text gives STYLE_NORMAL
     * instead of an error.
     */
    @JsonCreator
    public static ImportanceStyle create(final String value) {
        if (value != null) {
            for (final ImportanceStyle c : values()) {
                if (value.equals(c.value)) {
                    return c;
                }
            }
        }
        return DEFAULT_STYLE;
    }


    /**
     * Any index outside 0 to 3 returns STYLE_NORMAL, through def().
     */
    @JsonCreator
    public static ImportanceStyle forIndex(final int index) {
        for (final ImportanceStyle c : values()) {
            if (c.index == index) {
                return c;
            }
        }
        return def();
    }
}

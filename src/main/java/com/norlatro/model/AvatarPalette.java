/*
 * Fixed set of forty avatar colour pairs, each holding a string code used as its JSON value plus
 * background and foreground colour ints. Jackson writes an entry as its code through value() and
 * reads it back through forValue, which falls back to PALETTE_1 for a null or unknown code.
 * random() picks any entry with equal chance.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Random;

public enum AvatarPalette {

    /**
     * Entries 1 to 30 share one foreground value and entries 31 to 40 share another; only the
     * background differs within each group.
     */
    PALETTE_1("PALETTE_1",  0xFFFD7D7F, 0xFFF6FCFA),
    PALETTE_2("PALETTE_2",  0xFFB5DF3A, 0xFFF6FCFA),
    PALETTE_3("PALETTE_3",  0xFFD56AFC, 0xFFF6FCFA),
    PALETTE_4("PALETTE_4",  0xFFD152E0, 0xFFF6FCFA),
    PALETTE_5("PALETTE_5",  0xFFFF9314, 0xFFF6FCFA),
    PALETTE_6("PALETTE_6",  0xFFF74F52, 0xFFF6FCFA),

    PALETTE_7("PALETTE_7",  0xFF56D492, 0xFFF6FCFA),
    PALETTE_8("PALETTE_8",  0xFFED6FA4, 0xFFF6FCFA),
    PALETTE_9("PALETTE_9",  0xFFF7CF33, 0xFFF6FCFA),
    PALETTE_10("PALETTE_10",0xFFE95048, 0xFFF6FCFA),
    PALETTE_11("PALETTE_11",0xFF5FBF60, 0xFFF6FCFA),
    PALETTE_12("PALETTE_12",0xFF77B1B2, 0xFFF6FCFA),

    PALETTE_13("PALETTE_13",0xFFF02E69, 0xFFF6FCFA),
    PALETTE_14("PALETTE_14",0xFF32BEFF, 0xFFF6FCFA),
    PALETTE_15("PALETTE_15",0xFF009CFF, 0xFFF6FCFA),
    PALETTE_16("PALETTE_16",0xFF77C2E5, 0xFFF6FCFA),
    PALETTE_17("PALETTE_17",0xFFD73636, 0xFFF6FCFA),
    PALETTE_18("PALETTE_18",0xFFAB36D7, 0xFFF6FCFA),

    PALETTE_19("PALETTE_19",0xFFFD6103, 0xFFF6FCFA),
    PALETTE_20("PALETTE_20",0xFF853BA3, 0xFFF6FCFA),
    PALETTE_21("PALETTE_21",0xFF9A58A2, 0xFFF6FCFA),
    PALETTE_22("PALETTE_22",0xFF6AA691, 0xFFF6FCFA),
    PALETTE_23("PALETTE_23",0xFF3D84A7, 0xFFF6FCFA),
    PALETTE_24("PALETTE_24",0xFF41699E, 0xFFF6FCFA),

    PALETTE_25("PALETTE_25",0xFF5A9C63, 0xFFF6FCFA),
    PALETTE_26("PALETTE_26",0xFFDDAF44, 0xFFF6FCFA),
    PALETTE_27("PALETTE_27",0xFFEA8343, 0xFFF6FCFA),
    PALETTE_28("PALETTE_28",0xFF41A1BE, 0xFFF6FCFA),
    PALETTE_29("PALETTE_29",0xFFD7507E, 0xFFF6FCFA),
    PALETTE_30("PALETTE_30",0xFFBB426B, 0xFFF6FCFA),

    PALETTE_31("PALETTE_31",0xFFFFFC18, 0xFF626262),
    PALETTE_32("PALETTE_32",0xFFA1FF80, 0xFF626262),
    PALETTE_33("PALETTE_33",0xFF92EFF5, 0xFF626262),
    PALETTE_34("PALETTE_34",0xFFFFD991, 0xFF626262),
    PALETTE_35("PALETTE_35",0xFF92F5C3, 0xFF626262),
    PALETTE_36("PALETTE_36",0xFFF7ABEA, 0xFF626262),

    PALETTE_37("PALETTE_37",0xFFFFA891, 0xFF626262),
    PALETTE_38("PALETTE_38",0xFFFFF378, 0xFF626262),
    PALETTE_39("PALETTE_39",0xFFC0DF42, 0xFF626262),
    PALETTE_40("PALETTE_40",0xFFFE8F9F, 0xFF626262);


    /**
     * Shared by every call to random() and seeded from the clock at class load, so the sequence
     * differs between runs.
     */
    private static final Random RANDOM = new Random(System.currentTimeMillis());
    private final String value;
    private final int backgroundColor;
    private final int foregroundColor;


    AvatarPalette(String value, int backgroundColor, int foregroundColor) {
        this.value = value;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }

    public int backgroundColor() {
        return backgroundColor;
    }

    public int foregroundColor() {
        return foregroundColor;
    }

    @JsonValue
    public String value() { return this.value; }

    @JsonCreator
    public static AvatarPalette forValue(String value) { return forValue(value, PALETTE_1); }

    /**
     * Linear scan comparing codes exactly, case included; "palette_1" or null returns
     * defaultValue, which is itself null if the caller passes null.
     */
    public static AvatarPalette forValue(String value, AvatarPalette defaultValue) {
        if (value != null) {
            for (AvatarPalette type : AvatarPalette.values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
        }
        return defaultValue;
    }

    public static AvatarPalette random() {
        // values() returns a fresh array on each call; nextInt(40) yields 0 to 39, so each of the
        // forty entries has equal chance.
        return AvatarPalette.values()[RANDOM.nextInt(AvatarPalette.values().length)];
    }
}

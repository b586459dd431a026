/*
 * Stores an AvatarPalette as its value() string, with PALETTE_1 used when no palette is set.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.AvatarPalette;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class AvatarPaletteConverter extends TypeConverter<String, AvatarPalette> {
    @Override
    public String getDBValue(AvatarPalette model) {
        // A null palette is written as PALETTE_1's value, so this converter never leaves the
        // column NULL.
        return model == null ? AvatarPalette.PALETTE_1.value() : model.value();
    }

    @Override
    public AvatarPalette getModelValue(String data) {
        return AvatarPalette.forValue(data);
    }
}

/*
 * Wraps a byte count, checks it against a 20 MiB upload limit and formats it in mebibytes.
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.raizlabs.android.dbflow.annotation.NotNull;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class FileSize implements Parcelable {

    /**
     * 20 × 1024 × 1024 bytes.
     */
    public static final long MAX_SIZE = 20971520L;

    public static final FileSize MAX = FileSize.newInstance(FileSize.MAX_SIZE);

    public static final FileSize MIN = FileSize.newInstance(1L);

    public enum Unit {

        MEBIBYTE(Math.pow(1024, 2), "MiB", "Mebibyte");

        @NotNull
        private final String shortName;

        @NotNull
        private final String name;

        private final double divisor;

        Unit(double divisor, @NotNull String shortName, @NotNull String name) {
            this.divisor = divisor;
            this.shortName = shortName;
            this.name = name;
        }

        @NotNull
        public String format(long bytes) {
            // Divides by 1048576 and keeps two decimals, e.g. 1572864 bytes gives "1.50 MiB"; the
            // decimal separator follows the default locale.
            return String.format("%.2f %s", bytes / divisor, shortName);
        }

    }

    @NotNull
    public String format(@NotNull Unit unit) {
        return unit.format(bytes());
    }

    @JsonIgnore
    public boolean isAllowed() {
        // Strict less-than, so exactly MAX_SIZE bytes is rejected, and so is MAX itself.
        return bytes() < MAX_SIZE;
    }

    @JsonIgnore
    public abstract long bytes();

    @NotNull
    public static FileSize newInstance(long bytes) {
        return new AutoParcel_FileSize(bytes);
    }

}

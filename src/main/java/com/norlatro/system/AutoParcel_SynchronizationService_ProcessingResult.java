/*
 * Concrete immutable ProcessingResult that holds one non-null Kind, with value equality and
 * Android Parcel support. CREATOR rebuilds an instance by reading the kind back with this class's
 * class loader. It then goes through the same null check as the package constructor.
 */
package com.norlatro.system;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_SynchronizationService_ProcessingResult extends SynchronizationService.ProcessingResult {

    public static final Parcelable.Creator<AutoParcel_SynchronizationService_ProcessingResult> CREATOR
            = new Parcelable.Creator<AutoParcel_SynchronizationService_ProcessingResult>() {
        @Override
        public AutoParcel_SynchronizationService_ProcessingResult createFromParcel(Parcel in) {
            return new AutoParcel_SynchronizationService_ProcessingResult(in);
        }

        @Override
        public AutoParcel_SynchronizationService_ProcessingResult[] newArray(int size) {
            return new AutoParcel_SynchronizationService_ProcessingResult[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_SynchronizationService_ProcessingResult.class.getClassLoader();

    private final SynchronizationService.ProcessingResult.Kind kind;

    AutoParcel_SynchronizationService_ProcessingResult(SynchronizationService.ProcessingResult.Kind kind) {
        // Rejecting null here means kind() never returns null, and equals and hashCode can
        // dereference it safely.
        if (kind == null) {
            throw new NullPointerException("Null kind");
        }
        this.kind = kind;
    }

    @Override
    protected SynchronizationService.ProcessingResult.Kind kind() {
        return kind;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ProcessingResult through kind(), not just this class, so another
        // implementation with an equal kind is equal.
        if (o instanceof SynchronizationService.ProcessingResult) {
            SynchronizationService.ProcessingResult that = (SynchronizationService.ProcessingResult) o;
            return (this.kind.equals(that.kind()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash depends only on kind, which keeps it consistent with equals: the result is (1 ×
        // 1000003) XOR kind.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= kind.hashCode();
        return h;
    }

    private AutoParcel_SynchronizationService_ProcessingResult(Parcel in) {
        // Reads back the single value written by writeToParcel, so both must stay in the same
        // order if fields are added.
        this((SynchronizationService.ProcessingResult.Kind) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(kind);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

}

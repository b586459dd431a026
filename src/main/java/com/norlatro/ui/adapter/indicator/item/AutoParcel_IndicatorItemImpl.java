/*
 * Immutable implementation of IndicatorItemImpl that holds a hashed id, an Id, two flags and a
 * task style, and can be written to and rebuilt from an Android Parcel. Its Builder records in a
 * BitSet which of the five properties were set, and build refuses to construct an instance until
 * all five have been given. The private constructor then rejects a null id or style. writeToParcel
 * and the Parcel constructor handle the same five values in the same order, so the two must always
 * be changed together.
 */
package com.norlatro.ui.adapter.indicator.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.theme.ITaskStyle;

import java.util.BitSet;

final class AutoParcel_IndicatorItemImpl extends IndicatorItemImpl {

    private final long hashedId;

    private final Id id;

    private final boolean selectable;

    private final boolean selected;

    private final ITaskStyle style;

    /**
     * Only Builder.build and the Parcel constructor reach this. The null checks catch an id or
     * style set explicitly to null, because the builder only tracks whether a setter was called,
     * not what value it was given.
     */
    private AutoParcel_IndicatorItemImpl(
            long hashedId,
            Id id,
            boolean selectable,
            boolean selected,
            ITaskStyle style) {
        this.hashedId = hashedId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.selectable = selectable;
        this.selected = selected;
        if (style == null) {
            throw new NullPointerException("Null style");
        }
        this.style = style;
    }

    @Override
    public long hashedId() {
        return hashedId;
    }

    @Override
    public Id id() {
        return id;
    }

    @Override
    public boolean selectable() {
        return selectable;
    }

    @Override
    public boolean selected() {
        return selected;
    }

    @Override
    public ITaskStyle style() {
        return style;
    }

    @Override
    public String toString() {
        return "IndicatorItemImpl{"
                + "hashedId=" + hashedId
                + ", id=" + id
                + ", selectable=" + selectable
                + ", selected=" + selected
                + ", style=" + style
                + "}";
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<AutoParcel_IndicatorItemImpl> CREATOR
            = new Parcelable.Creator<AutoParcel_IndicatorItemImpl>() {
        @Override
        public AutoParcel_IndicatorItemImpl createFromParcel(Parcel in) {
            return new AutoParcel_IndicatorItemImpl(in);
        }

        @Override
        public AutoParcel_IndicatorItemImpl[] newArray(int size) {
            return new AutoParcel_IndicatorItemImpl[size];
        }
    };

    /**
     * Passed to readValue so that Parcelable values such as Id and ITaskStyle can be resolved with
     * this class's loader.
     */
    private static final ClassLoader CL = AutoParcel_IndicatorItemImpl.class.getClassLoader();

    /**
     * Reads in exactly the order writeToParcel writes: hashedId, id, selectable, selected, style.
     * The boxed values are cast and unboxed directly, and a null id or style still hits the checks
     * in the main constructor.
     */
    private AutoParcel_IndicatorItemImpl(Parcel in) {
        this(
                ((Long) in.readValue(CL)).longValue(),
                (Id) in.readValue(CL),
                ((Boolean) in.readValue(CL)).booleanValue(),
                ((Boolean) in.readValue(CL)).booleanValue(),
                (ITaskStyle) in.readValue(CL));
    }

    /**
     * writeValue tags each value with its type so readValue can restore it; the order here must
     * match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Long.valueOf(this.hashedId));
        dest.writeValue(this.id);
        dest.writeValue(Boolean.valueOf(this.selectable));
        dest.writeValue(Boolean.valueOf(this.selected));
        dest.writeValue(this.style);
    }

    /**
     * No special content flags are reported for this parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The returned builder has all five properties set, so a caller can change one of them and
     * build again without the missing-property error.
     */
    @Override
    public IndicatorItemImpl.Builder toBuilder() {
        return new AutoParcel_IndicatorItemImpl.Builder(this);
    }

    static final class Builder extends IndicatorItemImpl.Builder {
        private long hashedId;
        private Id id;
        private boolean selectable;
        private boolean selected;
        private ITaskStyle style;
        /**
         * Bit i marks that property i was set: hashedId 0, id 1, selectable 2, selected 3, style
         * 4, matching propertyNames in build. The primitive fields have defaults, so only the bits
         * can tell an explicit false or zero from a value that was never set.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copying through the setters sets all five bits, so build on an unchanged copy succeeds.
         */
        Builder(IndicatorItemImpl source) {
            this.hashedId(source.hashedId());
            this.id(source.id());
            this.selectable(source.selectable());
            this.selected(source.selected());
            this.style(source.style());
        }

        @Override
        public IndicatorItemImpl.Builder hashedId(long hashedId) {
            this.hashedId = hashedId;
            set$.set(0);
            return this;
        }

        @Override
        public IndicatorItemImpl.Builder id(Id id) {
            this.id = id;
            set$.set(1);
            return this;
        }

        @Override
        public IndicatorItemImpl.Builder selectable(boolean selectable) {
            this.selectable = selectable;
            set$.set(2);
            return this;
        }

        @Override
        public IndicatorItemImpl.Builder selected(boolean selected) {
            this.selected = selected;
            set$.set(3);
            return this;
        }

        @Override
        public IndicatorItemImpl.Builder style(ITaskStyle style) {
            this.style = style;
            set$.set(4);
            return this;
        }

        @Override
        public IndicatorItemImpl build() {
            // For example, if only id and style were set, the cardinality is 2 and the message
            // reads "Missing required properties: hashedId selectable selected".
            if (set$.cardinality() < 5) {
                String[] propertyNames = {
                        "hashedId", "id", "selectable", "selected", "style"
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 5; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            IndicatorItemImpl result = new AutoParcel_IndicatorItemImpl(
                    this.hashedId,
                    this.id,
                    this.selectable,
                    this.selected,
                    this.style);
            return result;
        }
    }

}

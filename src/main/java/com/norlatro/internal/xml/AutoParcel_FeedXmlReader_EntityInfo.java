/*
 * Immutable holder for the attributes of one entity tag: its id, whether it is a mention, its
 * entity type and an optional content type. The constructor requires id and type but lets
 * contentType be null, and equals, hashCode and toString each allow for that one nullable field.
 * Parcelling writes the four fields in declaration order, and the private Parcel constructor reads
 * them back in that order into the checked constructor.
 */
package com.norlatro.internal.xml;

import android.os.Parcel;

import com.norlatro.model.EntityContentType;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;

final class AutoParcel_FeedXmlReader_EntityInfo extends FeedXmlReader.EntityInfo {

    public static final Creator<AutoParcel_FeedXmlReader_EntityInfo> CREATOR = new Creator<AutoParcel_FeedXmlReader_EntityInfo>() {
        @Override
        public AutoParcel_FeedXmlReader_EntityInfo createFromParcel(Parcel in) {
            return new AutoParcel_FeedXmlReader_EntityInfo(in);
        }

        @Override
        public AutoParcel_FeedXmlReader_EntityInfo[] newArray(int size) {
            return new AutoParcel_FeedXmlReader_EntityInfo[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_FeedXmlReader_EntityInfo.class.getClassLoader();

    /**
     * Throws NullPointerException for a null id or type; during FeedXmlReader.spannedString this
     * is caught and counted as a failed parse try.
     */
    AutoParcel_FeedXmlReader_EntityInfo(
            Id id,
            boolean mentions,
            EntityType type,
            EntityContentType contentType) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.mentions = mentions;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.contentType = contentType;
    }

    private final Id id;
    @Override protected Id id() {
        return id;
    }

    private final boolean mentions;
    @Override protected boolean mentions() {
        return mentions;
    }

    private final EntityType type;
    @Override protected EntityType type() {
        return type;
    }

    private final EntityContentType contentType;
    @Override protected EntityContentType contentType() {
        return contentType;
    }

    @Override
    public String toString() {
        return "EntityInfo{"
                + "id=" + id
                + ", mentions=" + mentions
                + ", type=" + type
                + ", contentType=" + contentType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedXmlReader.EntityInfo) {
            FeedXmlReader.EntityInfo that = (FeedXmlReader.EntityInfo) o;
            // Only contentType is compared null-safely, because it is the only field the
            // constructor allows to be null.
            return (this.id.equals(that.id()))
                    && (this.mentions == that.mentions())
                    && (this.type.equals(that.type()))
                    && ((this.contentType == null) ? (that.contentType() == null) : this.contentType.equals(that.contentType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The running value is multiplied by 1000003 before each field's hash is xored in, so two
        // readers with the same fields in the same order always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // A boolean mixes in 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses; a null contentType mixes in 0.
        h ^= this.mentions ? 1231 : 1237;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (this.contentType == null) ? 0 : this.contentType.hashCode();
        return h;
    }

    private AutoParcel_FeedXmlReader_EntityInfo(Parcel in) {
        // mentions was written by writeValue as a boxed Boolean, so it is read back as Boolean and
        // unboxed for the constructor.
        this(
            (Id) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (EntityType) in.readValue(CL),
            (EntityContentType) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // The primitive is autoboxed here, which is why the Parcel constructor reads it with a
        // Boolean cast.
        dest.writeValue(this.mentions);
        dest.writeValue(this.type);
        dest.writeValue(this.contentType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

/*
 * Immutable UserDetails value holding avatar palette, avatar URL, email, full name, id, label,
 * permission group and user id; avatar URL, email and full name may be null. Instances come from
 * the nested Builder, from toBuilder copies, or from a Parcel through CREATOR. Every one of these
 * paths ends in the private constructor, which rejects nulls in the other five fields.
 * writeToParcel and the Parcel constructor must keep the same field order, because values are
 * written and read by position with no names.
 */
package com.norlatro.model.user.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.AvatarPalette;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;

import java.util.BitSet;

final class AutoParcel_UserDetails extends UserDetails {

    /**
     * Class loader passed to Parcel.readValue so that values of the app's own classes can be
     * loaded when read back.
     */
    private static final ClassLoader CL = AutoParcel_UserDetails.class.getClassLoader();

    private final AvatarPalette avatarPalette;
    private final String avatarUrl;
    private final String email;
    private final String fullname;
    private final Id id;
    private final String label;
    private final PermissionGroup permissionGroup;
    private final Id userId;

    private AutoParcel_UserDetails(
            AvatarPalette avatarPalette,
            String avatarUrl,
            String email,
            String fullname,
            Id id,
            String label,
            PermissionGroup permissionGroup,
            Id userId) {
        // Throws NullPointerException naming the field. Checks run in field order, so with both
        // avatarPalette and id null the message names only avatarPalette.
        if (avatarPalette == null) {
            throw new NullPointerException("Null avatarPalette");
        }
        this.avatarPalette = avatarPalette;
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.fullname = fullname;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        if (permissionGroup == null) {
            throw new NullPointerException("Null permissionGroup");
        }
        this.permissionGroup = permissionGroup;
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
    }

    @Override
    public AvatarPalette avatarPalette() {
        return avatarPalette;
    }

    @Override
    public String avatarUrl() {
        return avatarUrl;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String fullname() {
        return fullname;
    }

    @Override
    public Id id() {
        return id;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public PermissionGroup permissionGroup() {
        return permissionGroup;
    }

    @Override
    public Id userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "UserDetails{"
                + "avatarPalette=" + avatarPalette + ", "
                + "avatarUrl=" + avatarUrl + ", "
                + "email=" + email + ", "
                + "fullname=" + fullname + ", "
                + "id=" + id + ", "
                + "label=" + label + ", "
                + "permissionGroup=" + permissionGroup + ", "
                + "userId=" + userId
                + "}";
    }

    /**
     * Reads the eight values in exactly the order writeToParcel writes them and passes them
     * through the checking constructor, so a parcel carrying a null required field fails here with
     * NullPointerException.
     */
    private AutoParcel_UserDetails(Parcel in) {
        this(
        (AvatarPalette) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Id) in.readValue(CL),
        (String) in.readValue(CL),
        (PermissionGroup) in.readValue(CL),
        (Id) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, which lets null be written for the
        // optional fields and read back as null.
        dest.writeValue(this.avatarPalette);
        dest.writeValue(this.avatarUrl);
        dest.writeValue(this.email);
        dest.writeValue(this.fullname);
        dest.writeValue(this.id);
        dest.writeValue(this.label);
        dest.writeValue(this.permissionGroup);
        dest.writeValue(this.userId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<AutoParcel_UserDetails> CREATOR
            = new Parcelable.Creator<AutoParcel_UserDetails>() {
                @Override
                public AutoParcel_UserDetails createFromParcel(Parcel in) {
                    return new AutoParcel_UserDetails(in);
                }

                @Override
                public AutoParcel_UserDetails[] newArray(int size) {
                    return new AutoParcel_UserDetails[size];
                }
            };

    @Override
    public UserDetails.Builder toBuilder() {
        // Copies every field through the setters, so the copy starts with all five required bits
        // set and build() passes the presence check.
        return new AutoParcel_UserDetails.Builder(this);
    }

    static final class Builder extends UserDetails.Builder {
        private AvatarPalette avatarPalette;
        private String avatarUrl;
        private String email;
        private String fullname;
        private Id id;
        private String label;
        private PermissionGroup permissionGroup;
        private Id userId;
        /**
         * Bits 0–4 record whether avatarPalette, id, label, permissionGroup and userId have been
         * set, in the same order as propertyNames in build(); the three optional setters set no
         * bit.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        Builder(UserDetails source) {
            avatarPalette(source.avatarPalette());
            avatarUrl(source.avatarUrl());
            email(source.email());
            fullname(source.fullname());
            id(source.id());
            label(source.label());
            permissionGroup(source.permissionGroup());
            userId(source.userId());
        }

        @Override
        public UserDetails.Builder avatarPalette(AvatarPalette avatarPalette) {
            this.avatarPalette = avatarPalette;
            // A null argument still sets the bit, so build() then passes the presence check but
            // the constructor throws NullPointerException instead.
            set$.set(0);
            return this;
        }

        @Override
        public UserDetails.Builder avatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        @Override
        public UserDetails.Builder email(String email) {
            this.email = email;
            return this;
        }

        @Override
        public UserDetails.Builder fullname(String fullname) {
            this.fullname = fullname;
            return this;
        }

        @Override
        public UserDetails.Builder id(Id id) {
            this.id = id;
            set$.set(1);
            return this;
        }

        @Override
        public UserDetails.Builder label(String label) {
            this.label = label;
            set$.set(2);
            return this;
        }

        @Override
        public UserDetails.Builder permissionGroup(PermissionGroup permissionGroup) {
            this.permissionGroup = permissionGroup;
            set$.set(3);
            return this;
        }

        @Override
        public UserDetails.Builder userId(Id userId) {
            this.userId = userId;
            set$.set(4);
            return this;
        }

        @Override
        public UserDetails build() {
            // Fewer than five bits means some required setter was never called. For example, with
            // only id and label set, bits 1 and 2 are on and the message reads "Missing required
            // properties: avatarPalette permissionGroup userId".
            if (set$.cardinality() < 5) {
                String[] propertyNames = {"avatarPalette", "id", "label", "permissionGroup", "userId"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 5; ++i) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Values are passed as set; nulls in required fields are caught by the constructor.
            UserDetails result = new AutoParcel_UserDetails(
                    this.avatarPalette,
                    this.avatarUrl,
                    this.email,
                    this.fullname,
                    this.id,
                    this.label,
                    this.permissionGroup,
                    this.userId);
            return result;
        }
    }

}

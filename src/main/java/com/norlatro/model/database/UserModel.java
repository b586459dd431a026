/*
 * Holds one synced user record and keeps its fields and its outgoing change list in step. Jackson
 * builds it through the static factory, which fills absent tags, contacts and account type with
 * defaults, and several getters substitute defaults for other missing values. Each reset method
 * normalises its input, compares it with the current field, and only on a difference appends an
 * update Patch for that field's path to the inherited patches list before assigning the new value.
 * Incoming patches go the other way, through UserModelPatchHelper. Users order by display name.
 */
package com.norlatro.model.database;

import android.support.v4.util.Pair;

import com.norlatro.model.AccountType;
import com.norlatro.model.AvatarPalette;
import com.norlatro.model.CompleteTaskBehaviour;
import com.norlatro.model.Contacts;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.Placeholder;
import com.norlatro.model.ProjectSetting;
import com.norlatro.model.ProjectSetting2;
import com.norlatro.model.ProjectSettings;
import com.norlatro.model.WeekStartDay;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.helper.UserModelPatchHelper;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.UserPatchType;
import com.norlatro.model.permission.Features;
import com.norlatro.model.task.Tags;
import com.norlatro.model.theme.ThemeType;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

public final class UserModel extends SyncableModel implements Serializable, Comparable<UserModel> {
    /**
     * Matches the JSON key used for the theme field.
     */
    public static final String ATTR_THEME = "theme";
    @JsonProperty("accountType")
    public AccountType accountType;
    @JsonProperty("avatarPalette")
    public AvatarPalette avatarPalette;
    @JsonProperty("avatarUrl")
    public String avatarUrl;
    @JsonProperty("completeTaskBehaviour")
    public CompleteTaskBehaviour completeTaskBehaviour;
    @JsonProperty("contacts")
    public Contacts contacts;
    @JsonProperty("defaultPermissions")
    public JsonNode defaultPermissions;
    @JsonProperty("features")
    public Features features;
    @JsonProperty("fullname")
    public String fullname;
    @JsonProperty("projectSettings2")
    public ProjectSetting2 projectSetting2;
    @JsonProperty("projectSettings")
    public ProjectSettings projectSettings;
    @JsonProperty("tags")
    public Tags tags;
    @JsonProperty("theme")
    protected String theme;
    @JsonProperty("timezone")
    protected String timeZone;
    @JsonProperty("weekStartDay")
    public WeekStartDay weekStartDay;

    protected UserModel() {
    }

    /**
     * Jackson deserialises through this factory rather than the constructor. Null tags become an
     * empty Tags, null contacts a fresh Contacts, and null accountType FREE. Every other field is
     * copied as given, so projectSetting2, projectSettings, avatarPalette and version can still be
     * null afterwards.
     */
    @JsonCreator
    protected static UserModel create(@JsonProperty("createdAt") DateTime createdAt, @JsonProperty("createdBy") Id createdBy, @JsonProperty("deleted") boolean deleted, @JsonProperty("deletedAt") DateTime deletedAt, @JsonProperty("deletedBy") Id deletedBy, @JsonProperty("_id") Id id, @JsonProperty("defaultPermissions") JsonNode defaultPermissions, @JsonProperty("tags") Tags tags, @JsonProperty("version") Integer version, @JsonProperty("fullname") String name, @JsonProperty("weekStartDay") WeekStartDay weekStartDay, @JsonProperty("avatarPalette") AvatarPalette avatarPalette, @JsonProperty("accountType") AccountType accountType, @JsonProperty("avatarUrl") String avatarUrl, @JsonProperty("contacts") Contacts contacts, @JsonProperty("projectSettings") ProjectSettings projectSettings, @JsonProperty("features") Features features, @JsonProperty("completeTaskBehaviour") CompleteTaskBehaviour completeTaskBehaviour, @JsonProperty("timezone") String timeZone, @JsonProperty("theme") String theme, @JsonProperty("projectSettings2") ProjectSetting2 projectSetting2) {
        UserModel user = new UserModel();
        user.createdAt = createdAt;
        user.createdBy = createdBy;
        user.deleted = deleted;
        user.deletedAt = deletedAt;
        user.deletedBy = deletedBy;
        user.defaultPermissions = defaultPermissions;
        user.weekStartDay = weekStartDay;
        user.id = id;
        user.version = version;
        user.tags = tags == null ? Tags.create(new ArrayList()) : tags;
        user.fullname = name;
        user.accountType = accountType == null ? AccountType.FREE : accountType;
        user.avatarPalette = avatarPalette;
        user.avatarUrl = avatarUrl;
        user.contacts = contacts == null ? Contacts.create() : contacts;
        user.projectSettings = projectSettings;
        user.features = features;
        user.completeTaskBehaviour = completeTaskBehaviour;
        user.timeZone = timeZone;
        user.theme = theme;
        user.projectSetting2 = projectSetting2;
        return user;
    }

    protected EntityType type() {
        return EntityType.USER;
    }

    /**
     * Each of the three patch hooks hands this model and the patch to the shared helper instance,
     * which performs the actual change.
     */
    protected void applyPatchUpdate(Patch patch) throws RuntimeException {
        UserModelPatchHelper.getInstance().applyPatchUpdate(this, patch);
    }

    protected void applyPatchRemove(Patch patch) throws RuntimeException {
        UserModelPatchHelper.getInstance().applyPatchRemove(this, patch);
    }

    protected void applyPatchAdd(Patch patch) throws RuntimeException {
        UserModelPatchHelper.getInstance().applyPatchAdd(this, patch);
    }

    /**
     * A null list yields an empty result; otherwise there is one UserPatchType per patch, in list
     * order.
     */
    public List<IPatchType> patchTypes(List<Patch> list) {
        List<IPatchType> result = new ArrayList<>();
        if (list != null) {
            for (Patch p : list) {
                result.add(UserPatchType.get(p));
            }
        }
        return result;
    }

    @JsonProperty("tags")
    public Tags getTags() {
        // When tags is null, a fresh empty Tags is built on every call and never stored in the
        // field, unlike getContacts below, which caches its default.
        return this.tags == null ? Tags.create(new ArrayList()).with(this) : this.tags.with(this);
    }

    @JsonProperty("contacts")
    public Contacts getContacts() {
        // Creates the default lazily and keeps it, so later calls return the same underlying
        // Contacts.
        if (this.contacts == null) {
            this.contacts = Contacts.create();
        }
        return this.contacts.with(this);
    }

    @JsonProperty("features")
    public Features getFeatures() {
        return this.features;
    }

    @JsonIgnore
    public String getName() {
        // A null name reads as "", which is what lets getLabel and compareTo work without null
        // checks.
        return this.fullname == null ? "" : this.fullname;
    }

    // Initials of the first and last word of the name, or "?" if there are none.
    @JsonIgnore
    public final String getLabel() {
        // Example: "  ada  lovelace king " trims and uppercases to "ADA  LOVELACE KING", splits on
        // runs of whitespace into three words, and gives "AK". A blank name splits to a single
        // empty string, so the check below returns "?".
        String[] sp = getName().trim().toUpperCase().split("\\s+");
        if (!sp[0].isEmpty()) {
            return sp.length > 1 ? sp[0].substring(0, 1) + sp[sp.length - 1].substring(0, 1) : sp[0].substring(0, 1);
        } else {
            return "?";
        }
    }

    @JsonIgnore
    public AvatarPalette getPalette() {
        // A null palette reads as PALETTE_1, the same default that resetPalette compares against.
        return this.avatarPalette == null ? AvatarPalette.PALETTE_1 : this.avatarPalette;
    }

    @JsonIgnore
    public String getAvatar() {
        return this.avatarUrl;
    }

    @JsonIgnore
    public String getTimeZone() {
        return this.timeZone;
    }

    @JsonProperty("timezone")
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Uses case-sensitive String order on getName, so null names sort as "". The other user must
     * not be null.
     */
    public int compareTo(UserModel other) {
        return getName().compareTo(other.getName());
    }

    @JsonIgnore
    public String getTheme() {
        return this.theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    @JsonIgnore
    public UserModel rebuildProjectSettings(Set<Pair<Id, Double>> listPositions) {
        ProjectSettings settings = new ProjectSettings();
        for (Pair<Id, Double> p : listPositions) {
            ProjectSetting setting = getProjectSettings().getOrNew(p.first);
            settings.add(setting.toBuilder().listPosition(p.second.doubleValue()).build());
        }
        // Unlike the reset methods, this always records an update, sending the whole settings
        // object even when nothing changed.
        this.patches.add(Patch.createUpdate(mapper(), settings, getPath("projectSettings"), null));
        this.projectSettings = settings;
        return this;
    }

    @JsonIgnore
    public UserModel resetAvatar(String newAvatarUrl) {
        // A null argument stays null, so it can clear the avatar; anything else is trimmed first.
        String newValue = newAvatarUrl == null ? null : newAvatarUrl.trim();
        // A patch is recorded only when exactly one side is null, or both are set and differ.
        // Example: a current value of "a.png" and an argument of " a.png " trim to equal strings,
        // so nothing is recorded.
        if ((newValue != null || this.avatarUrl != null) && (newValue == null || this.avatarUrl == null || !newValue.equals(this.avatarUrl))) {
            this.patches.add(Patch.createUpdate(mapper(), newValue, getPath("avatarUrl"), null));
            this.avatarUrl = newValue;
        }
        return this;
    }

    @JsonIgnore
    public UserModel resetName(String newName) {
        // A null argument is treated as "". Calling resetName(null) on a user named "Bob"
        // therefore records an update to "".
        String newValue = newName == null ? "" : newName.trim();
        // Normalises a null field to "" before comparing. As a result, resetName("") on a user
        // with no name sets the field without recording a patch.
        if (this.fullname == null) {
            this.fullname = "";
        }
        if (!newValue.equals(this.fullname)) {
            this.patches.add(Patch.createUpdate(mapper(), newValue, getPath("fullname"), null));
            this.fullname = newValue;
        }
        return this;
    }

    @JsonIgnore
    public UserModel resetPalette(AvatarPalette newPalette) {
        // A null field is first set to the default. resetPalette(PALETTE_1) on such a user then
        // records no patch, while a null argument never equals the field and records a null
        // update.
        if (this.avatarPalette == null) {
            this.avatarPalette = AvatarPalette.PALETTE_1;
        }
        if (!this.avatarPalette.equals(newPalette)) {
            this.patches.add(Patch.createUpdate(mapper(), newPalette, getPath("avatarPalette"), null));
            this.avatarPalette = newPalette;
        }
        return this;
    }

    @JsonIgnore
    public UserModel resetTimezone(String newTimezone) {
        // A null argument is ignored, so this method cannot clear the timezone.
        if (!(newTimezone == null || newTimezone.equals(this.timeZone))) {
            this.patches.add(Patch.createUpdate(mapper(), newTimezone, getPath("timezone"), null));
            this.timeZone = newTimezone;
        }
        return this;
    }

    @JsonIgnore
    public UserModel resetProjectThemeType(Id projectId, ThemeType newThemeType) {
        if (projectId != null) {
            ThemeType oldThemeType = this.projectSetting2.getThemeType(projectId);
            if (newThemeType != oldThemeType) {
                String newValue;
                if (newThemeType != null) {
                    newValue = newThemeType.name();
                } else {
                    newValue = null;
                }
                // The placeholder path together with a match key on the project id targets only
                // that project's theme entry inside projectSettings2.
                this.patches.add(Patch.createUpdate(mapper(), newValue, getPlaceholderPath("projectSettings2", "theme"), Placeholder.createMatchKey(projectId.value())));
                this.projectSetting2.putTheme(projectId, newValue);
            }
        }
        return this;
    }

    @JsonIgnore
    public final ProjectSettings getProjectSettings() {
        if (this.projectSettings == null) {
            this.projectSettings = new ProjectSettings();
        }
        return this.projectSettings;
    }
}

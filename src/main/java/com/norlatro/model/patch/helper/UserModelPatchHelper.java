/*
 * Applies patches to a UserModel. Add and remove route to the contacts or tags list by inspecting
 * the patch path against UserNode keys. Update switches on UserPatchType and writes the converted
 * value either straight to a public field or through a setter, pushing theme changes on to
 * StyleHelper right after the model changes. Anything unmatched goes to BasePatchHelper, and a
 * null target or patch is ignored.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.model.AccountType;
import com.norlatro.model.AvatarPalette;
import com.norlatro.model.CompleteTaskBehaviour;
import com.norlatro.model.Id;
import com.norlatro.model.ProjectSettings;
import com.norlatro.model.WeekStartDay;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.node.UserNode;
import com.norlatro.model.patch.type.UserPatchType;
import com.norlatro.model.theme.StyleHelper;

public class UserModelPatchHelper extends BasePatchHelper<UserModel> {

    /**
     * Shared instance created at class load; getInstance always returns this object.
     */
    private static UserModelPatchHelper instance = new UserModelPatchHelper();

    public static UserModelPatchHelper getInstance() {
        return instance;
    }

    @Override
    public void applyPatchAdd(final UserModel target, final Patch patchAdd) throws RuntimeException {
        if (target != null && patchAdd != null) {
            // Contacts is tested before tags, so a patch that expands both arrays is applied to
            // contacts only.
            if (patchAdd.expandsArray(UserNode.CONTACTS)) {
                target.getContacts().patch(patchAdd).add();
            } else if (patchAdd.expandsArray(UserNode.TAGS)) {
                target.getTags().patch(patchAdd).add();
            } else {
                super.applyPatchAdd(target, patchAdd);
            }
        }
    }

    @Override
    public void applyPatchRemove(final UserModel target, final Patch patchRemove) throws RuntimeException {
        if (target != null && patchRemove != null) {
            // Unlike add, which uses expandsArray for both lists, remove requires an object-array
            // edit for contacts and a value-array edit for tags; a patch failing both checks goes
            // to the base remover.
            if (patchRemove.editsObjectArray(UserNode.CONTACTS)) {
                target.getContacts().patch(patchRemove).remove();
            } else if (patchRemove.editsValueArray(UserNode.TAGS)) {
                target.getTags().patch(patchRemove).remove();
            } else {
                super.applyPatchRemove(target, patchRemove);
            }
        }
    }

    @Override
    public void applyPatchUpdate(final UserModel target, final Patch patchUpdate) throws RuntimeException {
        if (target != null && patchUpdate != null) {
            switch (UserPatchType.get(patchUpdate)) {
                case FULL_NAME:
                    // These cases assign public fields directly, while time zone and theme below
                    // go through setters.
                    target.fullname = patchUpdate.valueAs(mapper(), String.class);
                    break;
                case AVATAR_URL:
                    target.avatarUrl = patchUpdate.valueAs(mapper(), String.class);
                    break;
                case AVATAR_PALETTE:
                    target.avatarPalette = patchUpdate.valueAs(mapper(), AvatarPalette.class);
                    break;
                case PROJECT_SETTINGS:
                    target.projectSettings = patchUpdate.valueAs(mapper(), ProjectSettings.class);
                    break;
                case ACCOUNT_TYPE:
                    target.accountType = patchUpdate.valueAs(mapper(), AccountType.class);
                    break;
                case WEEK_START_DAY:
                    target.weekStartDay = patchUpdate.valueAs(mapper(), WeekStartDay.class);
                    break;
                case COMPLETE_TASK_BEHAVIOUR:
                    target.completeTaskBehaviour = patchUpdate.valueAs(mapper(), CompleteTaskBehaviour.class);
                    break;
                case TIME_ZONE:
                    target.setTimeZone(patchUpdate.valueAs(mapper(), String.class));
                    break;
                case THEME:
                    target.setTheme(patchUpdate.valueAs(mapper(), String.class));
                    // The theme is read back through getTheme after setTheme, so StyleHelper
                    // receives the stored value; calling it before the setter would apply the
                    // previous theme.
                    StyleHelper.setAccountThemeType(target.getTheme());
                    break;
                case PROJECT_SETTINGS_2:
                    // The map key is an Id built from the patch placeholder's matched key and the
                    // value is the theme string; afterwards the whole projectSetting2 is passed to
                    // StyleHelper so it sees the updated entry.
                    target.projectSetting2.putTheme(
                            Id.create(patchUpdate.placeholder().matchKey()),
                            patchUpdate.valueAs(mapper(), String.class)
                    );
                    StyleHelper.setProjectThemeType(target.projectSetting2);
                    break;
                default:
                    super.applyPatchUpdate(target, patchUpdate);
                    break;
            }
        }
    }
}

/*
 * Keeps a project's member list and turns each local change into a patch on the owning project
 * model. Reads scan the list linearly, finding a member either by its own id or by its user id.
 * Edits go through a MemberEditor: add, remove and update change the list first, then queue a
 * patch on the parent, and commit passes the queued patches to the parent. Pending invitations are
 * kept in the parent's new-members collection rather than in this list.
 */
package com.norlatro.model.project;

import com.norlatro.model.Id;
import com.norlatro.model.LockedReason;
import com.norlatro.model.MatchObject;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.Placeholder;
import com.norlatro.model.collections.BaseWrapper;
import com.norlatro.model.collections.Editor;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.user.details.MemberDetails;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Members extends BaseWrapper<Member, ProjectModel, List<Member>> {

    @JsonCreator
    public Members(List<Member> collection) {
        // A null list from JSON becomes an empty mutable list, so iteration and add never meet
        // null; "members" is the name used to build patch paths and to match incoming patches.
        super(collection == null ? new ArrayList<Member>() : collection, "members");
    }

    @Override
    protected Member buildUpdateModel(Patch patch, Member member) {
        // Applies an incoming field patch to a copy of the member, deserializing the value with
        // the parent's mapper. Only permissionGroup and lockedReason are handled, and any other
        // patch yields null. parent.get() is dereferenced without a check, so a parent must be
        // attached.
        if (patch.editsField(name(), "_p0", "permissionGroup")) {
            return member.toBuilder().permissionGroup(patch.valueAs(
                    parent.get().mapper(),
                    PermissionGroup.class)).build();
        } else if (patch.editsField(name(), "_p0", "lockedReason")) {
            return member.toBuilder().lockedReason(patch.valueAs(
                    parent.get().mapper(),
                    LockedReason.class)).build();
        }
        return null;
    }

    @Override
    protected Member createNewModel(Patch patch) throws JsonProcessingException {
        // The patch's value tree is turned into a complete Member with the parent's mapper.
        return parent.get().mapper().treeToValue(
                patch.value(),
                Member.class);
    }

    @Override
    public Member getById(Id memberId) {
        // Looks up by the member's own id; a null or empty id matches nothing, and the first match
        // wins.
        if (memberId == null || memberId.isEmpty()) {
            return null;
        }
        for (Member m : this) {
            if (m.id().equals(memberId)) {
                return m;
            }
        }
        return null;
    }

    @Override
    public Member get(Id userId) {
        // Unlike getById, this matches on userId, which is the key the editor uses to detect
        // duplicates.
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        for (Member m : this) {
            if (m.userId().equals(userId)) {
                return m;
            }
        }
        return null;
    }

    @Override
    public boolean has(Id userId) {
        if (userId == null || userId.isEmpty()) {
            return false;
        }
        for (Member m : this) {
            if (m.userId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MemberEditor edit() {
        return new MemberEditor();
    }

    public final class MemberEditor implements Editor<Member> {

        @Override
        public MemberEditor add(Member model) {
            // A user who is already in the list is skipped, so this editor never adds the same
            // user twice. model must be non-null.
            if (has(model.userId())) {
                return this;
            }
            // The list changes even when no parent is attached; a patch is queued only when a
            // parent exists, and it appends through a push placeholder.
            if (collection.add(model) && parent.get() != null) {
                parent.get().addPatch(Patch.createAdd(
                        parent.get().mapper(),
                        model,
                        parent.get().getPlaceholderPath(name()),
                        Placeholder.createPush()));
            }
            return this;
        }

        @Override
        public void commit() {
            if (parent.get() == null) {
                return;
            }
            parent.get().commit();
        }

        @Override
        public MemberEditor remove(Member model) {
            // Unlike add, this accepts a null model. The check above uses userId, but the removal
            // patch targets the member by its own id.
            if (model == null || !has(model.userId())) {
                return this;
            }
            // List removal depends on Member equality; if nothing is removed, no patch is queued.
            if (collection.remove(model) && parent.get() != null) {
                parent.get().addPatch(Patch.createRemove(
                        parent.get().getPlaceholderPath(name()),
                        Placeholder.createMatchObject(MatchObject.createMatchId(model.id()))));
            }
            return this;
        }

        @Override
        public MemberEditor update(Member model) {
            if (!has(model.userId())) {
                return this;
            }
            // update acts on the stored member whose userId matches model's, so model must carry
            // an existing userId.
            Member old = get(model.userId());
            // One field patch is emitted for each field that differs. The parent must be attached
            // when a field differs.
            if (!old.permissionGroup().equals(model.permissionGroup())) {
                parent.get().addPatch(Patch.createUpdate(
                        parent.get().mapper(),
                        model.permissionGroup(),
                        parent.get().getPlaceholderPath(name())
                                + parent.get().getPath("permissionGroup"),
                        Placeholder.createMatchObject(MatchObject.createMatchUserId(model.userId()))));
            }
            if (!Objects.equals(old.lockedReason(), model.lockedReason())) {
                parent.get().addPatch(Patch.createUpdate(
                        parent.get().mapper(),
                        model.lockedReason(),
                        parent.get().getPlaceholderPath(name())
                                + parent.get().getPath("lockedReason"),
                        Placeholder.createMatchObject(MatchObject.createMatchUserId(model.userId()))));
            }
            // The whole model replaces the old one even when no field differed; List.add appends,
            // so the updated member moves to the end.
            collection.remove(old);
            collection.add(model);
            return this;
        }

        /**
         * Invitations for users already in the list are skipped. Otherwise the details go to the
         * parent's new-members collection and no patch is queued. Without a parent this does
         * nothing.
         */
        public MemberEditor addNewInvitation(MemberDetails model) {
            if (has(model.userId())) {
                return this;
            }
            if (parent.get() != null) {
                parent.get().getNewMembers().add(model);
            }
            return this;
        }

        /**
         * Drops every pending invitation held by the parent, without queuing a patch.
         */
        public MemberEditor clearInvitations() {
            if (parent.get() != null) {
                parent.get().getNewMembers().clear();
            }
            return this;
        }

        public MemberEditor removeInvitation(MemberDetails details) {
            if (parent.get() != null) {
                parent.get().getNewMembers().remove(details);
            }
            return this;
        }
    }
}

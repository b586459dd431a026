/*
 * Holds a user's contacts as WrappedId entries, read and written by Jackson as a bare JSON array
 * through create and getDecorated. Local edits go through update(). The Updater changes the list,
 * queues a matching Patch on the UserModel attached by with(), and commit() hands it to that
 * model, so with() must be called before any Updater change. Received patches go through
 * patch(...). The Patcher applies the change to the same list and records no patch.
 */
package com.norlatro.model;

import com.norlatro.model.database.UserModel;
import com.norlatro.model.patch.Patch;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Contacts implements Iterable<WrappedId> {

    /**
     * Stored as given and not copied, so changes here are seen by whoever passed the list in, and
     * the reverse.
     */
    private List<WrappedId> decorated;

    @JsonIgnore
    private UserModel model;

    protected Contacts(List<WrappedId> contacts) {
        this.decorated = contacts;
    }

    public int size() {
        return decorated.size();
    }

    @JsonIgnore
    @Override
    public Iterator<WrappedId> iterator() {
        return decorated.iterator();
    }

    public WrappedId get(int index) {
        // An out-of-range index returns null instead of throwing; remove(int) below does not do
        // this and lets List.get throw.
        return (index >= 0 && index < size()) ? decorated.get(index) : null;
    }

    public WrappedId get(Id contactId) {
        // Linear scan comparing each entry's wrappedId with equals; returns the first match, or
        // null when nothing matches.
        WrappedId result = null;
        for (WrappedId item : this) {
            if (item.wrappedId().equals(contactId)) {
                result = item;
                break;
            }
        }
        return result;
    }

    public Contacts with(UserModel model) {
        this.model = model;
        // Returns this so calls chain, e.g. contacts.with(model).update().add(c).commit().
        return this;
    }

    @JsonIgnore
    public Updater update() {
        return new Updater();
    }

    @JsonIgnore
    public Patcher patch(Patch patch) {
        return new Patcher(patch);
    }

    @JsonValue
    protected List<WrappedId> getDecorated() {
        return decorated;
    }

    @JsonCreator
    public static Contacts create(List<WrappedId> contact) {
        return new Contacts(contact);
    }

    public static Contacts create() {
        return new Contacts(new ArrayList<>());
    }

    public final class Updater {

        private Updater() {

        }

        public Updater add(WrappedId contact) {
            // A contact already present is skipped, so adding it twice records one push patch; the
            // patch is only queued when the list really changed.
            if (!decorated.contains(contact)) {
                if (decorated.add(contact)) {
                    model.addPatch(Patch.createAdd(
                            model.mapper(),
                            contact,
                            model.getPlaceholderPath("contacts"),
                            Placeholder.createPush()
                    ));
                }
            }
            return this;
        }

        public void commit(boolean instant) {
            // commit(false) does nothing here.
            if (instant) {
                model.commit();
            }
        }

        public void commit() {
            commit(true);
        }

        public Updater remove(WrappedId contact) {
            if (decorated.contains(contact)) {
                if (decorated.remove(contact)) {
                    // The removal patch matches the contact by its userId, not by its position in
                    // the list.
                    model.addPatch(Patch.createRemove(
                            model.getPlaceholderPath("contacts"),
                            Placeholder.createMatchObject(MatchObject.createMatchUserId(contact.wrappedId()))
                    ));
                }
            }
            return this;
        }

        public Updater remove(int index) {
            return remove(decorated.get(index));
        }

    }

    public final class Patcher {

        private final Patch patch;
        private final Placeholder placeholder;
        private final MatchObject matchObject;

        private Patcher(Patch patch) {
            this.patch = patch;
            // The placeholder and match object are read once, when the Patcher is built.
            this.placeholder = patch.placeholder();
            this.matchObject = placeholder.matchObject();
        }

        public void update() {
        }

        public void add() {
            try {
                // Needs an attached model for its ObjectMapper; if the value can't be converted,
                // the stack trace is printed and the list is left unchanged.
                WrappedId newContact = model.mapper().treeToValue(patch.value(), WrappedId.class);
                decorated.add(newContact);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }

        public void remove() {
            // matchingId throws IllegalStateException when the match object holds neither _id nor
            // userId; an id that matches no contact leaves the list as it is.
            Id matchId = matchObject.matchingId();
            WrappedId removeTarget = Contacts.this.get(matchId);
            if (removeTarget != null) {
                decorated.remove(removeTarget);
            }
        }

    }

}

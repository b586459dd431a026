/*
 * Selects the target of a patch with a map from a field name ("_id" or "userId") to an Id, written
 * as a JSON object. createMatchId and createMatchUserId each build a one-key selector, and
 * matchingId reads the id back.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;

public final class MatchObject {

    public static final String ID = "_id";
    public static final String USER_ID = "userId";

    private final HashMap<String, Id> decorated;

    private MatchObject(HashMap<String, Id> decorated) {
        this.decorated = decorated;
    }

    @JsonIgnore
    public final Id matchingId() {
        // Keys are checked in Known order, so "_id" wins over "userId" when both are present.
        for (Known known : Known.values()) {
            if (decorated.containsKey(known.name)) {
                return decorated.get(known.name);
            }
        }
        // Thrown for an empty map, or for one that holds only other keys.
        throw new IllegalStateException("MatchObject is EMPTY!!!");
    }

    @JsonValue
    protected HashMap<String, Id> getDecorated() {
        return decorated;
    }

    @JsonCreator
    public static MatchObject create(HashMap<String, Id> source) {
        // A null source gives an empty, mutable map, which the createMatch methods then fill.
        return new MatchObject(null == source ? new HashMap<String, Id>() : source);
    }

    public static MatchObject createMatchId(Id id) {
        MatchObject matchObject = create(null);
        matchObject.decorated.put(ID, id);
        return matchObject;
    }

    public static MatchObject createMatchUserId(Id userId) {
        MatchObject matchObject = create(null);
        matchObject.decorated.put(USER_ID, userId);
        return matchObject;
    }

    /**
     * The order of these constants sets the lookup priority in matchingId.
     */
    enum Known {

        ID(MatchObject.ID),
        USER_ID(MatchObject.USER_ID);

        private final String name;

        Known(String name) {
            this.name = name;
        }

    }

}

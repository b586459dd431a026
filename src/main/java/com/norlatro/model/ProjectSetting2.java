/*
 * Map from project id to a string-keyed settings map, where only the "theme" entry is read or
 * written here. putTheme creates the inner map on demand. getThemeType reads without creating, so
 * lookups never add entries. toString prints the theme per id.
 */
package com.norlatro.model;

import com.norlatro.model.theme.ThemeType;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;

import timber.log.Timber;

public final class ProjectSetting2 extends HashMap<Id, HashMap<String, String>> {

    public static final String THEME = "theme";

    public ProjectSetting2() {}

    /**
     * With create false a missing key returns null. With create true an empty inner map is stored
     * first, so the result is never null.
     */
    private HashMap<String, String> forKey(Id key, boolean create) {
        if (!this.containsKey(key) && create) {
            this.put(key, new HashMap<String, String>());
        }
        return this.get(key);
    }

    @JsonIgnore
    public final void putTheme(Id key, String value) {
        forKey(key, true).put(THEME, value);
    }

    @JsonIgnore
    public final ThemeType getThemeType(Id key) {
        HashMap<String, String> set = forKey(key, false);
        if(set != null) {
            String theme = set.get(THEME);
            if(theme != null) {
                try {
                    // valueOf needs an exact constant name. Any other string is logged and treated
                    // as no theme, returning null.
                    return ThemeType.valueOf(theme);
                } catch (Exception e) {
                    Timber.e(e, "get theme type");
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        String s = "size="+size()+", ";
        StringBuilder buf = new StringBuilder(s);
        buf.append('{');
        for (Id key : keySet()) {
            // Null keys are skipped because key.value() would throw on them.
            if (key != null) {
                buf.append(key.value()).append(":{");
                ThemeType def = getThemeType(key);
                buf.append(THEME)
                        .append(":")
                        .append(def != null ? def.name() : null);
                buf.append("},");
            }
        }
        // Drops the trailing comma only if an entry was written, that is, if the buffer is longer
        // than the prefix plus '{'. An empty map prints "size=0, {}".
        if(buf.length() > (s.length()+1)) {
            buf.deleteCharAt(buf.length() - 1);
        }
        buf.append('}');
        return buf.toString();
    }
}

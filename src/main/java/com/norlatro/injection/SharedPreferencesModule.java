/*
 * Supplies the app's preference wrappers. A SharedPreferences comes from the Context given at
 * construction, and most methods wrap the SharedPreferences they are handed in a new typed
 * preference object. LoggedUsersPreference is the exception: it is built straight from a Context
 * parameter. Every method returns a new object per call.
 */
package com.norlatro.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.LoggedUsersPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;
import com.norlatro.internal.preference.UnreadUpdatesPreference;

public class SharedPreferencesModule {

    /**
     * Used only by providesSharedPreferences; providesLoggedUsersPreference uses its own Context
     * argument instead of this field.
     */
    private final Context context;

    public SharedPreferencesModule(Context context) {
        this.context = context;
    }

    SharedPreferences providesSharedPreferences() {
        // Reads the default preferences file of the context's package, so wrappers built from this
        // object read and write that one store.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    ChannelIdPreference providesChannelIdPreference(SharedPreferences sharedPreferences) {
        return new ChannelIdPreference(sharedPreferences);
    }

    LoggedIdPreference providesLoggedIdPreference(SharedPreferences sharedPreferences) {
        return new LoggedIdPreference(sharedPreferences);
    }

    /**
     * Takes a Context instead of SharedPreferences, so LoggedUsersPreference itself decides which
     * store it uses.
     */
    LoggedUsersPreference providesLoggedUsersPreference(Context context) {
        return new LoggedUsersPreference(context);
    }

    ClientIdPreference providesClientIdPreference(SharedPreferences sharedPreferences) {
        return new ClientIdPreference(sharedPreferences);
    }

    AuthTokenPreference providesTokenPreference(SharedPreferences sharedPreferences) {
        return new AuthTokenPreference(sharedPreferences);
    }
    
    /**
     * Like the other SharedPreferences-based methods, this one never caches: a second call wraps
     * the same argument in a second object.
     */
    NeedInitPreference providesNeedInitPreference(SharedPreferences sharedPreferences) {
        return new NeedInitPreference(sharedPreferences);
    }    
    
    SequencePreference providesSequencePreference(SharedPreferences sharedPreferences) {
        return new SequencePreference(sharedPreferences);
    }
    
    SuccessfulClientPreference providesSuccesfulClientPreference(SharedPreferences sharedPreferences) {
        return new SuccessfulClientPreference(sharedPreferences);
    }
    
    SuccessfulInitPreference providesSuccesfulInitPreference(SharedPreferences sharedPreferences) {
        return new SuccessfulInitPreference(sharedPreferences);
    }
    
    UnreadUpdatesPreference providesUnreadUpdatesPreference(SharedPreferences sharedPreferences) {
        return new UnreadUpdatesPreference(sharedPreferences);
    }
}

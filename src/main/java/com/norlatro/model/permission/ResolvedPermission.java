/*
 * Carries the outcome of a permission check and passes it to a listener. The outcome is whether it
 * allows, whether it failed, and the button and message text to show otherwise. Instances come
 * from the static create methods, which parse the message as HTML. handle then calls exactly one
 * listener callback.
 */
package com.norlatro.model.permission;

import android.content.Context;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

public abstract class ResolvedPermission implements Parcelable {
    public abstract boolean allows();

    public abstract Spanned messageText();

    abstract String buttonText();

    abstract boolean failure();

    static ResolvedPermission create(final boolean allows, final String buttonText, final String messageText) {
        return create(allows, false, buttonText, messageText);
    }

    static ResolvedPermission create(final boolean allows, final boolean failure, final String buttonText, final String messageText) {
        // The parcelable subclass takes buttonText before failure, an order that differs from this
        // method's parameters.
        return new AutoParcel_ResolvedPermission(allows, buttonText, failure, Html.fromHtml(messageText));
    }

    public final void handle(final Context context, final ResolvedPermissionHandleListener listener) {
        if (listener == null) {
            return;
        }
        // allows() is checked before failure(), so an allowed result never reaches onNotMember
        // even when its failure flag is set.
        if (allows()) {
            listener.onActionAllowed();
        } else if (failure()) {
            listener.onNotMember();
        } else {
            listener.onActionDisallowed(buttonText(), messageText());
        }
    }

    public interface ResolvedPermissionHandleListener {
        void onActionAllowed();

        void onNotMember();

        void onActionDisallowed(final String buttonText, final Spanned messageText);
    }
}

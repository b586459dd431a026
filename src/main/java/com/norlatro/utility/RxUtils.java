package com.norlatro.utility;

import com.trello.rxlifecycle.components.RxActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds static helpers only; the constructor throws so that even reflective instantiation fails.
 */
public final class RxUtils {
    private RxUtils() {
        throw new AssertionError("No instances please.");
    }

    /**
     * @param activity a RxAppCompatActivity
     * @return a Observable transform which does standard bindings.
     */
    public static <T> Observable.Transformer<T, T> standardBind(final RxAppCompatActivity activity) {
        // Upstream work subscribes on the io scheduler and results arrive on the main thread. The
        // lifecycle binding is composed last so it ends the whole chain when the host's lifecycle
        // ends.
        return o -> o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle());
    }

    /**
     * @param activity a RxActivity
     * @return a Observable transform which does standard bindings.
     */
    @SuppressWarnings("deprecation")
    public static <T> Observable.Transformer<T, T> standardBind(final RxActivity activity) {
        // This is the same chain as the RxAppCompatActivity overload. Keep all five overloads in
        // step so every host type gets identical threading and unsubscription.
        return o -> o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle());
    }

    /**
     * @param fragment a RxFragment
     * @return a Observable transform which does standard bindings.
     */
    public static <T> Observable.Transformer<T, T> standardBind(final RxFragment fragment) {
        return o -> o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle());
    }

    /**
     * @param fragment a RxFragment
     * @return a Observable transform which does standard bindings.
     */
    @SuppressWarnings("deprecation")
    public static <T> Observable.Transformer<T, T> standardBind(final com.trello.rxlifecycle.components.RxFragment fragment) {
        return o -> o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle());
    }

    /**
     * @param fragment a RxDialogFragment
     * @return a Observable transform which does standard bindings.
     */
    @SuppressWarnings("deprecation")
    public static <T> Observable.Transformer<T, T> standardBind(final RxDialogFragment fragment) {
        return o -> o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle());
    }
}

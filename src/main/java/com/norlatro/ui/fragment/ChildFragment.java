/*
 * Base for fragments that inject dependencies from the application's component, inflate the layout
 * named by layoutResId() and bind its views with ButterKnife. When an enter animation resource is
 * supplied, the animation's start and end are reported to a registered FragmentStateListener;
 * other transitions fall back to the default animation. The listener must be set before the enter
 * animation starts, or only a warning is logged, and it is dropped in onDestroy. Helpers check
 * whether a tag is the newest back stack entry and show a snackbar through the hosting
 * MainActivity.
 */
package com.norlatro.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;

import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.FragmentStateListener;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.Viewable;
import com.trello.rxlifecycle.components.support.RxFragment;

import timber.log.Timber;

/**
 * Abstract parent fragment class.
 * It implements the callback to detect when a fragment transition is finished
 */
public abstract class ChildFragment extends RxFragment implements Injectable, Viewable {

    /**
     * Null until setAnimationStateListener is called, and null again after onDestroy.
     */
    private FragmentStateListener stateListenerRef;

    public MainActivity getDrawerActivity() {
        // Returns null when the fragment is detached, and the cast throws if the host is not a
        // MainActivity.
        return (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here runs before onCreateView, so injected fields are ready when views are
        // built. It needs an attached activity to reach the application.
        injectAppComponent(getDropTaskApplication().getAppComponent());
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Animation an;
        // No animation resource given: fall back to the default behaviour
        if (nextAnim == 0) {
            an = super.onCreateAnimation(transit, enter, nextAnim);
        } else if (enter) {
            an = AnimationUtils.loadAnimation(getContext(), nextAnim);
            // The listener is only attached to enter animations that have a resource, so exit
            // transitions and transitions with no resource never notify stateListenerRef.
            an.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Timber.i("%s starts settling", ChildFragment.this.getClass().getSimpleName());

                    if (stateListenerRef != null) {
                        stateListenerRef.onFragmentSettling(ChildFragment.this);
                    } else {
                        Timber.w("state listener reference is %s", stateListenerRef);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Timber.i("%s is settled", ChildFragment.this.getClass().getSimpleName());

                    if (stateListenerRef != null) {
                        stateListenerRef.onFragmentSettled(ChildFragment.this);
                    } else {
                        Timber.w("state listener reference is %s", stateListenerRef);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Nothing happens
                }
            });
        } else {
            an = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return an;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateContentView(inflater, container);
        // Binding must follow inflation because ButterKnife resolves the annotated views inside
        // the returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    public View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutResId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference stops the destroyed fragment from holding or calling the listener
        // afterwards.
        stateListenerRef = null;
    }

    public void setAnimationStateListener(FragmentStateListener fragment) {
        stateListenerRef = fragment;
        Timber.i("set animation state listener %s", fragment);
    }

    DropTaskApp getDropTaskApplication() {
        return ((DropTaskApp) getActivity().getApplication());
    }

    /**
     * @param fragmentManager The fragment manager to manager the fragment.
     * @param tag             The fragment tag.
     * @return True if the current fragment tag is on top. false otherwise.
     */
    protected static boolean isOnTop(FragmentManager fragmentManager, String tag) {
        boolean onTop = false;
        try {
            // Index count - 1 is the most recent entry. With an empty back stack the index is -1
            // and the call throws; a null tag throws on equals. Both are caught below, so false is
            // returned.
            String backTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            if (tag.equals(backTag)) {
                Timber.w("Current task is on the screen.");
                onTop = true;
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return onTop;
    }

    public void showSnackBar(int txtResId, int duration) {
        final MainActivity activity = getDrawerActivity();
        // Skipped when detached (null activity) or while the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            String text = null;
            try {
                // An unknown resource id throws and is logged. The text stays null, so no snackbar
                // is shown.
                text = activity.getString(txtResId);
            } catch (Exception e) {
                Timber.e(e, "err");
            }
            if (text != null && !text.isEmpty()) {
                activity.snackbar(text, duration);
            }
        }
    }
}

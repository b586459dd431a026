/*
 * Lays out one flowing, wrapping child view per user. It tracks which users are selected in a
 * shared set. XML flags decide whether taps select a single user, toggle many, only report a
 * click, or do nothing. Clicks, resetPeople, preselect and deselect keep the selected set and each
 * child's checked state in step. Changes are reported to one optional OnUserSelectedListener.
 */
package com.norlatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.user.details.UserDetails;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The PeopleFlowLayout defines a View which is used to select several
 * people from a list. Selected people can thus be retrieved from the
 * listener set with #setOnUserSelectedListener.
 */
public class PeopleFlowLayout extends FlowLayout {
    public interface OnUserSelectedListener {
        void onUserSelected(UserDetails user);
        void onUserUnselected(UserDetails user);
        void onUserSetModified(Set<UserDetails> selection);
        void onUserClicked(UserDetails user);
    }

    private OnUserSelectedListener listener;
    /**
     * Selection is keyed by UserDetails, so the HashSet relies on that type's equals and hashCode.
     * The same instance is returned by selected() and passed to onUserSetModified.
     */
    private final Set<UserDetails> selected;
    private final TypedValue selectableBackgroundRes = new TypedValue();
    private final int childMargin;

    private boolean displayNames;
    private boolean multiselect;
    private boolean selectable;
    private boolean clickable;

    public PeopleFlowLayout(Context context) {
        this(context, null, 0);
    }

    public PeopleFlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PeopleFlowLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // Defaults: single selection, names shown, selectable and not merely clickable. recycle
        // runs in finally so the array is released even if a read throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PeopleFlowLayout, 0, 0);
        try {
            multiselect = a.getBoolean(R.styleable.PeopleFlowLayout_multiselect, false);
            displayNames = a.getBoolean(R.styleable.PeopleFlowLayout_displayNames, true);
            selectable = a.getBoolean(R.styleable.PeopleFlowLayout_selectable, true);
            clickable = a.getBoolean(R.styleable.PeopleFlowLayout_clickable, false);
        } finally {
            a.recycle();
        }

        selected = new HashSet<>();
        // Resolves the theme's selectable item background, which is applied to each selectable
        // child's background in addPerson.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                selectableBackgroundRes, true);

        // Six density-independent pixels converted to pixels. On a display with density 2, this
        // gives 12 px.
        childMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
    }

    /**
     * Clear this layout from all users that were previously added, and add
     * a new user view for the provided users
     *
     * @param users Collection of users to consider for this layout
     * @param preselected Ids of the user which are preselected by default
     */
    public void resetPeople(Collection<UserModel> users, Set<Id> preselected) {
        // Old views go, but the selected set is only replaced by the preselect call below. If
        // users is null, the set keeps its previous entries while no views remain.
        removeAllViews();

        if (users != null) {
            Set<UserDetails> selection = new HashSet<>();
            for (UserModel user : users) {
                PersonView pv = PersonView.create(getContext(), user, displayNames);
                addPerson(pv, false);

                // Matching uses the user's Id, not object identity. The selection collects the
                // PersonView's own associatedUser so that preselect can match it.
                if (preselected!=null && preselected.contains(pv.associatedUser.userId())) {
                    selection.add(pv.associatedUser);
                }
            }

            // Runs after all views are added so preselect can check each matching child. It sends
            // no listener callbacks.
            preselect(selection);
        }
    }

    public void resetPeople(Collection<UserModel> users) {
        resetPeople(users, new HashSet<Id>());
    }

    /**
     * Adds a person to the set of people this flow layout displays
     */
    public void addPerson(UserModel user) {
        addPerson(PersonView.create(getContext(), user, displayNames), false);
    }

    /**
     * Adds a person to the set of people this flow layout displays
     */
    public void addPerson(UserDetails user) {
        addPerson(user, false);
    }

    /**
     * Adds a person to the set of people this flow layout displays
     */
    public void addPerson(UserDetails user, boolean shouldSelect) {
        addPerson(PersonView.create(getContext(), user, displayNames), shouldSelect);
    }

    /**
     * Deselects the provided user if it is currently selected
     */
    public void deselect(UserDetails user) {
        selected.remove(user);
        // A copy is passed because preselect clears selected before adding from its argument.
        // Passing selected itself would empty it.
        preselect(new HashSet<>(selected));
    }

    /**
     * Checks whether this flow layout contains the user with the provided
     * email address or not
     */
    public boolean hasPersonWithEmail(String email) {
        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            if (v instanceof PersonView) {
                PersonView pv = (PersonView) v;
                // The null check on the stored email means a null argument never matches.
                if (pv.associatedUser.email()!=null && pv.associatedUser.email().equals(email)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The cast assumes each child carries this FlowLayout's LayoutParams. Margins are added
        // only on the right and bottom, so the children are spaced without an outer gap on the
        // left and top.
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        params.setMargins(0, 0, childMargin, childMargin);
        child.setLayoutParams(params);
    }


    /**
     * Replaces the selected set and sets each PersonView's checked state to match. No listener
     * callbacks fire.
     */
    public void preselect(Set<UserDetails> selection) {
        selected.clear();
        selected.addAll(selection);

        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            if (v instanceof PersonView) {
                if (selected.contains(((PersonView) v).associatedUser)) {
                    ((PersonView) v).setChecked(true);
                } else {
                    ((PersonView) v).setChecked(false);
                }
            }
        }
    }

    public void setOnUserSelectedListener(OnUserSelectedListener listener) {
        this.listener = listener;
    }

    private void addPerson(final PersonView view, boolean preselect) {
        if (selectable) {
            // Single-select mode: the tapped view becomes the only selection. Tapping an already
            // selected person keeps it checked and reports onUserSelected again, but not
            // onUserSetModified.
            view.setOnClickListener(v -> {
                if (!multiselect) {
                    view.setChecked(true);

                    selected.clear();
                    selected.add(view.associatedUser);

                    uncheckExcept(view);

                    if (listener != null) {
                        listener.onUserSelected(view.associatedUser);
                    }
                } else {
                    // Multiselect mode: the view's new checked state decides whether the user is
                    // added or removed. Then the whole live set is reported.
                    view.toggle();
                    if (!view.isChecked()) {
                        selected.remove(view.associatedUser);
                        if (listener != null) {
                            listener.onUserUnselected(view.associatedUser);
                        }
                    } else {
                        selected.add(view.associatedUser);
                        if (listener != null) {
                            listener.onUserSelected(view.associatedUser);
                        }
                    }

                    if (listener != null) {
                        listener.onUserSetModified(selected);
                    }
                }
            });

            view.setBackgroundResource(selectableBackgroundRes.resourceId);
        }

        // Reached only when selection is off. A clickable layout then just reports the tap without
        // changing any state.
        if (clickable && !selectable) {
            view.setOnClickListener(v -> {
                if (listener != null)
                    listener.onUserClicked(view.associatedUser);
            });
        }

        addView(view);

        if (preselect) {
            // Going through the click listener makes preselection behave like a real tap. In
            // single-select mode it clears earlier selections and fires the listener callbacks.
            view.performClick();
        }
    }

    private void uncheckExcept(PersonView except) {
        for (int i = 0; i < getChildCount(); ++i) {
            View v = getChildAt(i);
            // Compares by equals, so only the passed view keeps its checked state. Any other
            // Checkable child is unchecked.
            if (v instanceof Checkable && !v.equals(except)) {
                ((Checkable) v).setChecked(false);
            }
        }
    }

    /**
     * @return the number of selected people
     */
    public int selectedSize() {
        return selected.size();
    }

    /**
     * Retrieve the set of selected people
     */
    public Set<UserDetails> selected() {
        // Returns the live internal set rather than a copy, so later clicks and resets change what
        // the caller holds.
        return selected;
    }
}

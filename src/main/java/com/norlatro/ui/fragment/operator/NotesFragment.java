/*
 * Shows a dialog for writing free-text notes and hands the text back when the user confirms.
 * create() stores the starting notes in the arguments bundle, and onViewCreated() reads them back,
 * fills the editor and picks a title. The complete action on the toolbar passes the text to the
 * listener set through withListener(), if one is set, and then dismisses the dialog.
 */
package com.norlatro.ui.fragment.operator;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.ui.fragment.ChildDialogFragment;

public final class NotesFragment extends ChildDialogFragment {

    /**
     * Implemented by whoever opens the dialog; it receives the full editor text once the complete
     * action is chosen.
     */
    public interface NotesEditListener {
        void onNotesEdited(String notes);
    }

    @Bind(R.id.fragment_notes_scroll) protected NestedScrollView scrollContainer;
    @Bind(R.id.fragment_notes_toolbar) protected Toolbar toolbar;
    @Bind(R.id.fragment_notes_edit_text) protected TextInputEditText notesEditView;

    /**
     * Bundle key shared by create() and onViewCreated(), so the two must use the same constant.
     */
    private static final String ARG_INITIAL_NOTES = "initial_notes";

    private String initialNotes;

    /**
     * Set only through withListener() and never saved in the arguments, so a new instance has no
     * listener until one is set again.
     */
    private NotesEditListener listener;

    @Override public void injectAppComponent(final AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override public int layoutResId() {
        return R.layout.fragment_notes;
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Change input mode so keyboard resizes the fragment on focus change.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState);
        scrollContainer.setNestedScrollingEnabled(false); // disable nested scrolling

        // Set up toolbar
        toolbar.inflateMenu(R.menu.menu_simple_dialog);
        // Every menu click is reported as handled by returning true, but only action_complete
        // reports the text and closes the dialog.
        toolbar.setOnMenuItemClickListener((MenuItem item) -> {
            if (item.getItemId() == R.id.action_complete) {
                if (listener != null) {
                    listener.onNotesEdited(notesEditView.getText().toString());
                }
                dismiss();
            }
            return true;
        });
        // The arguments bundle, not the field set in create(), is the source read here, so the
        // starting notes come from what create() stored.
        if (getArguments() != null) {
            initialNotes = getArguments().getString(ARG_INITIAL_NOTES);
        }
        notesEditView.setText(initialNotes);
        // An empty starting text gives the title "Add notes", while any other text, such as "Buy
        // milk", gives "Edit Notes".
        toolbar.setTitle(initialNotes.isEmpty() ? "Add notes" : "Edit Notes");
    }

    /**
     * Returns this so a caller can chain it, as in create(notes).withListener(l).
     */
    public NotesFragment withListener(NotesEditListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The notes go into both the field and the arguments bundle; onViewCreated() overwrites the
     * field from the bundle.
     */
    public static NotesFragment create(String initialNotes) {
        NotesFragment fragment = new NotesFragment();
        fragment.initialNotes = initialNotes;
        Bundle args = new Bundle();
        args.putString(ARG_INITIAL_NOTES, initialNotes);
        fragment.setArguments(args);
        return fragment;
    }
}

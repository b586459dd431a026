/*
 * Shows a dialog for picking assignees from a list of items not yet assigned, and reports the
 * chosen Ids to a listener. create() stores the items both in a field and as parcelable arguments.
 * onCreate injects the inflater and, when the fragment is being restored, rebuilds the list from
 * those arguments. onCreateDialog inflates the layout, binds the recycler and fills an editable
 * adapter with the list. The Add button hands the adapter's selection to the listener set by
 * withListener.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.Id;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.adapter.Editor;
import com.norlatro.ui.adapter.assigned.AssignedAdapter;
import com.norlatro.ui.adapter.assigned.item.AssignedItem;
import com.norlatro.ui.adapter.assigned.item.AssignedItemImpl;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AssignedFragment extends RxDialogFragment implements Injectable
{
    @Bind(R.id.fragment_assigned_recycler)
    RecyclerView assignedRecycler;

    @Inject protected LayoutInflater inflater;

    private static final String ARG_NOT_ASSIGNED = "not_assigned";

    private AssignedAdapter assignedAdapter;
    /**
     * Set by create(), and read back from the arguments in onCreate when the system recreates the
     * dialog. The dialog is built from it in onCreateDialog.
     */
    private List<AssignedItem> notAssigned;
    private AssignedAddedListener listener;

    // lifecycle

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateDialog, because the adapter built there needs
        // the injected inflater.
        injectAppComponent(getDropTaskApplication().getAppComponent());
        // A fresh instance already has notAssigned from create(), so the arguments are read only
        // when the system is restoring the fragment.
        if (savedInstanceState != null) {
            notAssigned = new ArrayList<>(getArguments().<AssignedItemImpl>getParcelableArrayList(ARG_NOT_ASSIGNED));
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View content = View.inflate(getContext(), R.layout.fragment_assigned, null);

        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
                .setTitle("Add assignee")
                .setView(content)
                .create();

        dialog.setCanceledOnTouchOutside(true);
        // Binding has to come before the adapter setup below, which attaches to assignedRecycler.
        ButterKnife.bind(this, content);

        // The listener is not kept in the arguments, so after recreation it is null unless
        // withListener is called again. The dialog's default button handling closes the dialog
        // after this callback runs.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Add",
                ((dialog1, which) -> {
                    if(listener!=null) listener.onAssignedAdded(assignedAdapter.getSelected());
                }));

        assignedAdapter = new AssignedAdapter(inflater);
        assignedAdapter.setMode(Editor.Mode.EDIT);
        assignedAdapter.attachTo(assignedRecycler);
        assignedAdapter.addItems(notAssigned);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears assignedRecycler through the view binder, so the destroyed view is no longer
        // referenced.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // fragment stuff

    public AssignedFragment withListener(AssignedAddedListener listener) {
        this.listener = listener;
        return this;
    }

    DropTaskApp getDropTaskApplication() {
        // Needs an attached activity; it is called from onCreate, when one exists.
        return ((DropTaskApp) getActivity().getApplication());
    }

    public static AssignedFragment create(List<AssignedItem> notAssigned) {
        AssignedFragment dialog = new AssignedFragment();
        dialog.notAssigned = notAssigned;
        ArrayList<AssignedItemImpl> items = new ArrayList<>();
        // Each item must be an AssignedItemImpl, the parcelable type the arguments hold, or this
        // cast throws ClassCastException.
        for (AssignedItem item : notAssigned) {
            items.add((AssignedItemImpl) item);
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_NOT_ASSIGNED, items);
        dialog.setArguments(args);
        return dialog;
    }

    public interface AssignedAddedListener
    {
        void onAssignedAdded(Set<Id> assigned);
    }
}

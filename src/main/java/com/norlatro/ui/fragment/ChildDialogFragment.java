package com.norlatro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.Viewable;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * Abstract parent of the dialog editors: the dialog form of {@link ChildFragment}. It injects in
 * onCreate and inflates and binds {@link #layoutResId()} as the dialog's content.
 */
public abstract class ChildDialogFragment extends RxDialogFragment implements Injectable, Viewable {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectAppComponent(getDropTaskApplication().getAppComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    DropTaskApp getDropTaskApplication() {
        return ((DropTaskApp) getActivity().getApplication());
    }
}

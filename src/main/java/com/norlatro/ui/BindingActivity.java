/*
 * Keeps each subclass activity bound to the SynchronizationService for its whole life. onCreate
 * binds with BIND_AUTO_CREATE and the connection callback stores the service instance. onDestroy
 * unbinds only if bindService reported success. The final setContentView overrides run
 * ButterKnife.bind after every content change, so subclasses can't skip view binding.
 */
package com.norlatro.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norlatro.system.SynchronizationService;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import timber.log.Timber;

/**
 * Activity that binds to the {@link SynchronizationService} when created and unbinds from it when
 * destroyed. Views are bound with ButterKnife whenever the content view is set.
 */
public abstract class BindingActivity extends RxAppCompatActivity {

    /**
     * True from a successful bindService call until onDestroy. It
     * decides whether unbindService is called.
     */
    private boolean boundToInboundService;
    /**
     * Stays null until onServiceConnected runs and is not cleared on disconnect, so it keeps the
     * last service instance it was given.
     */
    private SynchronizationService synchronizationService;
    private ServiceConnection inboundServiceConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inboundServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Works only if the service's onBind returns an InboundServiceBinder; any other
                // binder throws ClassCastException here.
                SynchronizationService.InboundServiceBinder binder = (SynchronizationService.InboundServiceBinder) service;
                synchronizationService = binder.getService();
                boundToInboundService = true;
                Timber.w("Activity '%s' bound to service '%s'", BindingActivity.this, synchronizationService);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Timber.w("Activity '%s' unbound from  service '%s'", BindingActivity.this, synchronizationService);
            }
        };
        // bindService returns false if the service can't be bound. The flag then stays false, so
        // onDestroy skips unbindService, which throws IllegalArgumentException for a connection
        // that was never registered.
        boundToInboundService = bindService(
                SynchronizationService.getIntent(this), inboundServiceConnection, Context.BIND_AUTO_CREATE
        );
    }

    @Override
    public void onDestroy() {
        if (boundToInboundService) {
            boundToInboundService = false;
            unbindService(inboundServiceConnection);
        }
        super.onDestroy();
    }

    /* ************************************************************************************ */
    /* VIEW MANAGING ********************************************************************* */
    /* ************************************************************************************ */

    @Override public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after super.setContentView, because ButterKnife finds views in the
        // layout that was just installed. These methods are final so subclasses can't drop this
        // step.
        ButterKnife.bind(this);
    }

    @Override public final void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }
}

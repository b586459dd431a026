/*
 * Wraps one Android Context and derives platform services and helpers from it on each call: system
 * services looked up by name and cast, the content resolver, the context itself, a
 * DummyAttachmentBank built around a supplied subject, and a network-state reference seeded from a
 * supplied ConnectivityManager. None of the results is cached.
 */
package com.norlatro.injection;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.DummyAttachmentBank;
import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;
import com.norlatro.system.AtomicNetworkStateReference;
import com.norlatro.utility.NetworkUtils;

public class SystemServicesModule {

  /**
   * Every service lookup goes through this context; nothing here checks it for null, so a null
   * context fails on the first lookup.
   */
  private final Context context;

  public SystemServicesModule(Context context) {

    this.context = context;
  }

  /**
   * The network state is resolved once, from the manager passed in, and becomes the reference's
   * starting value.
   */
  AtomicNetworkStateReference providesAtomicNetworkStateReference(ConnectivityManager connectivityManager) {

    return new AtomicNetworkStateReference(NetworkUtils.resolveNetworkState(connectivityManager));
  }

  ConnectivityManager providesConnectivityManager() {

    // getSystemService can return null for an unavailable service, and the cast passes that null
    // straight to the caller; the other lookups below behave the same way.
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  ContentResolver providesContentResolver() {

    return context.getContentResolver();
  }

  Context providesContext() {

    return context;
  }

  DownloadManager providesDownloadManager() {

    return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
  }

  DummyAttachmentBank providesDummyAttachmentBank(DummyAttachmentChangeRxSubject dummyAttachmentChangeRxSubject) {

    return new DummyAttachmentBank(dummyAttachmentChangeRxSubject);
  }

  InputMethodManager providesInputMethodManager() {

    return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  LayoutInflater providesLayoutInflater() {

    return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
}

/*
 * Creates the twelve event subject types, one per method, each by calling its no-argument
 * constructor. No method caches its result, so two calls to the same method return two separate
 * objects. The methods are package-private, which limits callers to this package, such as the
 * factory classes that call each method by name.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.internal.rx.LogoutRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.rx.NetworkStateRxSubject;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.norlatro.internal.rx.StyleFeedbackRxSubject;
import com.norlatro.internal.rx.UploadRxSubject;

/**
 * Holds no state, so one instance can back all of its factories.
 */
public class SubjectModule {

  /**
   * Returns a new DismissFeedbackRxSubject on every call.
   */
  DismissFeedbackRxSubject providesDismissFeedbackRxSubject() {

    return new DismissFeedbackRxSubject();
  }

  DummyAttachmentChangeRxSubject providesDummyAttachmentChangeRxSubject() {

    return new DummyAttachmentChangeRxSubject();
  }

  /**
   * The method name drops the Rx that the returned type carries;
   * SubjectModule_ProvidesEntityCreateSubjectFactory calls it by this exact name.
   */
  EntityCreateRxSubject providesEntityCreateSubject() {

    return new EntityCreateRxSubject();
  }

  EntityDeleteRxSubject providesEntityDeleteRxSubject() {

    return new EntityDeleteRxSubject();
  }

  EntityUpdateRxSubject providesEntityUpdateRxSubject() {

    return new EntityUpdateRxSubject();
  }

  FeedLoaderRxSubject providesFeedLoaderRxSubject() {

    return new FeedLoaderRxSubject();
  }

  LogoutRxSubject providesLogoutRxSubject() {

    return new LogoutRxSubject();
  }

  /**
   * Named without Rx, like providesEntityCreateSubject, and called by that name from
   * SubjectModule_ProvidesNetworkStateSubjectFactory.
   */
  NetworkStateRxSubject providesNetworkStateSubject() {

    return new NetworkStateRxSubject();
  }

  /**
   * Returns a MessagesRxSubject under the name providesOutboundSubject;
   * SubjectModule_ProvidesOutboundSubjectFactory depends on this exact name.
   */
  MessagesRxSubject providesOutboundSubject() {

    return new MessagesRxSubject();
  }

  /**
   * Called under this name by SubjectModule_ProvidesPubnubSubjectFactory.
   */
  PubnubRxSubject providesPubnubSubject() {

    return new PubnubRxSubject();
  }

  StyleFeedbackRxSubject providesStyleFeedbackRxSubject() {

    return new StyleFeedbackRxSubject();
  }

  UploadRxSubject providesUploadRxSubject() {

    return new UploadRxSubject();
  }
}

package com.norlatro.internal.rx;

import rx.Subscriber;
import timber.log.Timber;

/**
 * Subscriber that ignores values and completion and logs errors; override what you need.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {
  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    Timber.e(e, "subscriber error");
  }

  @Override
  public void onNext(T t) {
  }
}

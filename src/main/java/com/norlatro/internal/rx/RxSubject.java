package com.norlatro.internal.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: every listener subscribed at the time of a post receives it. Posts may come
 * from any thread.
 */
public class RxSubject<T> {
  private final Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());

  public void post(T event) {
    subject.onNext(event);
  }

  public Observable<T> listen() {
    return subject.asObservable();
  }
}

/*
 * Wraps a PubNub client so that subscribing, unsubscribing and connection checks run as deferred
 * Rx observables. Each subscription callback becomes a PubnubCallbackEvent posted to the shared
 * PubnubRxSubject, with payloads converted to MessageModel by the ObjectMapper, and
 * listenForBufferedMessages reads the MESSAGE events back from that subject in batches.
 */
package com.norlatro.internal.pubnub;

import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.norlatro.model.database.MessageModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubError;
import com.pubnub.api.PubnubException;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public final class PubnubManager {
  private final Pubnub pubnub;
  private final ChannelIdPreference channel;
  private final ObjectMapper mapper;
  private final PubnubRxSubject pubnubSubject;

  public PubnubManager(Pubnub pubnub, ObjectMapper mapper, ChannelIdPreference channel, PubnubRxSubject pubnubSubject) {
    this.pubnub = pubnub;
    this.channel = channel;
    this.mapper = mapper;
    this.pubnubSubject = pubnubSubject;
  }

  public Observable<Boolean> connect() {
    // The stored channel id is read when connect() is called, not when the returned observable is
    // subscribed.
    return connect(channel.value());
  }

  public Observable<Boolean> connect(final String channel) {
    // Deferred, so the PubNub subscribe runs once for each subscriber of the result.
    return Observable.defer(() -> {
      // With no channel it emits false and subscribes to nothing.
      if (channel == null) {
        return Observable.just(false);
      }

      try {
        pubnub.subscribe(channel, new Callback() {
          @Override
          public void connectCallback(String channel, Object message) {
            pubnubSubject.post(PubnubCallbackEvent.connect());
          }

          @Override
          public void disconnectCallback(String channel, Object message) {
            pubnubSubject.post(PubnubCallbackEvent.disconnect());
          }

          @Override
          public void errorCallback(String channel, PubnubError error) {
            pubnubSubject.post(PubnubCallbackEvent.error(error.getErrorString()));
          }

          @Override
          public void reconnectCallback(String channel, Object message) {
            pubnubSubject.post(PubnubCallbackEvent.reconnect());
          }

          @Override
          public void successCallback(String channel, Object message, String timetoken) {
            try {
              // Jackson throws IllegalArgumentException when the payload cannot be mapped, and
              // that is posted as an ERROR event.
              MessageModel convertedMessage = mapper.convertValue(message, MessageModel.class);

              pubnubSubject.post(PubnubCallbackEvent.message(convertedMessage));
            } catch (IllegalArgumentException e) {
              pubnubSubject.post(PubnubCallbackEvent.error(e.getMessage()));
            }
          }
        });

        Timber.w("Pubnub connected to %s", channel);
        // True only means the subscribe call returned; the actual connection arrives later as a
        // CONNECT event.
        return Observable.just(true);
      } catch (PubnubException e) {
        return Observable.error(e);
      }
    });
  }

  public Observable<Boolean> disconnect(final String channel) {
    return Observable.defer(() -> {
      if (channel == null) {
        pubnub.unsubscribeAll();
      } else {
        pubnub.unsubscribe(channel);
      }

      Timber.w("Pubnub disconnected from %s", (channel == null) ? "ALL" : channel);
      return Observable.just(true);
    });
  }

  public Observable<Boolean> isConnected() {
    return Observable.defer(() -> {
      String[] connections = pubnub.getSubscribedChannelsArray();
      // A null or empty channel list counts as not connected.
      return Observable.just(connections != null && connections.length != 0);
    });
  }

  public Observable<MessageModel> listenForBufferedMessages() {
    return pubnubSubject.listen()
      .filter(event -> event.type() == PubnubEventType.MESSAGE)
      .map(PubnubCallbackEvent::message)
      .buffer(200, 200, TimeUnit.MILLISECONDS)
      .filter(messages -> !messages.isEmpty())
      .flatMap(Observable::from)
      .distinct();
  }
}

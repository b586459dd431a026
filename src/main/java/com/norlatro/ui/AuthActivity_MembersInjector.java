/*
 * Fills the dependency fields of an AuthActivity from ten Dagger providers. The constructor or the
 * static create factory stores the providers once. injectMembers then calls get() on each provider
 * and writes the result into the matching activity field. Each static inject method sets one field
 * from a provider the caller passes in and ignores the stored providers. Whether a get() call
 * returns a new object or a shared one depends on how each provider is bound, not on this class.
 */
package com.norlatro.ui;

import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;
import com.norlatro.model.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Each provider is final and is assigned exactly once in the constructor. injectMembers reads
   * all ten on every call, so one injector can fill many activities.
   */
  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<RxApiHelper> apiHelperProvider;

  private final Provider<RxAuthHelper> authHelperProvider;

  private final Provider<RxSnsHelper> rxSnsHelperProvider;

  private final Provider<ChannelIdPreference> channelProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<SequencePreference> sequenceProvider;

  private final Provider<AuthTokenPreference> tokenProvider;

  private final Provider<SuccessfulClientPreference> wasClientSuccessfulProvider;

  private final Provider<SuccessfulInitPreference> wasInitSuccessfulProvider;

  public AuthActivity_MembersInjector(
      Provider<DatabaseHelper> dbProvider,
      Provider<RxApiHelper> apiHelperProvider,
      Provider<RxAuthHelper> authHelperProvider,
      Provider<RxSnsHelper> rxSnsHelperProvider,
      Provider<ChannelIdPreference> channelProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<SequencePreference> sequenceProvider,
      Provider<AuthTokenPreference> tokenProvider,
      Provider<SuccessfulClientPreference> wasClientSuccessfulProvider,
      Provider<SuccessfulInitPreference> wasInitSuccessfulProvider) {
    // These assert checks run only when Java assertions are enabled. With them off, a null
    // provider is stored without complaint and fails with NullPointerException later, when
    // injectMembers calls get() on it.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
    assert rxSnsHelperProvider != null;
    this.rxSnsHelperProvider = rxSnsHelperProvider;
    assert channelProvider != null;
    this.channelProvider = channelProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert sequenceProvider != null;
    this.sequenceProvider = sequenceProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert wasClientSuccessfulProvider != null;
    this.wasClientSuccessfulProvider = wasClientSuccessfulProvider;
    assert wasInitSuccessfulProvider != null;
    this.wasInitSuccessfulProvider = wasInitSuccessfulProvider;
  }

  /**
   * Only forwards to the constructor. Each parameter has a different Provider type argument, so
   * swapping two arguments fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<DatabaseHelper> dbProvider,
      Provider<RxApiHelper> apiHelperProvider,
      Provider<RxAuthHelper> authHelperProvider,
      Provider<RxSnsHelper> rxSnsHelperProvider,
      Provider<ChannelIdPreference> channelProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<SequencePreference> sequenceProvider,
      Provider<AuthTokenPreference> tokenProvider,
      Provider<SuccessfulClientPreference> wasClientSuccessfulProvider,
      Provider<SuccessfulInitPreference> wasInitSuccessfulProvider) {
    return new AuthActivity_MembersInjector(
        dbProvider,
        apiHelperProvider,
        authHelperProvider,
        rxSnsHelperProvider,
        channelProvider,
        inputMethodManagerProvider,
        sequenceProvider,
        tokenProvider,
        wasClientSuccessfulProvider,
        wasInitSuccessfulProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no get() call runs
    // for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is written directly, so every target field on AuthActivity must be non-private.
    // If one get() throws, the fields before it stay set and the ones after it are left unset.
    instance.db = dbProvider.get();
    instance.apiHelper = apiHelperProvider.get();
    instance.authHelper = authHelperProvider.get();
    instance.rxSnsHelper = rxSnsHelperProvider.get();
    instance.channel = channelProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.sequence = sequenceProvider.get();
    instance.token = tokenProvider.get();
    instance.wasClientSuccessful = wasClientSuccessfulProvider.get();
    instance.wasInitSuccessful = wasInitSuccessfulProvider.get();
  }

  /**
   * Sets only db, using a fresh get() on the provider passed here rather than the stored one.
   * There is no null check, so a null instance fails at the field write.
   */
  public static void injectDb(
      AuthActivity instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectApiHelper(
      AuthActivity instance, Provider<RxApiHelper> apiHelperProvider) {
    instance.apiHelper = apiHelperProvider.get();
  }

  public static void injectAuthHelper(
      AuthActivity instance, Provider<RxAuthHelper> authHelperProvider) {
    instance.authHelper = authHelperProvider.get();
  }

  public static void injectRxSnsHelper(
      AuthActivity instance, Provider<RxSnsHelper> rxSnsHelperProvider) {
    instance.rxSnsHelper = rxSnsHelperProvider.get();
  }

  public static void injectChannel(
      AuthActivity instance, Provider<ChannelIdPreference> channelProvider) {
    instance.channel = channelProvider.get();
  }

  public static void injectInputMethodManager(
      AuthActivity instance, Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  public static void injectSequence(
      AuthActivity instance, Provider<SequencePreference> sequenceProvider) {
    instance.sequence = sequenceProvider.get();
  }

  public static void injectToken(
      AuthActivity instance, Provider<AuthTokenPreference> tokenProvider) {
    instance.token = tokenProvider.get();
  }

  public static void injectWasClientSuccessful(
      AuthActivity instance,
      Provider<SuccessfulClientPreference> wasClientSuccessfulProvider) {
    instance.wasClientSuccessful = wasClientSuccessfulProvider.get();
  }

  /**
   * Like the other static setters, this repeats one line of injectMembers for a single field. A
   * change to how that field is wired has to be made in both places.
   */
  public static void injectWasInitSuccessful(
      AuthActivity instance,
      Provider<SuccessfulInitPreference> wasInitSuccessfulProvider) {
    instance.wasInitSuccessful = wasInitSuccessfulProvider.get();
  }
}

/*
 * Sign-in screen that lets a user log in or register by email and password, Facebook or Google,
 * then continues to MainActivity. On resume it checks three stored preferences and skips straight
 * ahead when a token, client registration and init are all recorded. Each sign-in path ends in the
 * same chain: an auth call, the init fetch, the client post and device registration. After that,
 * gotoMainScreen applies the logged user's theme and starts MainActivity. Facebook and Google
 * results come back through onActivityResult, and the authGoogle flag tells the following onResume
 * not to run its stored-session check. The isRegistering flag switches the form and button labels
 * between login and register.
 */
package com.norlatro.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.BindInt;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatro.app.BuildConfig;
import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;
import com.norlatro.internal.validator.EmailValidator;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.network.AuthBody;
import com.norlatro.model.network.NativeAuthBody;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.system.DropTaskApp;
import com.norlatro.system.SystemInfo;
import com.norlatro.utility.RxUtils;
import com.norlatro.utility.ToastUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class AuthActivity extends RxAppCompatActivity implements Injectable, GoogleApiClient.OnConnectionFailedListener {

  /**
   * Request code that marks the Google sign-in result in onActivityResult. Any other code is
   * handed to the Facebook callback manager.
   */
  private static final int REQUEST_GOOGLE_AUTH = 10001;

  @Bind(R.id.as_buttons) LinearLayout buttonsView;
  @Bind(R.id.as_inputs) LinearLayout inputsView;
  @Bind(R.id.as_images) RelativeLayout imagesView;

  @Bind(R.id.as_email_input) EditText emailInput;
  @Bind(R.id.as_name_input) EditText nameInput;
  @Bind(R.id.as_password_input) EditText passwordInput;

  @Bind(R.id.as_facebook) Button facebookButton;
  @Bind(R.id.as_forgotten) Button forgottenPasswordButton;
  @Bind(R.id.as_google) Button googleButton;
  @Bind(R.id.as_login) Button loginButton;
  @Bind(R.id.as_register) Button registerButton;

  @Bind(R.id.as_logo) ImageView logoView;
  @Bind(R.id.as_name) ImageView nameView;
  @Bind(R.id.as_progress) RelativeLayout progressView;

  /**
   * Editor action id from resources that, besides IME_ACTION_DONE, submits the form from the
   * password field.
   */
  @BindInt(R.integer.auth_ime_action) int authImeAction;

  @Inject protected RxAuthHelper authHelper;
  @Inject protected RxApiHelper apiHelper;
  @Inject protected RxSnsHelper rxSnsHelper;
  @Inject protected DatabaseHelper db;
  @Inject protected InputMethodManager inputMethodManager;
  @Inject protected SequencePreference sequence;
  @Inject protected AuthTokenPreference token;
  @Inject protected ChannelIdPreference channel;
  @Inject protected SuccessfulClientPreference wasClientSuccessful;
  @Inject protected SuccessfulInitPreference wasInitSuccessful;

  private CallbackManager callbackManager;
  private GoogleApiClient googleApiClient;
  /**
   * Set when a Google or Facebook result arrives. onActivityResult runs before onResume, so onResume
   * sees it and skips the stored-session check once. It is cleared there or when the token fetch ends.
   */
  private AtomicBoolean authGoogle = new AtomicBoolean(false);
  /**
   * True in register mode: the name field is shown, the button labels switch and auth sends the
   * name. Only onRegisterButtonClick toggles it after onCreate resets it.
   */
  private boolean isRegistering;

  static {
    // Runs at class load, before onCreate inflates the layout, so vector drawables referenced from
    // resources can be loaded through AppCompat.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  public void hideKeyboard(final View view) {
    // A null view is ignored. The keyboard is hidden through the view's window token.
    if (view != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public void injectAppComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  public void onBackPressed() {
    // Only onLoginButtonClick sets the images INVISIBLE, so this branch means the form is open:
    // back closes it and restores the buttons. Otherwise back in register mode toggles to login,
    // and only in login mode does it leave the activity.
    if (imagesView.getVisibility() == View.INVISIBLE) {
      hideKeyboard(nameInput);
      hideKeyboard(emailInput);
      hideKeyboard(passwordInput);

      imagesView.setVisibility(View.VISIBLE);
      buttonsView.setVisibility(View.VISIBLE);

      inputsView.setVisibility(View.GONE);
    } else if (isRegistering) {
      onRegisterButtonClick();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onConnectionFailed(final ConnectionResult connectionResult) {
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The Facebook SDK is initialised before the callback manager and the LoginManager
    // registration below use it.
    FacebookSdk.sdkInitialize(getApplicationContext());
    callbackManager = CallbackManager.Factory.create();

    final DropTaskApp application = ((DropTaskApp) getApplication());
    // Injection has to happen before anything reads the @Inject fields, such as hideKeyboard and
    // onResume.
    injectAppComponent(DropTaskApp.getAppComponent());

    setContentView(R.layout.activity_auth);

    // Binding follows setContentView because every bound view is required and is looked up in the
    // inflated layout.
    ButterKnife.bind(AuthActivity.this);

    passwordInput.setTypeface(Typeface.DEFAULT);
    passwordInput.setTransformationMethod(new PasswordTransformationMethod());

    isRegistering = false;

    // The same string resource is sent as the client id for both the server auth code and the ID
    // token.
    final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestProfile()
        .requestEmail()
        .requestId()
        .requestServerAuthCode(getString(R.string.g_app_id))
        .requestIdToken(getString(R.string.g_app_id))
        .build();

    // enableAutoManage connects and disconnects the client with this activity's lifecycle and
    // reports failures to onConnectionFailed.
    googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();

    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onCancel() {
        showInfoDialog("Facebook", "Please accept requested permissions.");
      }

      @Override
      public void onError(final FacebookException error) {
        showInfoDialog("Facebook error", error.getMessage());
      }

      @Override
      public void onSuccess(final LoginResult loginResult) {
        // Set before the token exchange so the onResume that follows this result skips the
        // stored-session check. The true argument tells nativeAuth the token came from Facebook.
        authGoogle.set(true);
        nativeAuth(NativeAuthBody.create(loginResult.getAccessToken().getToken()), true);
      }
    });

    // Stores the default display's width and height in pixels in SystemInfo on each creation.
    final DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    SystemInfo.setScreenWidth(metrics.widthPixels);
    SystemInfo.setScreenHeight(metrics.heightPixels);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.as_facebook)
  public void onFacebookButtonClick() {
    // The token only serves the exchange with the auth server: the SDK's session of an earlier user ends here,
    // or the SDK would refuse another Facebook user.
    LoginManager.getInstance().logOut();
    // The result comes back through onActivityResult to callbackManager, which calls the callback
    // registered in onCreate.
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.as_google)
  public void onGoogleButtonClick() {
    try {
      // Any exception while building or starting the sign-in intent is logged and shown as a
      // dialog. A completed pick returns to onActivityResult with REQUEST_GOOGLE_AUTH.
      final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
      startActivityForResult(signInIntent, REQUEST_GOOGLE_AUTH);
    } catch (Exception e) {
      Timber.e(e, "Google Button Clicked");
      showInfoDialog("Google error", "Request google authorization failed.");
    }
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.as_login)
  public void onLoginButtonClick() {
    // Opens the form and hides the buttons and images. onBackPressed reads the INVISIBLE images as
    // the sign that the form is open.
    inputsView.setVisibility(View.VISIBLE);

    buttonsView.setVisibility(View.INVISIBLE);
    imagesView.setVisibility(View.INVISIBLE);

    // In register mode the name field is visible and takes focus first. The keyboard is then shown
    // for whichever field got focus.
    if (nameInput.getVisibility() == View.VISIBLE) {
      nameInput.requestFocus();
    } else {
      emailInput.requestFocus();
    }

    inputMethodManager.showSoftInput(getCurrentFocus(), 0);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.as_register)
  public void onRegisterButtonClick() {
    // Each call flips the mode. From login, the name field appears and the labels switch to
    // register text; a second call returns to login. The name is cleared both ways so a typed name
    // never carries over.
    isRegistering = !isRegistering;

    nameInput.setVisibility(!isRegistering ? View.GONE : View.VISIBLE);
    nameInput.setText("");

    googleButton.setText(isRegistering ? R.string.register_gplus : R.string.log_in_gplus);
    facebookButton.setText(isRegistering ? R.string.register_fb : R.string.log_in_fb);
    loginButton.setText(isRegistering ? R.string.register : R.string.log_in);
    registerButton.setText(isRegistering ? R.string.login_back : R.string.register_short);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Called on each resume. bindToLifecycle ends these subscriptions at the matching pause, so
    // the listeners don't pile up.
    initUIListener();

    // A Google or Facebook sign-in result is being processed; skip the stored session check once
    if (authGoogle.get()) {
      authGoogle.set(false);
    } else {
      // The zip emits one combined flag. After a 500 ms delay, when any preference is missing, the
      // device is unregistered first. Its errors are turned into null so a failed call still lets
      // the flag through, and the Pair only makes the flag wait for that call.
      progressView.setVisibility(View.GONE);
      // Go straight to the main screen when token, client registration and init are all stored
      Observable.zip(
              token.isSetObservable(),
              wasClientSuccessful.isSetObservable(),
              wasInitSuccessful.isSetObservable(),
              (tokenSet, clientSet, initSet) -> tokenSet && clientSet && initSet)
          .delay(500, TimeUnit.MILLISECONDS)
          .flatMap(isSet -> Observable.zip(
              Observable.just(isSet),
              isSet ? Observable.<Void>just(null) : rxSnsHelper.unregisterNotLoggedInDevice(false).onErrorReturn(throwable -> null),
              (flag, unregister) -> Pair.create(flag, unregister))
          )
          .map(pair -> pair.first)
          .compose(RxUtils.<Boolean>standardBind(this))
          .subscribe(isSet -> {
            // Missing any one of the three clears all three, so a partial record starts over with
            // the buttons shown and the form hidden.
            if (!isSet) {
              token.delete();
              wasClientSuccessful.delete();
              wasInitSuccessful.delete();

              buttonsView.setVisibility(View.VISIBLE);
              imagesView.setVisibility(View.VISIBLE);

              inputsView.setVisibility(View.GONE);
            } else {
              gotoMainScreen();
            }
          }, throwable -> Timber.e(throwable, "resume"));
    }
  }

  private void initUIListener() {
    // Submits the form when the password field sends the resource action or DONE. Null events are
    // filtered out before actionId is read.
    RxTextView.editorActionEvents(passwordInput)
        .filter(event -> event != null)
        .filter(event -> event.actionId() == authImeAction || event.actionId() == EditorInfo.IME_ACTION_DONE)
        .compose(bindToLifecycle())
        .subscribe(textViewEditorActionEvent -> auth(), throwable -> Timber.e(throwable, "click auth"));

    // Replaces the path of the auth endpoint with /forgotten-password, keeping its scheme and
    // host, and opens it with ACTION_VIEW. A failure to start the activity is logged and shown as
    // a toast.
    RxView.clicks(forgottenPasswordButton)
        .map(click -> BuildConfig.AUTH_ENDPOINT)
        .map(endpoint -> Uri.parse(endpoint.toString()).buildUpon().path("/forgotten-password").build())
        .map(uri -> new Intent(Intent.ACTION_VIEW, uri))
        .compose(bindToLifecycle())
        .subscribe(intent -> startActivity(intent),
            throwable -> {
              Timber.e(throwable, "Error while launching forgotten password link");
              ToastUtils.longToast(this, "Could not launch web browser.");
            });
  }

  private void auth() {
    // Every check runs even after one fails, so all errors show at once. For example, an empty
    // name in register mode with a 5-character password marks both fields, and no request is sent.
    boolean passed = true;

    nameInput.setError(null);
    passwordInput.setError(null);
    emailInput.setError(null);

    if (isRegistering && nameInput.getText().toString().isEmpty()) {
      nameInput.setError("Name cannot be empty");
      passed = false;
    }

    if (passwordInput.getText().length() < 6) {
      passed = false;
      passwordInput.setError("Password must be at least 6 characters long");
    }

    if (!EmailValidator.validate(emailInput.getText().toString())) {
      passed = false;
      emailInput.setError("Email is not valid");
    }

    if (passed) {
      hideKeyboard(nameInput);
      hideKeyboard(passwordInput);
      hideKeyboard(emailInput);

      // The name is sent only in register mode and is null otherwise. Each step runs after the
      // previous one emits. Init is recorded before the client post, and the client after it along
      // with its channel id and sequence number, so both flags are set only once both calls
      // succeeded.
      authHelper.auth(AuthBody.create(emailInput.getText().toString(), isRegistering ? nameInput.getText().toString() : null, passwordInput.getText().toString()))
          .subscribeOn(Schedulers.io())
          .flatMap(response -> apiHelper.getInit())
          .doOnNext(response -> wasInitSuccessful.set(true))
          .flatMap(response -> apiHelper.postClient())
          .doOnNext(response -> wasClientSuccessful.set(true))
          .doOnNext(response -> channel.set(response.channelId()))
          .doOnNext(response -> sequence.set(response.sequenceNumber()))
          .flatMap(response -> rxSnsHelper.registerDevice(false))
          .subscribeOn(Schedulers.io())
          .compose(bindToLifecycle())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(() -> {
            // Runs when the chain is subscribed from this call on the main thread: the form is
            // swapped for the progress view. doAfterTerminate hides the progress on success or
            // error.
            inputsView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
          })
          .doAfterTerminate(() -> progressView.setVisibility(View.GONE))
          .subscribe(response -> gotoMainScreen(), throwable -> {
            // On failure the form is shown again so the user can retry with the typed values kept.
            inputsView.setVisibility(View.VISIBLE);
            Timber.e(throwable, "ERROR");
            showInfoDialog("Auth error", "An error occurred during authorization. Please try again");
          });
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the Google request code is handled here. Everything else, Facebook's login result
    // included, goes to the super call and to callbackManager.
    if (requestCode == REQUEST_GOOGLE_AUTH) {
      Timber.d("GOT DATA %s", data);

      if (resultCode == RESULT_OK) {
        // Set before the token fetch so the onResume that follows this result skips the
        // stored-session check.
        authGoogle.set(true);
        authGoogle(data);
      } else {
        showInfoDialog("Google+", "Please accept requested permissions.");
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  private void authGoogle(final Intent data) {
    // GoogleAuthUtil.getToken blocks, so defer runs it on the io scheduler. The account email from
    // the sign-in result and the two userinfo scopes select the token, and checked exceptions are
    // wrapped so they reach the error handler. The flag is cleared when the fetch ends either way,
    // and the false passed to nativeAuth marks a non-Facebook token.
    Observable.defer(() -> {
          try {
            final String scopes = "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email";
            return Observable.just(GoogleAuthUtil.getToken(
                this,
                Auth.GoogleSignInApi.getSignInResultFromIntent(data).getSignInAccount().getEmail(),
                scopes));
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
        }
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(() -> authGoogle.set(false))
        .subscribe(accessToken -> nativeAuth(NativeAuthBody.create(accessToken), false),
            throwable -> {
              Timber.e(throwable, "auth Google ERROR");
              showInfoDialog("Auth error", "An error occurred during authorization. Please try again");
            });
  }

  private void nativeAuth(final NativeAuthBody nativeAuthBody, final boolean facebook) {
    Timber.d("Native auth, facebook: %s", facebook);

    // isRegistering and the Facebook flag go to the auth helper with the token. The progress view
    // is shown on subscribe from the main thread. The rest follows the same init, client,
    // preference and device-registration order as auth, and doOnTerminate hides the progress on
    // either outcome.
    authHelper.nativeAuth(nativeAuthBody, isRegistering, facebook)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(() -> progressView.setVisibility(View.VISIBLE))
        .subscribeOn(AndroidSchedulers.mainThread())
        .flatMap(r -> apiHelper.getInit())
        .doOnNext(r -> wasInitSuccessful.set(true))
        .flatMap(r -> apiHelper.postClient())
        .doOnNext(r -> wasClientSuccessful.set(true))
        .doOnNext(r -> channel.set(r.channelId()))
        .doOnNext(r -> sequence.set(r.sequenceNumber()))
        .flatMap(r -> rxSnsHelper.registerDevice(false))
        .subscribeOn(Schedulers.io())
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(() -> progressView.setVisibility(View.GONE))
        .subscribe(registered -> gotoMainScreen(),
            throwable -> {
              Timber.e(throwable, "native auth ERROR");
              showInfoDialog("Auth error", "An error occurred during authorization. Please try again");
            });
  }

  private void gotoMainActivity() {
    // Extras the activity was launched with are copied onto the MainActivity intent. finish
    // removes this screen so back from the main screen does not return here.
    final Intent intent = MainActivity.getIntent(this);
    if (getIntent() != null && getIntent().getExtras() != null) {
      intent.putExtras(getIntent().getExtras());
    }
    startActivity(intent);
    finish();
  }

  private void showInfoDialog(final String title, final String message) {
    // A dialog with one Ok button whose null listener only dismisses it.
    new AlertDialog.Builder(this).setTitle(title)
        .setMessage(message)
        .setPositiveButton("Ok", null)
        .show();
  }

  public static Intent getIntent(final Context context) {
    return new Intent(context, AuthActivity.class);
  }

  public static Intent getRestartIntent(final Context context) {
    final Intent intent = new Intent(context, AuthActivity.class);
    // These flags start the activity in a new task after clearing the existing one, so the sign-in
    // screen is the only activity left in it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  private void gotoMainScreen() {
    // The logged user's theme settings go to StyleHelper before MainActivity starts.
    // gotoMainActivity runs from onNext, so it needs the query to emit a user, and a query error
    // is logged and turned into an empty stream.
    db.getLoggedUserRx()
        .doOnError(throwable -> Timber.e(throwable, "error"))
        .onErrorResumeNext(Observable.<UserModel>empty())
        .doOnNext(userModel -> {
          if (userModel != null) {
            StyleHelper.setAccountThemeType(userModel.getTheme());
            StyleHelper.setProjectThemeType(userModel.projectSetting2);
          }
        })
        .compose(RxUtils.<UserModel>standardBind(this))
        .subscribe(any -> gotoMainActivity(), throwable -> Timber.e(throwable, "error"));
  }
}

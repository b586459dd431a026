package com.norlatro;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlatro.app.R;
import com.norlatro.model.patch.helper.ProjectModelPatchHelper;
import com.norlatro.sync.Peer;
import com.norlatro.system.DropTaskApp;
import com.norlatro.system.SynchronizationService;
import com.norlatro.ui.MainActivity;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Plans;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stub server, the host running the main looper while io-thread
 * work goes on, the launch from the launcher intent, and a sign-up through the sign-in screen.
 */
public final class AppTestSupport {
    private static final long TIMEOUT_MS = 20000;

    private AppTestSupport() {
    }

    /** Sync services openMain created; they end when the next test starts its server. */
    private static final List<SynchronizationService> SERVICES = new ArrayList<>();
    private static StubServer server;

    /**
     * The stub server on the port of the server.url the build wrote into BuildConfig. Each test is a new process:
     * services an earlier test left bound end first, so their polling can't reach this test's server and database;
     * the process-wide objects an earlier test's app made (the image loader with its login, the project patch helper
     * with its database) are made again for this test's app, as its start makes them in a new process.
     */
    public static StubServer startServer() {
        for (SynchronizationService service : SERVICES) service.onDestroy();
        SERVICES.clear();
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.callInstanceMethod(DropTaskApp.class, RuntimeEnvironment.getApplication(), "initModules");
        ReflectionHelpers.setStaticField(ProjectModelPatchHelper.class, "instance", ReflectionHelpers.callConstructor(ProjectModelPatchHelper.class));
        return server = StubServer.start(URI.create(System.getProperty("server.url")).getPort());
    }

    /** Runs the main looper for the given time, as the host does. */
    public static void idleFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds; fails after a timeout. */
    public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + TIMEOUT_MS; !condition.call(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts the activity the package's launcher intent names, with the given extras, as the home screen does. The
     * device grants the manifest's INTERNET permission and has no Google advertising-id service.
     */
    public static ActivityController<? extends Activity> launch(Bundle extras) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Launches the app and lets the sign-in screen settle: it checks for a stored session half a second after resuming. */
    public static Activity launchSignIn() throws Exception {
        Activity activity = launch(null).get();
        idleFor(1500);
        return activity;
    }

    /** Clicks the view and lets the main looper run what the click posted (ButterKnife takes one click per frame). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the e-mail form (name only when given, which switches to sign-up) and submits it from the keyboard. */
    public static void submitEmailForm(Activity activity, String name, String email, String password) {
        if (name != null) {
            click(activity, R.id.as_register);
        }
        click(activity, R.id.as_login);
        if (name != null) {
            type(activity, R.id.as_name_input, name);
        }
        type(activity, R.id.as_email_input, email);
        type(activity, R.id.as_password_input, password);
        ((EditText) activity.findViewById(R.id.as_password_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Waits for the activity to start another one, and returns that intent. */
    public static Intent startedActivity(Activity activity) throws Exception {
        idleUntil("an activity to be started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs up through the sign-in screen and returns the intent of the MainActivity it opens. */
    public static Intent signUp(String name, String email, String password) throws Exception {
        Activity activity = launchSignIn();
        submitEmailForm(activity, name, email, password);
        return startedActivity(activity);
    }

    /** An account on the paid plan: made on the server, paid for there, then signed in through the sign-in screen. */
    public static Intent signUpPaid(String name, String email, String password) throws Exception {
        new Peer(null).call("POST", "/auth/signup", new ObjectMapper().createObjectNode().put("email", email)
                .put("fullname", name).put("password", password));
        Plans.pay(server, email);
        Activity activity = launchSignIn();
        submitEmailForm(activity, null, email, password);
        return startedActivity(activity);
    }

    /** Opens MainActivity with the intent the sign-in screen started; the system creates the service it binds. */
    public static ActivityController<MainActivity> openMain(Intent intent) {
        Intent bind = SynchronizationService.getIntent(RuntimeEnvironment.getApplication());
        SynchronizationService service = Robolectric.buildService(SynchronizationService.class, bind).create().get();
        SERVICES.add(service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Answers the Google sign-in the activity started: the account chooser returns the picked account. */
    public static void answerGoogleSignIn(Activity activity, String email) {
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
    }

    /**
     * Answers the Facebook login the activity started: runs the SDK's FacebookActivity, whose web login page
     * redirects with the access token Facebook issues for the user, and hands its result back to the activity.
     */
    public static void answerFacebookLogin(Activity activity, String accessToken, String userId) throws Exception {
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        ActivityController<? extends Activity> facebook = Robolectric.buildActivity(
                Class.forName(login.intent.getComponent().getClassName()).asSubclass(Activity.class), login.intent);
        shadowOf(facebook.get()).setCallingActivity(activity.getComponentName());
        facebook.setup();
        WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String signedRequest = "sig." + Base64.encodeToString(("{\"user_id\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Uri.parse(page.getUrl()).getQueryParameter("redirect_uri")
                + "#access_token=" + accessToken + "&expires_in=5183999&granted_scopes=public_profile%2Cemail&signed_request=" + signedRequest);
        idleUntil("the Facebook login to finish", () -> facebook.get().isFinishing());
        shadowOf(activity).receiveResult(login.intent, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Title and message of the dialog shown last, or null when none shows. */
    public static String shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        return (title == null ? "" : title.getText()) + ": " + (message == null ? "" : message.getText());
    }
}

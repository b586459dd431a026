package com.norlatro.sync;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.model.patch.helper.ProjectModelPatchHelper;
import com.norlatro.system.SynchronizationService;
import com.norlatro.ui.AuthActivity;
import com.norlatro.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signs up through the launcher screen and opens MainActivity, which binds the sync service, as Android would. */
final class AppRun {
    final Application app = RuntimeEnvironment.getApplication();
    SynchronizationService service;
    ActivityController<MainActivity> main;

    /**
     * Each test starts the app anew, as a new process would: process-wide singletons that hold objects of an
     * earlier app's component are made again from this one.
     */
    AppRun() {
        try {
            java.lang.reflect.Field instance = ProjectModelPatchHelper.class.getDeclaredField("instance");
            java.lang.reflect.Constructor<ProjectModelPatchHelper> create = ProjectModelPatchHelper.class.getDeclaredConstructor();
            instance.setAccessible(true);
            create.setAccessible(true);
            instance.set(null, create.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    MainActivity signUpAndOpenMain(String name, String email) {
        ActivityController<AuthActivity> auth = Robolectric.buildActivity(AuthActivity.class).setup();
        AuthActivity a = auth.get();
        idle(700);
        a.findViewById(R.id.as_register).performClick();
        a.findViewById(R.id.as_login).performClick();
        ((EditText) a.findViewById(R.id.as_name_input)).setText(name);
        ((EditText) a.findViewById(R.id.as_email_input)).setText(email);
        EditText password = a.findViewById(R.id.as_password_input);
        password.setText("secret-" + name);
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            idle(50);
            next = shadowOf(a).getNextStartedActivity();
        }
        assertTrue("signed in", next != null);
        return openMain(next);
    }

    MainActivity openMain(Intent intent) {
        service = Robolectric.setupService(SynchronizationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SynchronizationService.class), service.onBind(intent));
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(300);
        return main.get();
    }

    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    static void await(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); idle(20)) {
            assertTrue(what, System.currentTimeMillis() < end);
        }
    }

    static boolean shows(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

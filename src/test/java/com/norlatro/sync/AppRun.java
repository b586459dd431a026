package com.norlatro.sync;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlatro.AppTestSupport;
import com.norlatro.system.SynchronizationService;
import com.norlatro.ui.BindingActivity;
import com.norlatro.ui.MainActivity;

import org.robolectric.android.controller.ActivityController;


/** Signs up through the launcher screen and opens MainActivity (which binds the sync service), as Android would. */
public final class AppRun {
    private AppRun() {
    }

    public static ActivityController<MainActivity> signUpAndOpenMain(String name, String email) throws Exception {
        ActivityController<MainActivity> main = AppTestSupport.openMain(AppTestSupport.signUp(name, email, "secret-" + name));
        AppTestSupport.idleFor(300);
        return main;
    }

    /**
     * Closes MainActivity and, as the system does when its last client unbinds, destroys the sync service, so
     * that its polling stops with the test instead of reaching the next test's server and database.
     */
    public static void close(ActivityController<MainActivity> main) throws Exception {
        java.lang.reflect.Field bound = BindingActivity.class.getDeclaredField("synchronizationService");
        bound.setAccessible(true);
        SynchronizationService service = (SynchronizationService) bound.get(main.get());
        main.pause().stop().destroy();
        if (service != null) service.onDestroy();
    }

    public static boolean shows(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

/*
 * Static helpers that report device and build details and hold the screen size. The screen size
 * reads as zero until some other code stores it through the setters.
 */
package com.norlatro.system;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jaredrummler.android.device.DeviceName;

import java.lang.reflect.Method;

import timber.log.Timber;

public class SystemInfo {

    private static int screenWidth;
    private static int screenHeight;


    public static String getSystemVersion() {
        return Build.VERSION.SDK;
    }

    public static String getDeviceName() {
        return getHostName(Build.DISPLAY);
    }

    public static String getModel() {
        return DeviceName.getDeviceName();
    }

    public static String getDeviceId() {
        return FirebaseInstanceId.getInstance().getToken();
    }




    /**
     * Reads the system property net.hostname by reflection on Build's non-public getString method.
     * Any failure is logged and yields the given fallback, which getDeviceName passes as
     * Build.DISPLAY; this includes a null result, whose toString throws inside the try.
     */
    private static String getHostName(String defValue) {
        try {
            Method getString = Build.class.getDeclaredMethod("getString", String.class);
            getString.setAccessible(true);
            return getString.invoke(null, "net.hostname").toString();
        } catch (Exception ex) {
            Timber.e(ex, "Error get host name");
        }
        return defValue;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        SystemInfo.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        SystemInfo.screenHeight = screenHeight;
    }

}

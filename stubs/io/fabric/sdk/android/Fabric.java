// Stand-in for Fabric (crash reporting set-up, not served by any registry): with() accepts the kits and
// starts nothing, so the application's start-up runs.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}

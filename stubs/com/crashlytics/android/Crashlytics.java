// Stand-in for Crashlytics (crash reporting kit, not served by any registry): a plain kit object for
// Fabric.with; no crash is reported anywhere.
package com.crashlytics.android;

public class Crashlytics {
}

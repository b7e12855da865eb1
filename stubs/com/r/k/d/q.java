// Stand-in for the ad switch: there is no switch server here, so it answers off until a test's
// or a run's own call of set() turns it on with an interval in seconds.
package com.r.k.d;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class q {
    private static int control;
    private static int interval;

    public static void set(int control, int interval) {
        q.control = control;
        q.interval = interval;
    }

    public static void t(Activity activity, Context context, String appId, String version) {
        Log.i("q", "switch for " + appId + " " + version + ": " + control);
    }

    public static int Control() {
        return control;
    }

    public static int endsaShow() {
        return interval;
    }
}

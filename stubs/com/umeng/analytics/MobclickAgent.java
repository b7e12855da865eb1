// Stand-in for the analytics SDK's page reports; there is no analytics server here, so it logs
// what it would report.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "page collection " + mode);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "page start " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "page end " + context.getClass().getSimpleName());
    }
}

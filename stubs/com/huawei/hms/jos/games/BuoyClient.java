// Stand-in for the HMS game buoy (the floating game menu); it only logs that it shows.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    public void showFloatWindow() {
        Log.i("BuoyClient", "buoy shows");
    }
}

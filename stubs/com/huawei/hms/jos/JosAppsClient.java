// Stand-in for the HMS JOS client; there is no JOS service here, so init only logs.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() {
        Log.i("JosAppsClient", "init");
    }
}

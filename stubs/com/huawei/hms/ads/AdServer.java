// Stand-in for the HMS ads service (no network): slots whose ID begins with "test" are filled
// with a plain placeholder ad, any other slot gets ERROR_CODE_NO_AD, as an unregistered one does.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdServer {
    public static final int ERROR_CODE_NO_AD = 3;

    private AdServer() {
    }

    public static boolean fills(String adId) {
        return adId != null && adId.startsWith("test");
    }

    /** An answer never comes inside the load call: it is posted to the main looper. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

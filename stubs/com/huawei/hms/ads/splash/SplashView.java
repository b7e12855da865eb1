// Stand-in for the HMS ads SDK's splash view: shows the slogan while loading; a filled slot shows
// a plain placeholder for DISPLAY_TIME ms, then is dismissed.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdServer;

public class SplashView extends FrameLayout {
    public static final int DISPLAY_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int sloganResId;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSloganResId(int sloganResId) {
        this.sloganResId = sloganResId;
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        if (sloganResId != 0) {
            setBackgroundResource(sloganResId);
        }
        handler.post(AdServer.fills(adId) ? () -> {
            setBackgroundColor(0xFFF9A825);
            listener.onAdLoaded();
            handler.postDelayed(listener::onAdDismissed, DISPLAY_TIME);
        } : () -> listener.onAdFailedToLoad(AdServer.ERROR_CODE_NO_AD));
    }

    /** Cancels a pending answer or dismissal. */
    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}

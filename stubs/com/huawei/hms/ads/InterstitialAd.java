// Stand-in for the HMS ads SDK's interstitial: a filled slot shows once as a plain full-screen
// placeholder dialog.
package com.huawei.hms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class InterstitialAd {
    private final Context context;
    private String adId;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        AdServer.later(AdServer.fills(adId) ? () -> {
            loaded = true;
            adListener.onAdLoaded();
        } : () -> adListener.onAdFailed(AdServer.ERROR_CODE_NO_AD));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This stub shows a plain purple dialog and fires only onAdOpened; the HMS interstitial shows
     * the creative and later reports closing.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View placeholder = new View(context);
        placeholder.setBackgroundColor(0xFF6A1B9A);
        dialog.setContentView(placeholder);
        dialog.show();
        adListener.onAdOpened();
    }
}

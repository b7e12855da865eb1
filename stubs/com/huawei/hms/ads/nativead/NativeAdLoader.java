// Stand-in for the HMS ads SDK's native ad loader: a filled slot answers with a placeholder ad,
// no fill calls nothing.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdServer;

public class NativeAdLoader {
    private final String adId;
    private final NativeAd.NativeAdLoadedListener listener;

    NativeAdLoader(String adId, NativeAd.NativeAdLoadedListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    /**
     * On no fill this stub calls nothing, whereas the HMS loader reports the failure to an ad
     * listener.
     */
    public void loadAd(AdParam adParam) {
        if (AdServer.fills(adId)) {
            AdServer.later(() -> listener.onNativeAdLoaded(new NativeAd()));
        }
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener listener;

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(adId, listener);
        }
    }
}

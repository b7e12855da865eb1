// Stand-in for the HMS ads SDK's banner: a filled slot shows a plain solid placeholder of the
// banner's size.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdServer;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private String adId;
    private BannerAdSize adSize;
    private AdListener adListener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub ignores the AdParam and only paints a green block of the set size; the HMS banner
     * loads a real creative.
     */
    public void loadAd(AdParam adParam) {
        AdServer.later(AdServer.fills(adId) ? () -> {
            float density = getResources().getDisplayMetrics().density;
            setMinimumWidth((int) (adSize.getWidth() * density));
            setMinimumHeight((int) (adSize.getHeight() * density));
            setBackgroundColor(0xFF2E7D32);
            adListener.onAdLoaded();
        } : () -> adListener.onAdFailed(AdServer.ERROR_CODE_NO_AD));
    }
}

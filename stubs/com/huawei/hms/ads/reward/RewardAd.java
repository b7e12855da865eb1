// Stand-in for the HMS ads SDK's rewarded ad: a filled slot's placeholder video shows once and
// plays to its end.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AdServer;

public class RewardAd {
    public static final int ERROR_CODE_NOT_LOADED = 1;

    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        AdServer.later(AdServer.fills(adId) ? () -> {
            loaded = true;
            listener.onRewardedLoaded();
        } : () -> listener.onRewardAdFailedToLoad(AdServer.ERROR_CODE_NO_AD));
    }

    /**
     * This stub shows nothing and fires opened, rewarded and closed at once, whereas the HMS ad
     * plays a video first.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(ERROR_CODE_NOT_LOADED);
            return;
        }
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}

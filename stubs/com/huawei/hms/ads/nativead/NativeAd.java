// Stand-in for the HMS ads SDK's native ad: a placeholder ad until destroy() releases it.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    private MediaContent mediaContent = new MediaContent();
    private VideoOperator videoOperator = new VideoOperator();

    /**
     * The title is fixed in this stub; the HMS native ad returns the loaded ad's own title.
     */
    public String getTitle() {
        return "Placeholder ad";
    }

    public String getAdSource() {
        return "Ads stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public void destroy() {
        mediaContent = null;
        videoOperator = null;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

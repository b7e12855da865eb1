// Stand-in for the HMS ads SDK's video controller of a native ad; the placeholder has no video.
package com.huawei.hms.ads;

public class VideoOperator {
    private VideoLifecycleListener listener;

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoEnd() {
        }
    }
}

// Stand-in for the HMS ads SDK's media view: shows the media content as a plain placeholder.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        setBackgroundColor(mediaContent != null ? 0xFF1565C0 : 0);
    }
}

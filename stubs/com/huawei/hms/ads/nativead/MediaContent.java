// Stand-in for the HMS ads SDK's media content of a native ad: the placeholder has no image.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}

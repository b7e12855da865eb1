// Stand-in for the HMS ads SDK's ad request; the stand-in ads need nothing from it.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}

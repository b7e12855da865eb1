// Stand-in for a signed-in HUAWEI ID account.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String openId;
    private final String displayName;
    private final boolean adult;

    public AuthHuaweiId(String openId, String displayName, boolean adult) {
        this.openId = openId;
        this.displayName = displayName;
        this.adult = adult;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isAdult() {
        return adult;
    }
}

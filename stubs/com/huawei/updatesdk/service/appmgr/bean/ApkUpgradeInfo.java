// Stand-in for the app market's upgrade info: a newer version's name and code.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private final String versionName;
    private final int versionCode;

    public ApkUpgradeInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return versionName + " (" + versionCode + ")";
    }
}

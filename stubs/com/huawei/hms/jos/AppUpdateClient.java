// Stand-in for the app market's update check: the market holds no newer version unless a test's
// or a run's own call stages one in `staged`.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int NO_UPGRADE_INFO = 3;
    public static final int HAS_UPGRADE_INFO = 7;

    public static ApkUpgradeInfo staged;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        callBack.onUpdateInfo(new Intent()
                .putExtra("status", staged == null ? NO_UPGRADE_INFO : HAS_UPGRADE_INFO)
                .putExtra("updatesdk_update_info", staged));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forced) {
        new AlertDialog.Builder(context).setMessage("New version " + info).show();
    }
}

// Stand-in for HUAWEI ID sign-in: the answer comes back to onActivityResult as an Intent whose
// extras carry the account: "openId", "displayName" and "isAdult".
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    public static final int SIGN_IN_FAILED = 2001;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String openId = data.getStringExtra("openId");
        if (openId == null) {
            return new Task<>(null, new ApiException(SIGN_IN_FAILED));
        }
        return new Task<>(new AuthHuaweiId(openId, data.getStringExtra("displayName"),
                data.getBooleanExtra("isAdult", true)), null);
    }
}

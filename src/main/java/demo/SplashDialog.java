/*
 * A full-screen, title-less black-themed dialog; showSplash sets the splash layout as its content
 * only at show time, just before showing it.
 */
package demo;

import android.app.Dialog;
import android.content.Context;

import com.yxwg.bpwdq.huawei.R;

/**
 * 游戏加载时盖在游戏上的全屏闪屏，由游戏关闭
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public void showSplash() {
        setContentView(R.layout.splash_dialog);
        show();
    }
}

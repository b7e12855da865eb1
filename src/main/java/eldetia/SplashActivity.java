/*
 * Shows a splash ad and opens MainActivity once. That happens when the ad fails to load, when it
 * is dismissed, when a 5000 ms timeout fires while the window has focus, or when the activity
 * restarts after being stopped. The hasPaused flag is shared by jump, onStop and onRestart, and it
 * decides whether navigation may happen. The pending timeout message is cleared whenever the
 * activity stops.
 */
package eldetia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.yxwg.bpwdq.huawei.R;

import demo.MainActivity;

/**
 * 华为开屏广告加载
 */
public class SplashActivity extends Activity {

    private String TAG = "SplashActivity";
    //开屏广告view
    SplashView splashView;
    //Splash 广告 id，测试资源id：testq6zq98hecj
    private static final String AD_ID = "your_ad_id";
    //广告加载超时消息
    private static final int MSG_AD_TIMEOUT = 1001;
    //广告加载默认超时时间：5000
    private static final int AD_TIMEOUT = 5000;
    private boolean hasPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_main);
        loadAd();
    }

    private void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        //设置广告接口的回调
        SplashView.SplashAdLoadListener adListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "开屏广告获取成功");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "开屏广告获取失败");
                //广告加载失败后，直接调用#jump()方法跳转到主应用界面
                jump();
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "开屏广告展示完毕");
                //广告结束后，直接调用#jump()方法跳转到主应用界面
                jump();
            }

        };

        splashView = findViewById(R.id.splash_ad_view);
        //设置广告顶部显示的标识栏图标
        splashView.setSloganResId(R.drawable.default_slogan);
        splashView.setAudioFocusType(1);
        //第一个参数指定广告位ID，第二个参数为屏幕方向
        splashView.load(AD_ID, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, adListener);

        //超时后若界面仍在前台，直接跳转到主应用界面
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);

    }

    /**
     * The handler is built during field initialisation without an explicit Looper, so it binds to
     * the thread constructing the activity.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Without window focus the timeout does nothing, and leaving then depends on an ad
            // callback or onRestart.
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    /**
     * 跳转函数
     */
    private void jump() {
        // The flag makes navigation happen at most once. For example, if the ad is dismissed at 3
        // s, jump sets the flag, and a timeout at 5 s or a later callback then does nothing.
        if (!hasPaused) {
            hasPaused = true;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        //界面停止时直接消耗掉超时消息
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Setting the flag here blocks jump while stopped, so an ad callback arriving in the
        // background does not start MainActivity.
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before calling jump, so returning from the background goes straight
        // to MainActivity.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is released on every destroy, including after jump finishes the activity.
        splashView.destroyView();
    }

}

/*
 * Loads a portrait splash ad into the layout's SplashView when the activity is created. Once the
 * ad fails to load or is dismissed, it releases the view, opens MainActivity and finishes itself.
 * A successful load only logs, so leaving depends on one of those two callbacks.
 */
package eldetia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;
import com.yxwg.bpwdq.huawei.R;

import demo.MainActivity;

/**
 * 华为开屏广告
 */
public class SplashAD extends Activity {

    private String TAG = "SplashAD";
    SplashView splashView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_main);
        ShowSplash();
    }
    public void ShowSplash(){
        // The field must be set before load, because the listener callbacks below read it to
        // release the view.
        splashView = findViewById(R.id.splash_ad_view);
        splashView.setAudioFocusType(1);

        AdParam adParam = new AdParam.Builder().build();
        splashView.load("testq6zq98hecj", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,adParam, new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "开屏广告获取成功");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(TAG, "开屏广告获取失败");
                // The view is released before navigating so it is not left holding resources after
                // this activity finishes.
                splashView.destroyView();
                startActivity(new Intent(SplashAD.this, MainActivity.class)); //切换Activity
                finish();
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "开屏广告展示完毕");
                splashView.destroyView();//释放SplashView
                startActivity(new Intent(SplashAD.this, MainActivity.class)); //切换Activity
                finish();
            }
        });

    }



}

/*
 * Hosts a game engine's view full-screen and connects it to Huawei mobile services: ID sign-in,
 * player data, play-session events, a periodic adult check, an app update check, and banner,
 * rewarded, interstitial and native ads. onCreate shows a splash, sets up analytics and the update
 * check, then initEngine builds the game view, starts sign-in and prepares the ads; a permission
 * step then leads to ad(). Sign-in flows from onActivityResult to currentPlayerInfo to Show, which
 * stores the transactionId that Hide and CheckAdult reuse. Rewarded-video outcomes go back to the
 * game through JSBridge.send_msg under "Showvideo", and lifecycle callbacks forward pause, resume
 * and destroy to the engine.
 */
package demo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.r.k.d.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yxwg.bpwdq.huawei.R;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import eldetia.game.IMarket.IPlugin;
import eldetia.game.IMarket.IPluginRuntimeProxy;
import eldetia.game.Market.GameEngine;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Static, so it can be reached without an instance; it is created and shown at the start of
     * onCreate.
     */
    public static SplashDialog mSplashDialog;
    private String TAG = "MainActivity";
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Request code for the READ_PHONE_STATE request, matched again in onRequestPermissionsResult.
     */
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Set true only as the last step of initEngine's view setup; the lifecycle callbacks check it
     * before calling into the plugin.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * Assigned in currentPlayerInfo after sign-in succeeds; null until then, which makes Show,
     * Hide and CheckAdult skip their requests.
     */
    PlayersClient m_playersClient = null;
    Player m_player = null;
    /**
     * Filled from the GAMEBEGIN reply in Show; Hide sends nothing while it is null, and CheckAdult
     * passes it on as it stands, null included.
     */
    String transactionId=null;
    /**
     * Starts as true and is only replaced by a successful CheckAdult reply.
     */
    boolean IsAdult=true;
    String BannerID="YOUR_BANNER_AD_ID";
    String VideoID="YOUR_REWARD_AD_ID";
    String InterstitialID="YOUR_INTERSTITIAL_AD_ID";
    String NativeID="YOUR_NATIVE_AD_ID";
    InterstitialAd interstitialAd;
    RewardAd rewardAd;
    /**
     * Reset at every ShowVideoAd and set only by onRewarded; the close callback reads it to tell
     * the game whether the reward was earned.
     */
    boolean end=false;
    /**
     * True only between a successful rewarded load and the next load, close or show failure.
     */
    boolean Videoed=false;
    /**
     * Set by ShowVideoAd and never cleared here, so after the first request every later load
     * success plays at once and every load failure is reported to the game.
     */
    boolean IsShowVideo=false;
    /**
     * Set only by ShowNativeAd; until then, loaded native ads are kept but not displayed.
     */
    boolean IsShowNative=false;
    BannerView bannerView;
    /**
     * Holds the newest loaded native ad; a replaced one is destroyed first, and the close button
     * destroys it and sets it back to null.
     */
    public NativeAd globalNativeAd = null;
    AppUpdateClient client;
    /**
     * Kept so onDestroy can stop the interstitial schedule and interrupt the two refresh threads.
     */
    Timer timer;
    Thread bannerThread;
    Thread adultThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before any content is set; setContentView only happens later
        // inside initEngine, so this order is required.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);
        // Set first because the analytics init and CheckUpdate below already go through this
        // static reference.
        JSBridge.mMainActivity=this;
        mSplashDialog=new SplashDialog(this);
        mSplashDialog.showSplash();

        UMConfigure.init(JSBridge.mMainActivity, "YOUR_UMENG_APPKEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        JosAppsClient appsClient = JosApps.getJosAppsClient(MainActivity.this, null);
        appsClient.init();
        CheckUpdate();

        initEngine();

        // Runs the permission request only on API 26 and above. Each branch reaches ad() exactly
        // once: directly when granted, when the rationale flag is true, or below API 26, and
        // otherwise through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 26) {
            // 启动Activity中获取权限
            if(JSBridge.mMainActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                //第一次进来shouldShowRequestPermissionRationale 返回的是false
                if(JSBridge.mMainActivity.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)){
                    Log.e(TAG, "用户彻底拒绝授予权限");
                    ad();
                }else{
                    // ad() is deferred here; onRequestPermissionsResult calls it once the user
                    // answers.
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},AR_CHECK_UPDATE);
                    Log.e(TAG, " 用户未彻底拒绝授予权限");
                }
            }

            else{
                Log.e(TAG, "已授权...");
                ad();
            }
        }
        else{
            Log.e(TAG, "版本<=8.0");
            ad();
        }
    }
    public void initEngine() {
        // The runtime proxy and options must be given to the plugin before game_plugin_init, and
        // its view can only be fetched after init.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(0x0003);
        View v = (View)mPlugin.game_plugin_get_view();
        // Inflating the layout here provides the game, banner and native containers that every
        // findViewById below depends on.
        setContentView(R.layout.activity_main);
        FrameLayout gameContainer = findViewById(R.id.game_container);
        gameContainer.addView(v);
        // Marks the engine ready only after its view is attached, so the lifecycle forwarding
        // never reaches a half-built plugin.
        isLoad = true;
        // Sign-in starts as soon as the game view is visible; its result arrives in
        // onActivityResult.
        Login();
        // Starts the 15-minute CheckAdult cycle. CheckAdult calls AdultThread() again, so the cycle
        // repeats until onDestroy interrupts it.
        AdultThread();
        Games.getBuoyClient(this).showFloatWindow();


        // 创建BannerView实例。
        bannerView = new BannerView(this);
        // 设置广告位ID。
        bannerView.setAdId(BannerID);
        // 设置广告位关联的广告尺寸。
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // The banner view is attached before its first load, which ShowBannerAd starts at the end
        // of this method.
        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerView);

        // The rewarded ad object is created once and reused; loadVideoAd preloads it so a later
        // ShowVideoAd can play straight away.
        rewardAd = new RewardAd(JSBridge.mMainActivity, VideoID);
        loadVideoAd();
        // Preloads a native ad; because IsShowNative is still false, it is stored rather than
        // displayed.
        loadNativeAd();

        // Starts the first banner load and the once-a-minute refresh chain.
        ShowBannerAd();

    }
    /**
     * Starts repeating interstitials when q.Control() is non-zero. The first one comes after 15
     * seconds, then every q.endsaShow() seconds. For example, a return of 30 shows ads at 15 s, 45
     * s, 75 s and so on. Each call makes its own Timer, so every call adds another repeating
     * schedule; onDestroy cancels the latest.
     */
    public void ad(){
        timer = new Timer();
        q.t(this,this,"YOUR_APP_ID","2028");
        // A result of zero schedules nothing; the timer is still created, so onDestroy has
        // something to cancel.
        final int adSwitch=q.Control();
        if(adSwitch!=0){
            // 15秒后开始，按开关返回的间隔（秒）循环展示插屏
            timer.schedule(new TimerTask() {
                public void run() {
                    // TimerTask runs on the Timer's background thread, so showing the ad is moved
                    // onto the UI thread.
                    JSBridge.mMainActivity.runOnUiThread(new Runnable() {  // UI thread
                        @Override
                        public void run() {
                            Log.e(TAG, "开关进入插屏");
                            Log.e(TAG, "MainThread"+q.endsaShow());
                            ShowInterstitialAd();
                        }
                    });
                }
            }, 15*1000, q.endsaShow()*1000);
        }

    }
    /**
     * Returns true only when no entry is PERMISSION_DENIED; an empty array, which Android delivers
     * when the request is interrupted, also counts as granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches call ad(), so interstitials start whatever the user chose; only the log
        // line differs.
        if (requestCode == AR_CHECK_UPDATE && hasAllPermissionsGranted(grantResults)){
            ad();
            Log.e("aaaa","监听已授权...");
        }else {
            ad();
            Log.e("aaaa","监听未授权...");
        }
    }

    /**
     * Sleeps one minute on a new thread, then posts ShowBannerAd to JSBridge.m_Handler. Because
     * ShowBannerAd calls this again, the banner reloads every minute. An interrupt during the
     * sleep, as onDestroy sends, ends the chain.
     */
    public void BannerThread() {                //广告
        //创建一个线程对象
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    Thread.sleep(60000); //延迟1分钟刷新
                    // 要执行的方法
                    JSBridge.m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            JSBridge.mMainActivity.ShowBannerAd();
                        }
                    });
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
        // Only the newest thread is kept; each run creates its successor only after sleeping, so
        // in the normal chain this holds the one currently asleep.
        bannerThread = thread;
    }
    public void ShowBannerAd(){
        //设置广告请求。
        AdParam adParam = new AdParam.Builder().build();
        // The listener is set after the load request, and each call installs a new one that
        // replaces the previous one; it only logs.
        bannerView.loadAd(adParam);

        // 监听广告状态。
        bannerView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //广告加载成功时，回调此方法
                Log.d(TAG, "Banner广告获取成功");
            }
            @Override
            public void onAdFailed(int errorCode) {
                //广告加载失败时，回调此方法。
                Log.d(TAG, "Banner广告获取失败");
            }
            @Override
            public void onAdOpened() {
                //广告打开时，回调此方法。
                Log.d(TAG, "Banner广告打开");
            }
            @Override
            public void onAdClicked() {
                //广告被点击时，回调此方法。
                Log.d(TAG, "Banner广告点击");
            }
            @Override
            public void onAdLeave() {
                //用户点击了广告，即将跳转至其它页面，离开当前应用时，回调此方法。
                Log.d(TAG, "Banner广告离开应用");
            }
            @Override
            public void onAdClosed() {
                //广告关闭时，回调此方法。
                Log.d(TAG, "Banner广告关闭");
            }
        });

            // Schedules the next refresh; this call is what keeps the one-minute chain going.
            BannerThread();
    }
    public void loadVideoAd(){
        // Cleared before the request so ShowVideoAd cannot play an ad that has already been used
        // while the new one is loading.
        Videoed=false;
        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {        //广告加载成功时，回调此方法
                Log.d(TAG, "激励广告加载成功");
                Videoed=true;
                // If the game has already asked for a video, the freshly loaded ad is shown
                // immediately through ShowVideoAd.
                if(IsShowVideo)
                    ShowVideoAd();
            }
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {  //广告加载失败时，回调此方法
                Log.d(TAG, "激励广告加载失败");
                Videoed=false;
                // The failure is reported, with a retry message, only once the game has requested
                // a video; preload failures stay silent.
                if(IsShowVideo){
                    JSONObject obj=new JSONObject();
                    try {
                        obj.put("end",false);
                        obj.put("msg","请稍后再试");
                        JSBridge.send_msg("Showvideo",obj);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });      //广告加载监听器
    }

    /**
     * If nothing is loaded, this only starts a load; for example, with Videoed false, loadVideoAd
     * runs, onRewardedLoaded sets Videoed true and calls ShowVideoAd again because IsShowVideo is
     * now true, and that call plays the ad.
     */
    public void ShowVideoAd(){
        end=false;
        IsShowVideo=true;
        if(Videoed){
            rewardAd.show(JSBridge.mMainActivity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {   //广告被关闭时，回调此方法
                    // Marks the ad as used; it is not reloaded here, so the next ShowVideoAd
                    // starts a new load.
                    Videoed=false;
                    Log.d(TAG, "激励广告被关闭");
                    // Reads the same instance's flag through the static reference, so a reward
                    // reported before the close produces end:true and any other close produces
                    // end:false.
                    if(JSBridge.mMainActivity.end){
                        JSONObject obj=new JSONObject();
                        try {
                            obj.put("end",true);
                            JSBridge.send_msg("Showvideo",obj);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        JSONObject obj=new JSONObject();
                        try {
                            obj.put("end",false);
                            obj.put("msg","广告未看完");
                            JSBridge.send_msg("Showvideo",obj);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onRewardAdFailedToShow(int errorCode) {  //广告展示失败时，回调此方法
                    // A show failure is reported to the game the same way as a load failure, with
                    // end:false.
                    Videoed=false;
                    Log.d(TAG, "激励广告展示失败");
                    JSONObject obj=new JSONObject();
                    try {
                        obj.put("end",false);
                        obj.put("msg","请稍后再试");
                        JSBridge.send_msg("Showvideo",obj);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onRewardAdOpened() {       //广告被打开时，回调此方法
                    Log.d(TAG, "激励广告被打开");
                }
                @Override
                public void onRewarded(Reward reward) {     //用户获得奖励时，回调此方法
                    Log.d(TAG, "激励广告奖励达成");
                    // Only this callback sets the flag that the close handler turns into a success
                    // result.
                    end=true;
                }
            });
        }
        else{
            loadVideoAd();
        }
    }

    public void ShowInterstitialAd(){
        // A new interstitial is built on every call and replaces the field; nothing is preloaded,
        // so each timer tick makes its own request.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(InterstitialID);

        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //广告加载成功时，回调此方法
                Log.d(TAG, "插屏广告获取成功");
                // The ad is shown from its own load callback, so it appears as soon as the load
                // completes.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
            @Override
            public void onAdFailed(int errorCode) {
                //广告加载失败时，回调此方法。
                Log.d(TAG, "插屏广告获取失败");
            }
            @Override
            public void onAdOpened() {
                //广告打开时，回调此方法。
            }
            @Override
            public void onAdClicked() {
                //广告被点击时，回调此方法。
            }
            @Override
            public void onAdLeave() {
                //广告离开时，回调此方法。
            }
            @Override
            public void onAdClosed() {
                //广告关闭时，回调此方法。
            }
            @Override
            public void onAdImpression() {
                //广告曝光时，回调此方法。
            }
        });

    }
    public void ShowNativeAd(){
        // The flag is set before loading, so the load callback displays the new ad instead of only
        // storing it.
        IsShowNative=true;
        Log.d(TAG, "ShowNativeAd");
        loadNativeAd();

    }
    public void loadNativeAd(){
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, NativeID);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            // 原生广告对象创建成功，触发此方法。
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d(TAG, "原生广告加载成功");
                // 若要重新加载，则释放旧的原生广告对象。
                if (globalNativeAd != null) {
                    globalNativeAd.destroy();
                }
                globalNativeAd = nativeAd;
                if (IsShowNative) {
                    initNativeAdView();
                }
            }
        });
        NativeAdLoader nativeAdLoader = builder.build();
        AdParam adParam = new AdParam.Builder().build();
        nativeAdLoader.loadAd(adParam);
    }

    /**
     * Called only from the load callback right after globalNativeAd is assigned, so it is non-null
     * here.
     */
    private void initNativeAdView() {
        Log.d(TAG, "initNativeAdView");
        // 获取视频播放控制器。
        VideoOperator videoOperator = globalNativeAd.getVideoOperator();
        videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // 通过Inflater获取原生广告视图对象。
        NativeView ad = (NativeView) getLayoutInflater().inflate(R.layout.native_main, null);
        // 注册原生广告视图。
        ad.setTitleView(ad.findViewById(R.id.ad_title));
        ad.setMediaView(ad.findViewById(R.id.ad_media));
        ad.setAdSourceView(ad.findViewById(R.id.ad_source));
        ad.setCallToActionView(ad.findViewById(R.id.ad_call_to_action));

        ((TextView) ad.getTitleView()).setText(globalNativeAd.getTitle()); // 设置标题。
        ad.getMediaView().setMediaContent(globalNativeAd.getMediaContent()); //设置媒体视图。
        if (globalNativeAd.getAdSource() != null) { // 在视图上设置广告来源。
            ((TextView) ad.getAdSourceView()).setText(globalNativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the layout space when the ad has no source text; the
        // call-to-action below is treated the same way.
        ad.getAdSourceView().setVisibility(globalNativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (globalNativeAd.getCallToAction() != null) { // 在视图上设置广告行动点号召。
            ((Button) ad.getCallToActionView()).setText(globalNativeAd.getCallToAction());
        }
        ad.getCallToActionView().setVisibility(globalNativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        // Binds the ad after all views are filled.
        ad.setNativeAd(globalNativeAd);

        FrameLayout nativecontainer = findViewById(R.id.native_container);
        // Clearing the container first means at most one native ad view is ever shown.
        nativecontainer.removeAllViews();
        nativecontainer.addView(ad);

        // Looked up across the whole window, so the close button is found whether it sits in the
        // activity layout or in the inflated ad view; each display installs a new listener.
        findViewById(R.id.ad_clo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d(TAG, "ad_clo  点击");
                FrameLayout nativecontainer = findViewById(R.id.native_container);
                nativecontainer.removeAllViews();
                // After this, globalNativeAd is null, so the next load callback has nothing to
                // destroy.
                globalNativeAd.destroy();
                globalNativeAd =null;
            }
        });

    }
    public void Login() {
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        // The request code is not checked in onActivityResult, which handles every returned intent
        // as a sign-in result.
        startActivityForResult(HuaweiIdAuthManager.getService(MainActivity.this, authParams).getSignInIntent(),8888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, ""+requestCode);
        // A missing intent, as when sign-in is cancelled, ends the flow here with no retry.
        if (data == null) {
            Log.d(TAG, "signIn intent is null");
            return;
        }
        // A parsed success passes the account to currentPlayerInfo; a failure is only logged.
        Task<AuthHuaweiId> authTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        authTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                JSBridge.mMainActivity.currentPlayerInfo(authHuaweiId);
                Log.d(TAG, "sign in success.");

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "parseAuthResultFromIntent failed");
            }
        });
    }


    public void currentPlayerInfo(AuthHuaweiId authHuaweiId) {
        // The client is stored before the player request, so CheckAdult can query even if
        // getCurrentPlayer later fails.
        m_playersClient = Games.getPlayersClient(this,authHuaweiId);
        m_playersClient.getCurrentPlayer()
                .addOnSuccessListener(new OnSuccessListener<Player>() {
                    @Override
                    public void onSuccess(Player player) {
                        Log.d(TAG, "getPlayerInfo Success, player info: " + player.toString());
                        m_player = player;
                        // Show is called here because the onResume call came before sign-in and
                        // returned early while no player was known.
                        JSBridge.mMainActivity.Show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        if (exception instanceof ApiException) {
                            Log.e(TAG, "getPlayerInfo failed, status: " + ((ApiException) exception).getStatusCode());
                        }
                    }
                });

    }


    /**
     * Runs every 15 minutes through AdultThread; before sign-in it only reschedules.
     */
    public void CheckAdult() {
        Log.e(TAG, "CheckAdult");
        // 未登录成功时没有客户端，跳过本次查询
        if (m_playersClient != null) {
            m_playersClient.getPlayerExtraInfo(transactionId)
                    .addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
                        @Override
                        public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                            // 判断获取的游戏用户信息是否为空
                            if (playerExtraInfo != null) {
                                Log.d(TAG, "IsRealName: " + playerExtraInfo.getIsRealName() + ", IsAdult: " + playerExtraInfo.getIsAdult() + ", PlayerId: " + playerExtraInfo.getPlayerId() + ", PlayerDuration: " + playerExtraInfo.getPlayerDuration());
                                // Only a non-null reply updates the flag; failures and empty
                                // replies keep the last value.
                                IsAdult=playerExtraInfo.getIsAdult();
                            } else {
                                Log.d(TAG, "Player extra info is empty.");
                            }
                        }
                    })
                    // 请求获取游戏用户信息失败。
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (e instanceof ApiException) {
                                Log.d(TAG, "CheckAdult rtnCode:" + ((ApiException) e).getStatusCode());
                            }
                        }
                    });
        }
        // Reschedules whether or not a query was sent, so the cycle keeps going from before
        // sign-in until onDestroy.
        AdultThread();
    }

    public void AdultThread() {
        //创建一个线程对象
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    // 900000 ms is 15 minutes; an interrupt here ends the cycle because the catch
                    // block does not reschedule.
                    Thread.sleep(900000); //延迟15分钟刷新
                    // 要执行的方法
                    JSBridge.m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            JSBridge.mMainActivity.CheckAdult();
                        }
                    });
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();
        // Only the newest thread is stored; it is the one onDestroy interrupts.
        adultThread = thread;
    }



    public void Show() {
        Log.e(TAG, "Show");
        // Both the client and the player come from sign-in; until then each resume returns here
        // without sending anything.
        if (m_playersClient == null || m_player == null) {
            return;
        }
        // A new random trace id is made for each GAMEBEGIN event.
        String traceId = UUID.randomUUID().toString();
        Log.d(TAG,"uid  "+ traceId);
        m_playersClient.submitPlayerEvent(
                m_player.getPlayerId(),
                traceId,
                "GAMEBEGIN")
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            // The reply's transactionId replaces the previous one; if parsing
                            // fails, the old value stays.
                            transactionId = resultJson.getString("transactionId");
                            Log.d(TAG, "transactionId " + transactionId);
                        }catch (JSONException e) {
                            Log.d(TAG, "parse jsonArray meet json exception");
                            return;
                        }
                        Log.d(TAG, "submitPlayerEvent traceId: " + result);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            Log.d(TAG, "GAMEBEGIN rtnCode:" + ((ApiException) e).getStatusCode());
                        }
                    }
                });

    }
    public void Hide(){
        Log.e(TAG, "Hide");
        // GAMEEND is sent only after a GAMEBEGIN reply has supplied transactionId, and that id
        // goes in the trace-id slot. For example, pause sends GAMEEND with T1, and the next
        // resume's GAMEBEGIN replaces it with T2.
        if (m_playersClient == null || m_player == null || transactionId == null) {
            return;
        }
        m_playersClient.submitPlayerEvent(
                m_player.getPlayerId(),
                transactionId,
                "GAMEEND")
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "submitPlayerEvent traceId: " + result);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            Log.d(TAG, "rtnCode:" + ((ApiException) e).getStatusCode());
                        }
                    }
                });
    }

    public void CheckUpdate() {
        // The client is stored in the field because the callback below uses it to show the dialog.
        client = JosApps.getAppUpdateClient(JSBridge.mMainActivity);
        CheckUpdateCallBack updateCallBack = new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                Log.e(TAG, "onUpdateInfo");
                if (intent != null) {
                    // Missing extras fall back to -1 or false; the local isExit hides the field of
                    // the same name inside this callback.
                    int status = intent.getIntExtra("status", -1);
                    int rtnCode = intent.getIntExtra("failcause", -1);
                    String rtnMessage = intent.getStringExtra("failreason");
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    int buttonStatus = intent.getIntExtra("buttonstatus", -1);
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    Log.e(TAG, "更新状态信息: " + status + ",返回错误码: " + rtnCode + ",是否强制更新应用: "
                            + isExit + ",更新信息: " + info);
                    // A dialog appears only when the extra really holds upgrade info; other
                    // replies are only logged.
                    if (info instanceof ApkUpgradeInfo) {
                        ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                        client.showUpdateDialog(JSBridge.mMainActivity, upgradeInfo, false);
                    }

                }
            }
            @Override
            public void onMarketInstallInfo(Intent intent) {
            }
            @Override
            public void onMarketStoreError(int i) {
            }
            @Override
            public void onUpdateStoreError(int i) {
            }
        };
        client.checkAppUpdate(JSBridge.mMainActivity, updateCallBack);
    }

    @Override
    protected void onPause() {
        // Hide runs first on every pause, ending the play session reported by Show.
        MainActivity.this.Hide();
        super.onPause();
        MobclickAgent.onPause(this);
        // The guard keeps calls off the plugin until initEngine has finished attaching its view.
        if(isLoad)
            mPlugin.game_plugin_onPause();
    }
    @Override
    protected void onResume() {
        // Runs on every resume, including the first one, where it returns early because sign-in
        // has not finished.
        MainActivity.this.Show();
        super.onResume();
        MobclickAgent.onResume(this);
        if(isLoad)
            mPlugin.game_plugin_onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is torn down only if it finished loading; the interstitial timer is then
        // cancelled and both refresh threads are interrupted.
        if(isLoad)
            mPlugin.game_plugin_onDestory();
        if(timer!=null)
            timer.cancel();
        bannerThread.interrupt();
        adultThread.interrupt();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key through unchanged, so Back keeps its default behaviour.
        return super.onKeyDown(keyCode, event);
    }

}

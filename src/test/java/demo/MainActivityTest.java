/*
 * Robolectric tests that drive MainActivity through its lifecycle and check what reaches the game
 * container, the ad containers, dialogs and tagged logs. Each test builds fresh activities through
 * start, which sets every ad slot ID before onCreate reads it and then idles the main looper so
 * posted ad answers arrive. Slot IDs beginning with "test" are filled by the AdServer class used
 * here and any other ID gets no ad, which is how a test picks success or failure. Sign-in is
 * answered by returning a built result intent for the sign-in intent the activity started, and
 * most assertions read ShadowLog entries by tag.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.r.k.d.q;
import com.yxwg.bpwdq.huawei.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Used for Robolectric's grant and deny calls and as the permissions array of a simulated
     * permission result.
     */
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    /**
     * This holds the controller from the latest start call, so lifecycle steps always act on the
     * most recent activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Static state would otherwise carry between tests: a staged upgrade left in AppUpdateClient
     * would make every later start show the update dialog.
     */
    @Before
    public void resetStandIns() {
        q.set(0, 0);
        AppUpdateClient.staged = null;
    }

    /** Builds MainActivity with every ad slot set to adId, runs it up to resumed and lets the ads answer. */
    private MainActivity start(String adId) {
        controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        // The IDs are set on the built but not yet created activity, because setup runs onCreate,
        // which uses them.
        activity.BannerID = activity.VideoID = activity.InterstitialID = activity.NativeID = adId;
        controller.setup();
        // Ad answers are posted to the main looper, so this idle delivers them before the caller
        // inspects anything.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This returns messages in logged order across everything the test has run so far, including
     * earlier activities.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The sign-in intent among those the activity started, or null. */
    private static Intent signInIntent(MainActivity activity) {
        Intent signIn = null;
        // The loop drains the whole started-activity queue and keeps the last sign-in intent, so a
        // second call for the same activity returns null.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (HuaweiIdAuthService.ACTION_SIGN_IN.equals(started.getAction())) {
                signIn = started;
            }
        }
        return signIn;
    }

    private static void signIn(MainActivity activity, Intent answer) {
        // Robolectric delivers the answer to onActivityResult with the request code used when the
        // sign-in was started, so the activity must have started one.
        shadowOf(activity).receiveResult(signInIntent(activity), Activity.RESULT_OK, answer);
    }

    /**
     * The result intent is shaped as the sign-in answer: openId, a display name of "Player " plus
     * openId, and the isAdult flag.
     */
    private static Intent account(String openId, boolean adult) {
        return new Intent().putExtra("openId", openId).putExtra("displayName", "Player " + openId).putExtra("isAdult", adult);
    }

    @Test
    public void onCreateSetsUpGameBannerSplashAndSignIn() {
        // YOUR_AD_ID does not begin with "test", so every ad slot here goes unfilled.
        MainActivity activity = start("YOUR_AD_ID");
        ViewGroup game = activity.findViewById(R.id.game_container);
        assertEquals("http://stand.alone.version/index.js", ((TextView) game.getChildAt(0)).getText().toString());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertNotNull(signInIntent(activity));
    }

    @Test
    public void lifecycleReachesEngineAndAnalytics() {
        start("YOUR_AD_ID");
        controller.pause().resume().pause().stop().destroy();
        // The first two GameEngine entries, written while starting, are skipped; stop adds no
        // entry between the second pause and destroy.
        assertEquals(List.of("pause", "resume", "pause", "destroy"), logs("GameEngine").subList(2, 6));
        // The first MobclickAgent entry is skipped, and only the first page start and page end
        // pair is checked.
        assertEquals(List.of("page start MainActivity", "page end MainActivity"), logs("MobclickAgent").subList(1, 3));
    }

    @Test
    public void signInKeepsPlayerAndTransactionForGameEnd() {
        MainActivity activity = start("YOUR_AD_ID");
        signIn(activity, account("p1", true));
        assertEquals("p1", activity.m_player.getPlayerId());
        assertNotNull(activity.transactionId);
        // PlayersClient answers an unknown transaction with an error, so this logged success
        // proves pause reused the transaction saved at sign-in.
        controller.pause();
        List<String> logs = logs("MainActivity");
        assertEquals("submitPlayerEvent traceId: {\"transactionId\": \"" + activity.transactionId + "\"}",
                logs.get(logs.size() - 1));
    }

    @Test
    public void signInWithoutAccountLeavesNoPlayer() {
        MainActivity activity = start("YOUR_AD_ID");
        // A null answer carries no account, so no players client is made.
        signIn(activity, null);
        assertNull(activity.m_playersClient);
        // A later result under request code 8888 with a display name but no openId must still not
        // create a player.
        activity.onActivityResult(8888, Activity.RESULT_OK, new Intent().putExtra("displayName", "nobody"));
        assertNull(activity.m_player);
    }

    @Test
    public void checkAdultMarksMinorAndStopsAtDestroy() throws InterruptedException {
        MainActivity activity = start("YOUR_AD_ID");
        signIn(activity, account("p2", false));
        activity.CheckAdult();
        assertFalse(activity.IsAdult);
        controller.pause().stop().destroy();
        // The join is bounded to one second, so a thread that keeps running fails the next
        // assertion instead of hanging the test.
        activity.adultThread.join(1000);
        assertFalse(activity.adultThread.isAlive());
    }

    @Test
    public void updateDialogShowsOnlyForStagedUpgrade() {
        start("YOUR_AD_ID");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Only a staged upgrade makes checkAppUpdate report HAS_UPGRADE_INFO, so only this second
        // start may show the dialog.
        AppUpdateClient.staged = new ApkUpgradeInfo("2.0", 2);
        start("YOUR_AD_ID");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void bannerLoadsIntoItsContainerUntilDestroy() throws InterruptedException {
        // The ID begins with "test", so the banner slot is filled and its success message is
        // logged.
        MainActivity activity = start("testw6vs28auh3");
        assertTrue(logs("MainActivity").contains("Banner广告获取成功"));
        controller.pause().stop().destroy();
        activity.bannerThread.join(1000);
        assertFalse(activity.bannerThread.isAlive());
    }

    @Test
    public void rewardedVideoTellsTheGame() {
        // RewardAd.show plays through inside the call, so the end message is logged without
        // idling.
        start("testx9dtjwj8hp").ShowVideoAd();
        assertTrue(logs("GameEngine").contains("script send_msg(\"Showvideo\",{\"end\":true})"));

        // This slot is unfilled, so the load fails and ShowVideoAd must report end false with a
        // message.
        MainActivity unfilled = start("YOUR_REWARD_AD_ID");
        unfilled.ShowVideoAd();
        // This runs what ShowVideoAd posted to the main looper before the log is read.
        idle();
        assertTrue(logs("GameEngine").contains("script send_msg(\"Showvideo\",{\"end\":false,\"msg\":\"请稍后再试\"})"));
    }

    @Test
    public void interstitialsFollowTheSwitchAfterEitherPermissionPath() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        q.set(1, 600);
        shadowOf(app).grantPermissions(PHONE_STATE);
        start("testb4znbuh3n2");
        // Destroyed before its first one: it adds none.
        controller.pause().stop().destroy();
        start("testb4znbuh3n2");
        // From here phone-state permission is denied, and the next two starts get a denied and
        // then a granted result for the AR_CHECK_UPDATE request.
        shadowOf(app).denyPermissions(PHONE_STATE);
        start("testb4znbuh3n2").onRequestPermissionsResult(MainActivity.AR_CHECK_UPDATE, PHONE_STATE,
                new int[]{PackageManager.PERMISSION_DENIED});
        start("testb4znbuh3n2").onRequestPermissionsResult(MainActivity.AR_CHECK_UPDATE, PHONE_STATE,
                new int[]{PackageManager.PERMISSION_GRANTED});
        q.set(0, 0);
        shadowOf(app).grantPermissions(PHONE_STATE);
        start("testb4znbuh3n2");

        // The test waits 16 s of real time, then idles so anything posted to the main looper
        // meanwhile runs before dialogs are counted.
        Thread.sleep(16000);
        idle();
        int interstitials = 0;
        // Starts also show SplashDialogs, so those are left out and only other dialogs count as
        // interstitials.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof SplashDialog)) {
                interstitials++;
            }
        }
        assertEquals(3, interstitials);
    }

    @Test
    public void nativeAdShowsOnRequestAndCloses() {
        MainActivity activity = start("testy92wnx5dki");
        ViewGroup container = activity.findViewById(R.id.native_container);
        // No native ad is shown until the game asks for one.
        assertEquals(0, container.getChildCount());
        activity.ShowNativeAd();
        idle();
        TextView title = container.findViewById(R.id.ad_title);
        // The loaded ad's title is bound into the ad_title view inside the native container.
        assertEquals(activity.globalNativeAd.getTitle(), title.getText().toString());
        // Clicking ad_clo removes the whole ad view from its container.
        activity.findViewById(R.id.ad_clo).performClick();
        assertEquals(0, container.getChildCount());
    }
}

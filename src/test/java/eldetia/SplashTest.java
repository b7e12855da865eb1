/*
 * Robolectric tests of the two splash activities, each of which must start MainActivity and finish
 * itself. The launch splash runs once straight through, checking that nothing more starts later.
 * It also runs once stopped before its posted answer can act, and must then move on only after
 * restart. The second splash must wait out the display time before moving on.
 */
package eldetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.hms.ads.splash.SplashView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import demo.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * getNextStartedActivity consumes the intent, so a later null check sees only starts made
     * after this one.
     */
    private static void assertOpensMainActivity(Activity splash) {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchSplashOpensMainActivityOnceAndAfterRestart() {
        ActivityController<SplashActivity> failed = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensMainActivity(failed.get());
        // Advancing five seconds of looper time runs any delayed work, so a second start of
        // MainActivity would appear here.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(failed.get()).getNextStartedActivity());

        // Stopped before the failure answer runs.
        ActivityController<SplashActivity> stopped = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        stopped.pause().stop();
        // While stopped, even five seconds of looper time must start nothing; the start comes only
        // on restart.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(stopped.get()).getNextStartedActivity());
        stopped.restart();
        assertOpensMainActivity(stopped.get());
    }

    @Test
    public void secondSplashOpensMainActivityWhenDismissed() {
        SplashAD splash = Robolectric.buildActivity(SplashAD.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The advance equals DISPLAY_TIME, the delay after which a filled SplashView posts its
        // dismissal.
        ShadowLooper.idleMainLooper(SplashView.DISPLAY_TIME, TimeUnit.MILLISECONDS);
        assertOpensMainActivity(splash);
    }
}

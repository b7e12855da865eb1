/*
 * Runs the app's launch path under Robolectric and prints what it produced. It builds the activity
 * named by the package's launcher intent and lets five seconds of main-looper time pass. It then
 * builds whatever activity that first one started, prints the first child of its game container,
 * and prints every activity it went on to start.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.yxwg.bpwdq.huawei.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host here, Robolectric: `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // This advances the main looper's clock, so delayed posts due within the next five seconds
        // also run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The launch activity must have started another within that time; otherwise main is null
        // and activityClass fails on it.
        Intent main = shadowOf(splash).getNextStartedActivity();
        Activity game = Robolectric.buildActivity(activityClass(main), main).setup().get();
        ViewGroup container = game.findViewById(R.id.game_container);
        System.out.println("game_container holds " + container.getChildAt(0));
        for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null; ) {
            System.out.println("started " + started);
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must carry an explicit component; asSubclass throws ClassCastException if the
        // named class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}

/*
 * Checks the app's launch path. It asks the package manager for the launch intent the manifest
 * declares and loads that component's class by reflection. It then drives the activity through
 * create, start and resume, and passes only if the activity is a Splash.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The app's start: the manifest's MAIN/LAUNCHER activity. */
    @Test
    public void launcherActivityStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity instanceof Splash);
        // A launcher that calls finish() during setup, for example to hand off to another screen,
        // fails this check.
        assertFalse(activity.isFinishing());
    }
}

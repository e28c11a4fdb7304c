/*
 * Robolectric tests of where the launcher screen sends the driver: a new install lands on
 * LoginActivity, and a saved user_name lands on Mapimpliment. Both find the launcher activity from
 * the manifest, run it, advance the main looper three seconds and read the next started intent.
 */
package com.example.admin.uber_cab_driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import java.time.Duration;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the manifest's launcher activity and returns the screen it opens after 3 s. */
    private static String landing() throws Exception {
        // Taken from the package manager, so the test follows whichever activity the manifest
        // marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.admin.uber_cab_driver");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs main-looper tasks due within the next 3 s, so a delayed start of the next screen
        // takes place here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // If nothing was started within those 3 s this is null and the next line fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("The driver lands on " + next.getComponent().getShortClassName());
        return next.getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginForANewInstall() throws Exception {
        BackendStandIn.start();
        assertEquals(LoginActivity.class.getName(), landing());
    }

    @Test
    public void splashOpensTheMapForASignedInDriver() throws Exception {
        // Saving user_name before landing() is what makes the splash pick the map over login.
        new PrefsHelper(RuntimeEnvironment.getApplication()).savePref("user_name", "annlee");
        assertEquals(Mapimpliment.class.getName(), landing());
    }
}

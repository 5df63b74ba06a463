package app.selvebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.ApiServer;

/**
 * The start (README): runs the app from its launcher activity in Robolectric against the API
 * replacement and prints each screen it reaches. Not part of the test run; asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void server() {
        // Set before the app starts, so Retrofit callbacks reach the main looper while the screens
        // are walked.
        AppTestBase.hostAsDevice();
        System.out.println("API replacement at " + ApiServer.shared().baseUrl());
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity current = Robolectric.buildActivity(app.selvebex.ui.activity.SplashActivity.class).setup().get();
        // Follows at most five screens and stops as soon as a screen starts nothing.
        for (int screen = 0; screen < 5 && current != null; screen++) {
            // Idles first, so posted work and network replies land before the screen's texts are
            // printed.
            AppTestBase.idle();
            System.out.println("== " + current.getClass().getSimpleName() + " " + AppTestBase.texts(current));
            Intent next = shadowOf(current).getNextStartedActivity();
            current = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}

/*
 * Tests AppFirebaseMessagingService by building a RemoteMessage from key/value strings, delivering
 * it to a service set up by Robolectric, and reading the posted notifications from the shadow
 * NotificationManager. A data push with id, title and message must post a notification when a user
 * is signed in, and tapping it must open NewsDetailActivity for that id. A notification-only
 * payload shows its own title and body. When nobody is signed in, nothing is posted.
 */
package app.selvebex;

import static app.selvebex.NewsTest.DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.selvebex.pushnotification.AppFirebaseMessagingService;
import app.selvebex.ui.activity.NewsDetailActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppTestBase {

    static List<Notification> push() {
        return push("id", "113", "title", "Divorce ruling", "message", "Cooling-off can be waived");
    }

    /**
     * Arguments alternate key, value, so an odd count throws ArrayIndexOutOfBoundsException. Each
     * call sets up a new service instance, and the method returns every notification posted so
     * far.
     */
    static List<Notification> push(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(b));
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushOpensThePostWhenSignedIn() {
        signIn("u-push");
        Notification n = push().get(0);
        assertEquals("Divorce ruling", shadowOf(n).getContentTitle().toString());
        // Reads the intent wrapped by the tap PendingIntent and launches it, so the test checks
        // the screen a tap would actually open.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NewsDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(113, tap.getIntExtra(DATA, 0));
        assertTrue(texts(launch(NewsDetailActivity.class, tap)).contains("Cooling-off period for mutual consent divorce can be waived"));
    }

    @Test
    public void notificationOnlyPushShowsItsOwnTexts() {
        // The "gcm.n." keys fill RemoteMessage's notification part. This payload has no "id", yet
        // the tap must still target NewsDetailActivity.
        Notification n = push("gcm.n.e", "1", "gcm.n.title", "Court holiday", "gcm.n.body", "Registry closed on Monday").get(0);
        assertEquals("Court holiday", shadowOf(n).getContentTitle().toString());
        assertEquals("Registry closed on Monday", shadowOf(n).getContentText().toString());
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushShowsNothingWhenSignedOut() {
        assertTrue(push().isEmpty());
    }
}

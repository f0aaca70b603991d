/*
 * Covers the privacy and FAQ pages, the settings screen and push handling. Each page is read back
 * from the HTML its WebView received through loadDataWithBaseURL, after waiting for that load to
 * happen. The settings test toggles the push switch by clicking its list row and checks the
 * default shared preferences. The messaging test feeds hand-built RemoteMessage bundles to the
 * service and inspects the notifications recorded by the shadow NotificationManager.
 */
package com.cylatra.MSkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.webkit.WebView;
import android.widget.ListView;

import com.cylatra.helpers.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void privacyPageShowsServerPolicy() {
        // This class has no @Before, so each test calls start() itself.
        TestSupport.start();
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(activity.getString(R.string.title_privacy), activity.getTitle().toString());
        assertTrue(shown(activity.webView).contains("We do not sell your data."));
    }

    @Test
    public void infoPageShowsServerFaq() {
        TestSupport.start();
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertTrue(shown(activity.webView).contains("How do I install a skin?"));
    }

    @Test
    public void settingsSwitchOffIsStored() {
        TestSupport.start();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_holder);
        SwitchPreference push = (SwitchPreference) fragment.findPreference("pref_enable_push_notifications");
        assertTrue(push.isChecked());
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Clicking row 0 of the preference list toggles the first preference, the push switch. The
        // change must reach the default preferences as false.
        list.performItemClick(null, 0, 0);
        TestSupport.idle();
        assertFalse(push.isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_enable_push_notifications", true));
    }

    @Test
    public void pushNotificationPostedOnlyForNotificationMessages() {
        TestSupport.start();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // A message without notification keys posts nothing.
        service.onMessageReceived(message(null, false));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(message("New skins", true));
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New skins", n.extras.getString(Notification.EXTRA_TITLE));
        // The content intent must be an activity PendingIntent that opens MainActivity.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // Without a title, the notification falls back to the app name; the newest notification is
        // the last one in the list.
        service.onMessageReceived(message(null, true));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(service.getString(R.string.app_name), all.get(all.size() - 1).extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * Builds the message from a raw bundle. The notification flag only adds the gcm.n.* keys that
     * RemoteMessage reads as its notification part; without it, only the data keys from and
     * skin_id remain.
     */
    private static RemoteMessage message(String title, boolean notification) {
        Bundle b = new Bundle();
        b.putString("from", "/topics/news");
        b.putString("skin_id", "3");
        if (notification) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.body", "Fresh skins are in");
            if (title != null) b.putString("gcm.n.title", title);
        }
        return new RemoteMessage(b);
    }

    /**
     * Returns the HTML last passed to loadDataWithBaseURL, after waiting for the page's
     * asynchronous fetch to reach the WebView.
     */
    private static String shown(WebView webView) {
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(TestSupport.idleUntil(() -> shadow.getLastLoadDataWithBaseURL() != null));
        return shadow.getLastLoadDataWithBaseURL().data;
    }
}

/*
 * Tests the daily notification service by running it exactly as the alarm from the app's start
 * would. runScheduledService is the shared path: it takes that alarm, checks that it repeats
 * daily, and starts the service with the alarm's saved intent. The quote id the service stores in
 * the default preferences links each run to the quote being checked. The tests cover the posted
 * notification and its channel, runs with notifications turned off, and a second application start
 * that must leave the alarm as it was.
 */
package sollelia.photopeshayari.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.quotes.Quote;
import app.quotes.QuoteDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyServiceTest extends Screens {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
    }

    /** Runs the service the way the daily alarm that the app's start schedules runs it. */
    private SharedPreferences runScheduledService() {
        // Relies on the alarm that the application's creation already scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // Creates the service and delivers one start with flags 0 and start id 1, as a single
        // system start would.
        Robolectric.buildService(NotifyService.class, intent).create().startCommand(0, 1);
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void dailyQuoteIsPostedOnItsChannel() {
        SharedPreferences prefs = runScheduledService();
        // The notification is looked up by the id the service posts under.
        Notification notification = shadowOf(notifications).getNotification(1243);
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertEquals(app.getString(R.string.quote_of_day), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        for (Quote quote : new QuoteDbHelper(app).getQuotes("")) {
            // Looks for the quote whose id the service stored; -1 means no id was stored.
            if (quote.id == prefs.getInt("id", -1)) {
                assertEquals(quote.text, text);
                // A later day's quote reaches the notification's intent too.
                int first = quote.id;
                // Runs the service up to 50 more times until the stored id changes, so the next
                // check sees a later quote where one comes up.
                for (int i = 0; i < 50 && prefs.getInt("id", -1) == first; i++) {
                    runScheduledService();
                }
                // The notification is read again so the latest post's content intent is used; its
                // last saved intent is the one that opens.
                Intent[] opened = shadowOf(shadowOf(notifications).getNotification(1243).contentIntent).getSavedIntents();
                assertEquals(prefs.getInt("id", -1), opened[opened.length - 1].getIntExtra("id", -1));
                return;
            }
        }
        // Reached only when the stored id matches no quote, including when nothing was stored.
        throw new AssertionError("stored id is no quote");
    }

    @Test
    public void withNotificationsOffOnlyTheIdIsStored() {
        // commit writes at once, so the service already sees notifications turned off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefNotif", false).commit();
        SharedPreferences prefs = runScheduledService();
        // A positive id shows that a quote was still picked and stored.
        assertTrue(prefs.getInt("id", -1) > 0);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aSecondStartKeepsTheDailyAlarm() throws InterruptedException {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        long firstTrigger = alarms.peekNextScheduledAlarm().triggerAtTime;
        // The pause gives any new schedule a later trigger time, so a replaced alarm would show as
        // a different time.
        Thread.sleep(20);
        app.onCreate();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // One alarm with the first trigger time means the second start kept the alarm rather than
        // adding or moving one.
        assertEquals(firstTrigger, alarms.peekNextScheduledAlarm().triggerAtTime);
    }
}

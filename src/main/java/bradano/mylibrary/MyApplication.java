/*
 * Process-wide setup: loads the native library, starts the Mobile Ads SDK, attaches the app-open
 * ad manager and makes sure a daily repeating alarm starts NotifyService.
 */
package bradano.mylibrary;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

import sollelia.photopeshayari.bradano.NotifyService;

public class MyApplication extends Application {
    static {
        System.loadLibrary("mylibrary");
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new InitCallback());
        // No reference is kept; the constructor registers the manager with this application and
        // the process lifecycle.
        new AppOpenManager(this);
        // The quote of the day: NotifyService runs once a day, scheduled only when not set already.
        Intent notify = new Intent(this, NotifyService.class).putExtra("sollelia.photopeshayari.bradano.INTENT_NOTIFY", true);
        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists; the
        // first run comes one day from now.
        if (PendingIntent.getService(this, 0, notify, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE) == null) {
            ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
                    PendingIntent.getService(this, 0, notify, PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public native String stringFromJNILinkPath();
}

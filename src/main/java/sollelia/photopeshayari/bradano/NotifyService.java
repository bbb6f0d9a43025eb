package sollelia.photopeshayari.bradano;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import app.quotes.Quote;

import app.quotes.QuoteDbHelper;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Started service that picks a random stored quote and saves its id. If notifications are enabled
 * it also posts a notification that opens HomeActivity. It stops itself after each notify request.
 */
public class NotifyService extends Service {
	/*** Called by the system when the service is first created */
	@Override
	public final void onCreate() {
	}

	/*** Allows a mechanism for clients to communicate with the service */
	public final NotifyBinder binder= new NotifyBinder();
	@Override
	public final IBinder onBind(Intent intent) {
	    return binder;
	}

	public final class NotifyBinder extends Binder {}

	public Quote currentQuote;
	public final ArrayList<Quote> quotes= new ArrayList<>();

	// invoked for every startService call
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {

		// Only intents carrying this extra do any work. Any other start goes straight to the
		// return without stopping the service.
		if (intent.getBooleanExtra("sollelia.photopeshayari.bradano.INTENT_NOTIFY", false)) {

			QuoteDbHelper dbHelper= new QuoteDbHelper(NotifyService.this);

			Iterator iterator= dbHelper.getQuotes("").iterator();
			while (iterator.hasNext()) {
				quotes.add((Quote) iterator.next());
			}

			Random random= new Random();
			// Needs at least one quote, because Random.nextInt(0) throws IllegalArgumentException.
			// With 5 quotes the index is 0 to 4.
			currentQuote= quotes.get(random.nextInt(quotes.size()));

            SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor= sharedPreferences.edit();
            // The id is saved before the notification setting is checked, so it is stored even
            // when notifications are off.
            editor.putInt("id", currentQuote.id);
            // commit writes synchronously, so the id is saved before the service stops.
            editor.commit();

            // Notifications count as on when "prefNotif" has never been set.
            if (sharedPreferences.getBoolean("prefNotif", true)) {

                String text= getResources().getString(R.string.quote_of_day);

                // Android 8 drops a notification whose channel does not exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                            new NotificationChannel("quote_of_day", text, NotificationManager.IMPORTANCE_DEFAULT));
                }
                NotificationCompat.Builder mBuilder= new NotificationCompat.Builder(this, "quote_of_day");
                mBuilder.setSmallIcon(R.drawable.icon128);
                mBuilder.setContentTitle(text);
                mBuilder.setContentText(currentQuote.text);
                mBuilder.setAutoCancel(true);

                Intent resultIntent= new Intent(getApplicationContext(), HomeActivity.class);
                resultIntent.putExtra("id", currentQuote.id);
                resultIntent.putExtra("mode", "qteday");

                // The stack will contain an artificial back stack
                // for the started Activity to ensure that navigating backward from
                // the Activity leads out of our application to the Home screen.
                ArrayList<Intent> stackIntents= new ArrayList<>();
                ComponentName parentComponent= new ComponentName(this, HomeActivity.class);
                // The insert index stays 0, so each parent found later goes in front of the
                // earlier ones. This gives root-first order.
                int insertIndex= stackIntents.size();
                // Adds the back stack for the Intent (but not the Intent itself)
                try {
                    while (true) {
                        // Walks up the declared parent chain until no parent is returned.
                        Intent parentIntent= NavUtils.getParentActivityIntent(this, parentComponent);
                        if (parentIntent == null) {
                            break;
                        }
                        stackIntents.add(insertIndex, parentIntent);
                        parentComponent= parentIntent.getComponent();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    throw new IllegalArgumentException(e);
                }
                // Adds the Intent that starts the Activity to the top of the stack
                stackIntents.add(resultIntent);
                // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is
                // added there; FLAG_UPDATE_CURRENT puts each day's quote id in the pending intent.
                int pendingFlags= (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
                if (stackIntents.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                }
                Intent[] intents= stackIntents.toArray(new Intent[0]);
                // Only the bottom intent gets the task flags. The intent is copied, so the array
                // entry is replaced and the listed intent is left unchanged.
                intents[0]= new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                PendingIntent pIntent= PendingIntent.getActivities(this, 0, intents, pendingFlags, null);
                mBuilder.setContentIntent(pIntent);

                NotificationManager mNotificationManager=
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                MediaPlayer mp;

                // If the sound fails to play, the error is printed and the notification is still
                // posted.
                try {
                    mp= MediaPlayer.create(this, R.raw.sound);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mNotificationManager.notify(1243, mBuilder.build());
            }

			this.stopSelf();
		}
		// The system does not restart the service if it is killed before finishing.
		return Service.START_NOT_STICKY;
	}
}

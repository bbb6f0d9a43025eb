// Stand-in for an ad SDK mediation internal: a thread that delivers one message.
package ads.mediation;

import android.util.Log;

/**
 * Writes its message to the Android log off the calling thread.
 */
public final class CallbackThread extends Thread {

    public final String message;

    public CallbackThread(final String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        Log.i("Ads", message);
    }
}

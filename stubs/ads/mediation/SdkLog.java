// Stand-in for an ad SDK mediation internal: the SDK's log.
package ads.mediation;

import android.util.Log;

/**
 * Writes the SDK's errors to the Android log.
 */
public final class SdkLog {

    private SdkLog() {
    }

    public static void logError(final String message, final Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}

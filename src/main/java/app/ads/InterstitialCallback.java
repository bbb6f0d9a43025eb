package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached to each InterstitialAd as it loads; clears the static ad on show and counts completed
 * views.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        AdBaseActivity.interstitialAd = null;
        Log.e("Ads", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("Ads", "The ad was dismissed.");
        // Counted only on dismissal, so an ad that fails to show is never counted.
        AdBaseActivity.adShownCount += 1;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("Ads", "The ad failed to show.");
    }
}

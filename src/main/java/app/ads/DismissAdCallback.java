package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DismissAdCallback extends FullScreenContentCallback {
    public final AdBaseActivity.NextScreenRunnable owner;

    public DismissAdCallback(AdBaseActivity.NextScreenRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("Ad", "The ad was dismissed.");
        // The static dismiss counter restarts at 0 on every dismissal.
        AdBaseActivity.dismissCount = 0;
        try {
            // Once the index reaches the last position of the priority text, e.g. length 3 with
            // index 2, it becomes -2. Any exception, such as a missing config, is ignored so
            // continuation still runs.
            if (AdBaseActivity.appConfig.getAds_priority_text().length() == AdBaseActivity.adPriorityIndex + 1) {
                AdBaseActivity.adPriorityIndex = -2;
            }
        } catch(Exception ignored) {}
        AdBaseActivity.continueAfterAd(owner.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("Ad", "The ad failed to show.");
        // The ad cannot be shown again, so a fresh one is loaded in its place.
        AdBaseActivity.interstitialAd = null;
        AdBaseActivity.continueAfterAd(owner.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        AdBaseActivity.interstitialAd = null;
        Log.e("Ad", "The ad was shown.");
    }
}

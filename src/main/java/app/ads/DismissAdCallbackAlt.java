/*
 * Handles the full-screen events of an Ad Manager interstitial shown before moving on from the
 * owner's activity. Dismissal and failure both continue through AdBaseActivity.continueAfterAd,
 * and showing clears the stored ad so it is not shown twice.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DismissAdCallbackAlt extends FullScreenContentCallback {
    public final AdBaseActivity.AfterAdRunnable owner;

    public DismissAdCallbackAlt(AdBaseActivity.AfterAdRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdBaseActivity.dismissCount = 0;
        try {
            // When the priority index points at the last character, the index is set to -2; with a
            // three-character text and index 2, 3 equals 2 plus 1.
            if (AdBaseActivity.appConfig.getAds_priority_text().length() == AdBaseActivity.adPriorityIndex + 1) {
                // Any exception in this check, such as from a null appConfig, is ignored so the
                // flow still continues.
                AdBaseActivity.adPriorityIndex = -2;
            }
        } catch(Exception ignored) {}
        AdBaseActivity.continueAfterAd(owner.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad cannot be shown again, so a fresh one is loaded in its place.
        AdBaseActivity.adManagerInterstitialAd = null;
        AdBaseActivity.continueAfterAd(owner.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only the reference is cleared here; continuing happens on dismiss or failure.
        AdBaseActivity.adManagerInterstitialAd = null;
    }
}

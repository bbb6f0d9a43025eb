/*
 * Receives the result of an interstitial load and stores it in the static
 * AdBaseActivity.interstitialAd field, which holds null after a failed load.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Called when an ad is loaded.
        Log.e("Ads", "onAdLoaded");
        AdBaseActivity.interstitialAd = ad;
        // Attaches the InterstitialCallback before the ad can be shown, so showing it clears the
        // static reference and dismissing it raises adShownCount.
        ad.setFullScreenContentCallback(new InterstitialCallback());
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.e("Ads", loadAdError.getMessage());
        AdBaseActivity.interstitialAd = null;
    }
}

/*
 * Receives the result of an Ad Manager interstitial load and stores it in the static
 * AdBaseActivity.adManagerInterstitialAd field, which holds null after a failed load.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class AdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(AdManagerInterstitialAd ad) {
        // Called when an ad is loaded.
        Log.e("Ads", "onAdLoaded");
        AdBaseActivity.adManagerInterstitialAd = ad;
        // Attaches the AdManagerCallback before the ad can be shown, so showing it clears the
        // static reference and dismissing it raises adShownCount.
        ad.setFullScreenContentCallback(new AdManagerCallback());
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.e("Ads", loadAdError.getMessage());
        AdBaseActivity.adManagerInterstitialAd = null;
    }
}

// Stand-in for the ad SDK's com.google.android.gms.ads.interstitial.InterstitialAd: an ad service, not rebuilt.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. load answers on the main looper: loaded for a non-empty ad unit id, failed for
 * an empty one. show reports shown, then dismissed, to the attached callback.
 */
public class InterstitialAd {

    private FullScreenContentCallback callback;

    protected InterstitialAd() {
    }

    public static void load(final Context context, final String adUnitId, final AdRequest adRequest, final InterstitialAdLoadCallback loadCallback) {
        // No network request is made here, while the real SDK can still fail a valid id, for
        // example with no fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("The ad unit id is empty."));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(final FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(final Activity activity) {
        final FullScreenContentCallback shown = callback;
        // Nothing is drawn here and dismissal follows at once, while the real ad stays up until
        // the user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}

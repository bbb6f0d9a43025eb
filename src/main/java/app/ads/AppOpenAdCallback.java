/*
 * Keeps an AppOpenManager's state in step with its app-open ad. After a dismiss it drops the used
 * ad, clears the shared isShowingAd flag and asks the manager for the next ad. A failed show
 * leaves everything unchanged.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import bradano.mylibrary.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The used ad is cleared before loadAd runs, so the next request starts with no old ad
        // held.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Stays true until a dismiss; a failure after showing does not reset it.
        AppOpenManager.isShowingAd = true;
    }
}

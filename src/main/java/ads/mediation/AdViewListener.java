/*
 * Forwards an AdView's load outcome to its AdViewManager, tagged with the label given at
 * construction. A failed load is turned into a message by AdViewManager.errorMessage and passed to
 * notifyFailed. A successful load passes the view, ad unit id and label to notifyLoaded.
 */
package ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdViewListener extends AdListener {

    public final AdViewManager viewManager;
    public final String adUnitId;
    public final AdView adView;
    public final String adLabel;

    public AdViewListener(final AdViewManager viewManager, final String adUnitId, final AdView adView, final String adLabel) {
        super();
        this.viewManager = viewManager;
        this.adUnitId = adUnitId;
        this.adView = adView;
        this.adLabel = adLabel;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        final String message = AdViewManager.errorMessage(loadAdError);
        this.viewManager.notifyFailed(message, this.adLabel);
    }

    @Override
    public final void onAdLoaded() {
        final AdView adView = this.adView;
        final String adLabel = this.adLabel;
        // Only the success path hands over the view and ad unit id; a failure carries just the
        // message and label.
        this.viewManager.notifyLoaded(adView, this.adUnitId, adLabel);
    }
}

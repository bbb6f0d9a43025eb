// Stand-in for an ad SDK mediation internal: the manager that banner load results go to.
package ads.mediation;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Receives banner load results, each tagged with the label of the ad that finished.
 */
public abstract class AdViewManager {

    public static String errorMessage(final LoadAdError loadAdError) {
        return loadAdError.getMessage();
    }

    public abstract void notifyFailed(String message, String adLabel);

    public abstract void notifyLoaded(AdView adView, String adUnitId, String adLabel);
}

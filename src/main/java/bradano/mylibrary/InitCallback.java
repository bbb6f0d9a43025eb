/*
 * Completion listener that MyApplication passes to MobileAds.initialize; it ignores the status it
 * receives.
 */
package bradano.mylibrary;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}

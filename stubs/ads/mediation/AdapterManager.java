// Stand-in for an ad SDK mediation internal: the owner of the mediation adapters and their context.
package ads.mediation;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the current context weakly and the application context as the fallback.
 */
public final class AdapterManager {

    public final WeakReference<Context> contextRef;
    public final Context appContext;

    public AdapterManager(final Context context) {
        this.contextRef = new WeakReference<>(context);
        this.appContext = context.getApplicationContext();
    }
}

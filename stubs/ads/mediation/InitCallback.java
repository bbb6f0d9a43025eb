// Stand-in for an ad SDK mediation internal: prepares an adapter for a context.
package ads.mediation;

import android.content.Context;

/**
 * Enables or disables an adapter and gives it the context.
 */
public interface InitCallback {

    void initialize(boolean enabled, Context context, RequestOptions requestOptions) throws AdapterLoadException;
}

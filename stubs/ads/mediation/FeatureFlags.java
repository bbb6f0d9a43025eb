// Stand-in for an ad SDK mediation internal: the SDK's feature flags.
package ads.mediation;

import java.util.concurrent.atomic.AtomicReference;

/**
 * flag turns impression reporting on; it starts off.
 */
public final class FeatureFlags {

    public static final AtomicReference<Boolean> flag = new AtomicReference<>(Boolean.FALSE);

    private FeatureFlags() {
    }
}

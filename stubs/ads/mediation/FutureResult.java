// Stand-in for an ad SDK mediation internal: the SDK's future.
package ads.mediation;

import java.util.concurrent.FutureTask;

/**
 * A future that is complete from the start and gives value.
 */
public final class FutureResult extends FutureTask<Object> {

    public FutureResult(final Object value) {
        super(() -> value);
        run();
    }
}

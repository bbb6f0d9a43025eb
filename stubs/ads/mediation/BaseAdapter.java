// Stand-in for an ad SDK mediation internal: the base of mediation adapters.
package ads.mediation;

import android.content.Context;

import java.util.List;

import wrapping.ObjectWrapper;

/**
 * A mediation adapter. One that does not override initialize cannot be initialized: the base
 * throws.
 */
public class BaseAdapter {

    public void initialize(final ObjectWrapper<Context> context, final RemoteInitListener listener, final List extras) {
        throw new UnsupportedOperationException("initialize");
    }

    public void updateContext(final ObjectWrapper<Context> context) {
    }
}

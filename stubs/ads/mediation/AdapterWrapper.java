// Stand-in for an ad SDK mediation internal: one mediation adapter and whether it is enabled.
package ads.mediation;

/**
 * Wraps a mediation adapter.
 */
public final class AdapterWrapper {

    public final BaseAdapter adapter;
    public boolean enabled;

    public AdapterWrapper(final BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}

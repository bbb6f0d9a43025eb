// Stand-in for an ad SDK mediation internal: the adapter that an InitCallback prepares.
package ads.mediation;

/**
 * Names the adapter to prepare.
 */
public final class InitConfig {

    public final AdapterWrapper adapter;

    public InitConfig(final AdapterWrapper adapter) {
        this.adapter = adapter;
    }
}

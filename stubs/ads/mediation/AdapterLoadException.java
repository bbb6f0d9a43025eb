// Stand-in for an ad SDK mediation internal: an adapter could not be prepared to load.
package ads.mediation;

/**
 * Carries the adapter's own Throwable as its cause.
 */
public final class AdapterLoadException extends Exception {

    public AdapterLoadException(final Throwable cause) {
        super(cause);
    }
}

// Stand-in for an ad SDK mediation internal: an adapter failed while being initialized.
package ads.mediation;

/**
 * Wraps whatever an adapter threw while being initialized.
 */
public final class AdapterInitException extends Exception {

    public AdapterInitException(final Throwable cause) {
        super(cause);
    }
}

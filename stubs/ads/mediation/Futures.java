// Stand-in for an ad SDK mediation internal: makes futures.
package ads.mediation;

/**
 * Makes completed futures.
 */
public final class Futures {

    private Futures() {
    }

    public static FutureResult immediate(final Object value) {
        return new FutureResult(value);
    }
}

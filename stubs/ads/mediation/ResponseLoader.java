// Stand-in for an ad SDK mediation internal: loads a response and knows its source.
package ads.mediation;

/**
 * Keeps the bytes a response is read for.
 */
public final class ResponseLoader {

    public final byte[] source;

    public ResponseLoader(final byte[] source) {
        this.source = source;
    }
}

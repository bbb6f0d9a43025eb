// Stand-in for an ad SDK mediation internal: a response read as text, with its source.
package ads.mediation;

import support.ByteSource;

/**
 * A response's text together with the source it was read for.
 */
public final class ReaderWrapper {

    public final ByteSource source;
    public final String text;

    public ReaderWrapper(final ByteSource source, final String text) {
        this.source = source;
        this.text = text;
    }
}

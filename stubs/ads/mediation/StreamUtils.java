// Stand-in for an ad SDK mediation internal: stream helpers.
package ads.mediation;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads streams.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Reads the reader to its end and closes it.
     */
    public static String read(final Reader reader) throws IOException {
        final StringBuilder text = new StringBuilder();
        final char[] buffer = new char[4096];
        try (Reader in = reader) {
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }
}

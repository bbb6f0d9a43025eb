// Stand-in for an ad SDK mediation internal: turns a value into a future result.
package ads.mediation;

import java.io.IOException;

/**
 * Turns its input into a FutureResult.
 */
public interface Transformer {

    FutureResult transform(Object param) throws ParseException, IOException;
}

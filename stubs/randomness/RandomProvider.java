// Stand-in for a randomness library's provider of Random instances.
package randomness;

import java.util.Random;

/**
 * Gives the Random to use.
 */
public abstract class RandomProvider {

    public abstract Random createRandom();
}

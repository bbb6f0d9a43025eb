package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import checks.Preconditions;

import randomness.RandomProvider;

/**
 * Returns the calling thread's ThreadLocalRandom; use it only on the thread that obtained it.
 */
public final class ThreadLocalRandomSource extends RandomProvider {
    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkNotNull("current()", current);
        return current;
    }
}

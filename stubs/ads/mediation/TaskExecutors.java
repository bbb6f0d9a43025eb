// Stand-in for an ad SDK mediation internal: the SDK's executors.
package ads.mediation;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * background runs work off the calling thread.
 */
public final class TaskExecutors {

    public static final Executor background = Executors.newCachedThreadPool();

    private TaskExecutors() {
    }
}

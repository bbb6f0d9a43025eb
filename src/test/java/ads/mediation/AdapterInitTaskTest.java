/*
 * Checks that AdapterInitTask, run directly on the test thread, reports an adapter lacking its own
 * initialize() through the listener's onFailed, with a message that names the adapter class.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterInitTaskTest {

    /** An adapter without its own initialize() is reported to the listener as failed. */
    @Test
    public void failingAdapterIsReported() {
        // A one-element array lets the anonymous listener store the message for the assertion.
        final String[] failure = new String[1];
        InitListenerStub listener = new InitListenerStub() {
            @Override
            public void onSucceeded() {
            }

            @Override
            public void onFailed(String message) {
                failure[0] = message;
            }
        };
        String name = AdapterStub.class.getName();
        // Robolectric supplies the Application that AdapterManager is given.
        new AdapterInitTask(new AdapterManager(RuntimeEnvironment.getApplication()),
                new AdapterWrapper(new AdapterStub()), listener, new ArrayList(), name).run();

        assertEquals("Failed to initialize adapter. " + name + " does not implement the initialize() method.", failure[0]);
    }
}

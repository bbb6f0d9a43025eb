/*
 * Runs before each test's application is created. By reflection it replaces
 * ProcessLifecycleOwner's registry, zeroes its counters and marks pause and stop as already sent,
 * which is the state of a process with no started activity. It also clears LifecycleDispatcher's
 * flag so the dispatcher sets itself up again for the new application.
 */
package sollelia.photopeshayari.bradano;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: Robolectric gives each test a new application but keeps androidx's statics.
 * Before the application is created, the process lifecycle is set back to what a new process has.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // A new registry starts over at INITIALIZED, so the process lifecycle moves through its
        // events again for the new application.
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // The class is loaded through the owner's class loader, so the flag cleared is the one the
        // test's code sees.
        ReflectionHelpers.<AtomicBoolean>getStaticField(
                ReflectionHelpers.loadClass(owner.getClass().getClassLoader(), "androidx.lifecycle.LifecycleDispatcher"), "sInitialized").set(false);
    }
}

/*
 * Prepares a device-like host for the screen tests and moves between activities for them. host
 * gives every sound media info, calls device for the storage root and the providers, then empties
 * the creations folder. build records each controller in opened and idles the main looper. next
 * pulls the wanted intent from what an activity started, and open clicks a view first.
 * closeScreens later destroys every recorded screen.
 */
package sollelia.photopeshayari.bradano;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for the screen tests: sounds that play; one storage root, as on a device, that
 * stays the same from test to test as FileProvider's cached roots do, emptied of creations before
 * each; the manifest's providers; and the screens a test opened closed after it, so a later
 * night-mode change finds none.
 */
public abstract class Screens {
    /**
     * Static, so every test's screens go into one list; build adds to it and closeScreens empties
     * it after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static Path storage;

    @Before
    public void host() throws Exception {
        // Robolectric's media player needs info for each data source; every source gets 100 ms of
        // length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        device();
        // Read only after device, because the Downloads folder lies under the root set there;
        // listFiles gives null while the folder does not exist yet.
        File[] creations = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Quotes Maker").listFiles();
        for (File creation : creations == null ? new File[0] : creations) {
            creation.delete();
        }
    }

    /** The storage root, then the providers that the manifest declares, as a device has both before the first activity. */
    public static void device() throws Exception {
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Created with the manifest's ProviderInfo so that each provider answers under its
            // declared authority, which the share link in the tests relies on.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    static void idle() {
        // Runs the main-looper tasks that are due now, without moving the clock; timed waits need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and shows the activity that intent starts. */
    static <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup takes the activity to resumed and visible; idle then runs whatever that posted.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        idle();
        return screen.get();
    }

    static HomeActivity home() {
        return build(HomeActivity.class, null);
    }

    /** The next activity of the given class that {@code from} started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Each call takes one intent off the queue, so intents for other classes or with no
            // component, such as a chooser, are dropped; running out fails the assertion.
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(type.getName() + " was not started", intent);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()));
        return build(type, intent);
    }

    /** Clicks the view and opens the activity of the given class that the click started. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        idle();
        return next(from, type);
    }
}

/*
 * Starts the app from its launcher activity under Robolectric, with a local HTTP server serving
 * config files from a stub folder. Each permission request the launcher makes is granted and
 * answered as the system would. The test then waits for AdBaseActivity.appConfig to be filled and
 * lets delayed main-thread work run. Finally it builds the activity the launcher started and
 * prints its visible texts, plus those of any dialog still showing. The system property and the
 * static appConfig are the state shared with the app, so the property must be set before any
 * activity is built.
 */
package sollelia.photopeshayari.bradano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdBaseActivity;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the app under Robolectric, its host here, against the config server's
 * stand-in. It launches the manifest's launcher, grants the permissions it asks for as a user
 * would, lets the splash pass and prints the screen it reaches with the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends Screens {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back from the
        // server's address.
        HttpServer server = ConfigServer.start(new File("stubs/configserver/files"), 0);
        System.setProperty("quotes.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest's launch intent, so the test follows whatever
        // the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = build(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        ShadowActivity.IntentForResult request;
        // Each permission request shows up as a started-for-result activity, and answering one can
        // lead to another, so the loop runs until none is left.
        while ((request = shadowOf(launcher).getNextStartedActivityForResult()) != null) {
            String[] permissions = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(permissions);
            // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
            // every permission is reported granted.
            launcher.onRequestPermissionsResult(request.requestCode, permissions, new int[permissions.length]);
        }
        // Polls up to 300 times, 10 ms apart (about 3 seconds), sleeping so the server can answer
        // and idling so main-thread work posted for the answer runs; if the config never arrives
        // the test goes on anyway.
        for (int i = 0; i < 300 && AdBaseActivity.appConfig == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Advances the main looper's clock by 4.5 seconds, so tasks posted with delays up to that
        // run, including whatever moves on past the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        Intent reached = shadowOf(launcher).getNextStartedActivity();
        Activity screen = build(Class.forName(reached.getComponent().getClassName()).asSubclass(Activity.class), reached);
        // The pause and idle let work queued by the new screen's creation finish before its texts
        // are read.
        Thread.sleep(200);
        idle();

        System.out.println("Reached: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        // The latest dialog can be an older one, so it is printed only while it still shows.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Dialog:");
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        server.stop(0);
    }

    /**
     * Walks the view tree depth first, skipping a whole subtree once a view is not VISIBLE and
     * printing only non-empty texts, indented two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Drives the app's launcher and screens under Robolectric against a local HTTP server that serves
 * config.json and media.json from a temp folder, so each test can change the config and check what
 * the ad code does. serve writes the config, and start relaunches the app and opens the screen the
 * launcher leads to. Helpers read Robolectric's queue of started activities to check which screens
 * and links were opened. reset and closeScreens clear AdBaseActivity's statics and destroy every
 * opened screen between tests.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bradano.mylibrary.AppOpenManager;
import bradano.mylibrary.MyAppAdAsctivity;
import bradano.mylibrary.MyIntAdActivity;
import bradano.mylibrary.QrkaIntAdActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import sollelia.photopeshayari.bradano.HomeActivity;
import sollelia.photopeshayari.bradano.NarsangData.NarsangExit;
import sollelia.photopeshayari.bradano.NarsangData.NarsangOpen;
import sollelia.photopeshayari.bradano.NarsangData.NarsangPolicy;
import sollelia.photopeshayari.bradano.NarsangData.NarsangScreen;
import sollelia.photopeshayari.bradano.QuotesActivity;
import sollelia.photopeshayari.bradano.R;
import sollelia.photopeshayari.bradano.Screens;

/** The remote config and the ads, from the launcher on, against the config server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The lenient JsonParser accepts single quotes and bare keys; {base} comes back as the
     * server's address, as the link assertions expect.
     */
    private static final String APP = "{application_name:'Test App',icon_link:'{base}icon.png',banner_link:'',"
            + "shortdescription:'',actiontext:'Get',application_link:'{base}app.html'}";
    /**
     * Shared by all tests: the folder the server reads, the server, its base URL, and every opened
     * screen so it can be closed.
     */
    private static File dir;
    private static HttpServer server;
    private static String base;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        dir = Files.createTempDirectory("configserver").toFile();
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = ConfigServer.start(dir, 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The tests point the app at this server through this property; the server-down test
        // changes it so the fetch fails.
        System.setProperty("quotes.config.url", base);
        // media.json is the same for every test, so it is written once here.
        write("media.json", "{\"data\":{\"gif\":[\"{base}ad.gif\"],\"portrait\":[\"{base}portrait.png\"]}}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("quotes.config.url");
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Each screen goes through pause, stop and destroy before the statics are cleared.
            screen.pause().stop().destroy();
        }
        screens.clear();
        reset();
    }

    @Before
    public void device() throws Exception {
        Screens.device();
    }

    @Before
    public void reset() {
        // AdBaseActivity's statics outlive a test, so each test starts with no config, no ads and
        // the rotation at its start.
        AdBaseActivity.appConfig = null;
        AdBaseActivity.mediaData = null;
        AdBaseActivity.interstitialAd = null;
        AdBaseActivity.adManagerInterstitialAd = null;
        AdBaseActivity.adPriorityIndex = -1;
        AdBaseActivity.current = null;
        // Every media source gets a MediaInfo so players the screens create can prepare, and the
        // image permission is granted up front.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /** Builds, shows and keeps for closing the activity that intent starts. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its onCreate fetches and
        // its onResume makes it current.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void write(String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a config with ads off, no apps, version 31 and no dialog, but for the given key/value changes. */
    private static void serve(String... changes) throws Exception {
        // changes are key/value pairs whose values are JSON, so a string needs its own quotes:
        // serve("app_version", "'33'") sets the version to the string 33.
        JsonObject config = new JsonParser().parse("{status:true,adsstatus:false,showdialog:'no',is_applink:'no',"
                + "redirect_app_link:'',app_version:'31',ads_priority_text:'12',interstitial_id:'test-int',"
                + "admanager_interstitial_id:'test-am',banner_id:'test-banner',open_ad_ids:['test-open'],"
                + "fallback_open_ad_ids:[],primary_link:'',secondary_link:'{base}web.html',fallback_link:'',"
                + "ad_key:'',data:[]}").getAsJsonObject();
        for (int i = 0; i < changes.length; i += 2) {
            config.add(changes[i], new JsonParser().parse(changes[i + 1]));
        }
        write("config.json", config.toString());
    }

    private static void idle() {
        // Runs what is posted to the main looper, where Retrofit delivers its callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 10 ms, about five seconds, since the HTTP answer arrives on another
        // thread and reaches the statics only once the main looper runs it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intent of the newest started activity of that class; forgets all started ones. */
    private static Intent started(Class<?> type) {
        Intent found = null;
        // getNextStartedActivity gives the newest first, so the first match is the newest; the
        // loop keeps draining so later checks see only new starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found = i;
            }
        }
        assertNotNull(type.getName() + " was not started", found);
        return found;
    }

    /** All started activities' intents, oldest first; forgets them. */
    private static List<Intent> startedInOrder() {
        List<Intent> order = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Inserting each at the front turns the newest-first queue into oldest-first.
            order.add(0, i);
        }
        return order;
    }

    /** The link the newest started activity views; forgets all started ones. */
    private static String viewed() {
        // The newest intent's data is the link; the remaining intents are discarded.
        String link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return link;
    }

    /** Launches the app anew, waits for its config and media, and opens the screen the launcher leads to. */
    private static NarsangScreen start() throws Exception {
        // Clearing config and media makes the new launcher fetch again whatever serve last wrote.
        AdBaseActivity.appConfig = null;
        AdBaseActivity.mediaData = null;
        open(NarsangOpen.class, null);
        // Media is requested only once the config is ready, so its arrival means both are in.
        waitFor(() -> AdBaseActivity.mediaData != null);
        // 4.5 seconds of main-looper time lets the launcher's delayed work run and start the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        return open(NarsangScreen.class, started(NarsangScreen.class));
    }

    @Test
    public void configIsFetchedCachedAndUsedWhenTheServerIsDown() throws Exception {
        serve("app_version", "'33'");
        NarsangOpen open = open(NarsangOpen.class, null);
        waitFor(() -> AdBaseActivity.appConfig != null);
        // The cached JSON holds the fetched version, showing NarsangOpen stored it under
        // CONFIG_KEY in its own preferences.
        assertTrue(open.getPreferences(0).getString(AdBaseActivity.CONFIG_KEY, "").contains("\"app_version\":\"33\""));
        assertEquals(base + "web.html", AdBaseActivity.secondaryLink);

        AdBaseActivity.appConfig = null;
        // Nothing is expected to answer on this port, so the fetch fails and the config must come
        // from that cache; finally restores the property for later tests.
        System.setProperty("quotes.config.url", "http://127.0.0.1:1/");
        try {
            open(NarsangOpen.class, null);
            waitFor(() -> AdBaseActivity.appConfig != null);
        } finally {
            System.setProperty("quotes.config.url", base);
        }
        assertEquals("33", AdBaseActivity.appConfig.getApp_version());
    }

    @Test
    public void screenAsksToUpdateOrFollowsTheRedirect() throws Exception {
        serve("showdialog", "'yes'", "app_version", "'32'");
        NarsangScreen screen = start();
        // showdialog yes with version 32 shows the update dialog with its never button, and with
        // an empty app list the more-apps icon stays hidden.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(View.VISIBLE, update.findViewById(R.id.never).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_moreappad).getVisibility());

        // The redirect variant opens a new dialog without never, whose rate button opens the
        // redirect link.
        serve("showdialog", "'yes'", "app_version", "'32'", "is_applink", "'yes'", "redirect_app_link", "'{base}moved.html'");
        start();
        Dialog redirect = ShadowDialog.getLatestDialog();
        assertNotSame(update, redirect);
        assertEquals(View.GONE, redirect.findViewById(R.id.never).getVisibility());
        redirect.findViewById(R.id.rate_now).performClick();
        assertEquals(base + "moved.html", viewed());
    }

    @Test
    public void moreAppsOpensTheGridWhoseAppOpensItsLink() throws Exception {
        // One app makes the more-apps icon visible; the grid it opens lists that app, and clicking
        // it opens the app link.
        serve("data", "[" + APP + "]");
        NarsangScreen screen = start();
        View more = screen.findViewById(R.id.iv_moreappad);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        MyAppAdAsctivity apps = open(MyAppAdAsctivity.class, started(MyAppAdAsctivity.class));
        // idle lets the grid lay out its items so that position 0 has a view holder.
        idle();
        RecyclerView grid = apps.findViewById(R.id.rv_splash);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_app).performClick();
        assertEquals(base + "app.html", viewed());
    }

    @Test
    public void exitListsTheApps() throws Exception {
        serve("data", "[" + APP + "," + APP + "]");
        start();
        NarsangExit exit = open(NarsangExit.class, null);
        // Two apps in the config give two items in the exit screen's list.
        assertEquals(2, ((RecyclerView) exit.findViewById(R.id.rv_splash)).getAdapter().getItemCount());
    }

    @Test
    public void interstitialsShowInThePriorityOrder() throws Exception {
        // With "21" the Ad Manager ad comes first; showing the AdMob ad at position 1 on the way
        // out left the index at 1, so the first click starts at 0.
        serve("adsstatus", "true", "ads_priority_text", "'21'");
        NarsangScreen screen = start();
        idle();
        // The launcher showed the AdMob ad on its way out.
        assertEquals(null, AdBaseActivity.interstitialAd);
        InterstitialAd manager = AdBaseActivity.adManagerInterstitialAd;
        assertNotNull(manager);

        screen.findViewById(R.id.tv_privacy_policy).performClick();
        idle();
        // Position 0 was shown and a new Ad Manager ad replaced it, while AdMob has loaded again.
        assertEquals(0, AdBaseActivity.adPriorityIndex);
        assertNotSame(manager, AdBaseActivity.adManagerInterstitialAd);
        InterstitialAd admob = AdBaseActivity.interstitialAd;
        assertNotNull(admob);
        manager = AdBaseActivity.adManagerInterstitialAd;

        screen.findViewById(R.id.tv_privacy_policy).performClick();
        idle();
        // The second click shows AdMob; the index then reads -2, which the next call treats as a
        // fresh start, and the Ad Manager ad is kept.
        assertEquals(-2, AdBaseActivity.adPriorityIndex);
        assertNotSame(admob, AdBaseActivity.interstitialAd);
        assertSame(manager, AdBaseActivity.adManagerInterstitialAd);

        screen.findViewById(R.id.tv_privacy_policy).performClick();
        idle();
        // So the third click starts at position 0 again and shows the Ad Manager ad.
        assertEquals(0, AdBaseActivity.adPriorityIndex);
        assertNotSame(manager, AdBaseActivity.adManagerInterstitialAd);

        // An ad that fails to show gives way to a fresh one.
        admob = AdBaseActivity.interstitialAd;
        manager = AdBaseActivity.adManagerInterstitialAd;
        // The failure callbacks are called directly, as if the SDK had failed to show either ad.
        new DismissAdCallback(new AdBaseActivity.NextScreenRunnable(screen)).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        new DismissAdCallbackAlt(new AdBaseActivity.AfterAdRunnable(screen)).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        idle();
        assertNotNull(AdBaseActivity.interstitialAd);
        assertNotSame(admob, AdBaseActivity.interstitialAd);
        assertNotNull(AdBaseActivity.adManagerInterstitialAd);
        assertNotSame(manager, AdBaseActivity.adManagerInterstitialAd);
    }

    @Test
    public void theAppsOwnInterstitialsShowOverTheTappedScreenWhenNoneIsLoaded() throws Exception {
        // The default config has ads off and no apps, but media is served, so the own media
        // interstitial starts after the policy screen.
        serve();
        start().findViewById(R.id.tv_privacy_policy).performClick();
        idle();
        List<Intent> order = startedInOrder();
        assertEquals(NarsangPolicy.class.getName(), order.get(0).getComponent().getClassName());
        // Opening the ad with its recorded intent checks that the activity starts.
        open(QrkaIntAdActivity.class, order.get(1));

        serve("data", "[" + APP + "]");
        start();
        // With one app, the app interstitial is chosen instead; it starts after the liked-quotes
        // screen and shows the app's name.
        open(HomeActivity.class, null).findViewById(R.id.ll_liked_quotes).performClick();
        idle();
        order = startedInOrder();
        assertEquals(QuotesActivity.class.getName(), order.get(0).getComponent().getClassName());
        MyIntAdActivity ad = open(MyIntAdActivity.class, order.get(1));
        assertEquals("Test App", ((TextView) ad.findViewById(R.id.tvappname)).getText().toString());
    }

    @Test
    public void bannersFillTheScreensAndTheAppsOwnTakesAFailedOnesPlace() throws Exception {
        serve("adsstatus", "true");
        NarsangScreen screen = start();
        HomeActivity home = open(HomeActivity.class, null);
        NarsangExit exit = open(NarsangExit.class, null);
        idle();
        for (ViewGroup banner : new ViewGroup[]{screen.findViewById(R.id.ll_ad_container), home.findViewById(R.id.ll_ad_container),
                home.findViewById(R.id.ll_ad_container1), exit.findViewById(R.id.ll_ad_container)}) {
            // With ads on, every banner container holds an AdView.
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }

        // An empty banner id makes the load fail, so the own banner takes the slot and opens the
        // app link.
        serve("adsstatus", "true", "banner_id", "''", "data", "[" + APP + "]");
        ViewGroup banner = start().findViewById(R.id.ll_ad_container);
        idle();
        assertEquals("Test App", ((TextView) banner.findViewById(R.id.appname)).getText().toString());
        banner.findViewById(R.id.ll_app).performClick();
        assertEquals(base + "app.html", viewed());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() throws Exception {
        serve("adsstatus", "true");
        NarsangScreen screen = start();
        AppOpenManager manager = null;
        // AppOpenManager is found among the application's registered lifecycle callbacks by
        // reading the framework's private list.
        for (Object callback : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
        // Each return to the foreground: the first loads, the next shows over the resumed screen.
        leaveAndComeBack();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        leaveAndComeBack();
        // The ad went over the screen that resumed, the loaded ad is no longer the one held, and
        // no ad is marked as showing afterwards.
        assertSame(screen, manager.currentActivity);
        assertNotSame(loaded, manager.appOpenAd);
        assertEquals(false, AppOpenManager.isShowingAd);
    }

    /** Stops every started screen, past the process lifecycle's delay, and brings the newest back. */
    private static void leaveAndComeBack() {
        for (ActivityController<?> screen : screens) {
            // Only screens still started are stopped, so stopped ones are not paused a second
            // time.
            if (((LifecycleOwner) screen.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                screen.pause().stop();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Bringing the newest screen back is what the process lifecycle sees as the app returning
        // to the foreground.
        screens.get(screens.size() - 1).restart().resume();
        idle();
    }

    @Test
    public void homeShowsTheGifAdWhichOpensTheWebLink() throws Exception {
        // With an ad_key set, the home screen shows the gif ad; primary_link is empty and
        // secondary_link set, so the link the click opens is the secondary one, as updateWebUrl
        // picks.
        serve("ad_key", "'test-key'");
        start();
        HomeActivity home = open(HomeActivity.class, null);
        View gif = home.findViewById(R.id.ll_ad_containerq);
        assertEquals(View.VISIBLE, gif.getVisibility());
        gif.findViewById(R.id.ad_app_icon).performClick();
        assertEquals(base + "web.html", viewed());
    }
}

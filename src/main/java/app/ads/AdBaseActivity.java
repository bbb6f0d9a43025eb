/*
 * Keeps the remote config, the loaded interstitials and the last resumed screen in static fields
 * that every screen extending this class shares. The first screen created while no config is held
 * asks the server for it. onConfigReady then copies its values, fetches the media lists and, with
 * ads on, calls continueAfterAd to load both interstitial types. showInterstitial walks the
 * priority text to pick a loaded ad, or else starts the app's own ad screen. loadBannerAd fills a
 * container with an AdView or, through showFallbackAd, with one of the config's apps. All of this
 * runs on the main thread, where Retrofit posts its callbacks.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

import app.model.AppConfig;
import app.model.AppItem;
import app.model.ConfigService;
import app.model.MediaResponse;
import bradano.mylibrary.MyApplication;
import bradano.mylibrary.MyIntAdActivity;
import bradano.mylibrary.QrkaIntAdActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sollelia.photopeshayari.bradano.R;

/**
 * Base of the screens that fetch the remote config. Holds what the config says for the whole
 * process, loads and shows the interstitials and banners, and falls back to the app's own ads.
 */
public class AdBaseActivity extends AppCompatActivity {
    /** Key of the cached config JSON in the fetching activity's preferences. */
    public static final String CONFIG_KEY = "app_config";

    /**
     * Null until a fetch or the cache fills it; onCreate asks the server only while it is null, so
     * a single config serves every later screen of the process.
     */
    public static AppConfig appConfig;
    /**
     * Set from the media request's body, so an HTTP error answer, which has no body, sets it to
     * null; non-null lets showInterstitial fall back to QrkaIntAdActivity when the config lists no
     * apps.
     */
    public static MediaResponse mediaData;
    /**
     * Held until shown; continueAfterAd requests a new one only while this is null.
     */
    public static InterstitialAd interstitialAd;
    public static AdManagerInterstitialAd adManagerInterstitialAd;
    /** Position in the priority text of the last interstitial shown; below 0 starts over. */
    public static int adPriorityIndex = -1;
    public static int adShownCount;
    public static int dismissCount;
    public static ArrayList<String> openAdIds;
    public static ArrayList<String> fallbackOpenAdIds;
    public static String primaryLink = "";
    public static String secondaryLink = "";
    public static String fallbackLink = "";
    public static String adKey = "";
    public static String webUrl = "";
    /** The AdBaseActivity resumed last, which showInterstitialAd acts on. */
    public static AdBaseActivity current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first screen of a process, or one created after the config was cleared, starts
        // the request; ConfigLoadCallback receives its answer on the main thread.
        if (appConfig == null) {
            configService(this).getConfig().enqueue(new ConfigLoadCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so showInterstitialAd acts on the screen in front and not on the
        // one that created the ad.
        current = this;
    }

    /** Retrofit on the config server, answering on the main thread. */
    private static ConfigService configService(Activity activity) {
        // A new Retrofit is built on each call; posting callbacks to the main looper lets them
        // touch views and these statics on the UI thread.
        return new Retrofit.Builder()
                .baseUrl(((MyApplication) activity.getApplication()).stringFromJNILinkPath())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ConfigService.class);
    }

    /**
     * Takes the cached config when the fetch failed, copies what the callers read, fetches the
     * media lists and, with ads on, loads the interstitials.
     */
    public static void onConfigReady(Activity activity) {
        // Gson returns null for a missing cache entry, so with no fetch and no cached JSON the
        // method stops at the next check; getPreferences is kept per activity class, so only the
        // class that stored CONFIG_KEY finds it.
        if (appConfig == null) {
            appConfig = new Gson().fromJson(activity.getPreferences(MODE_PRIVATE).getString(CONFIG_KEY, null), AppConfig.class);
        }
        if (appConfig == null) {
            return;
        }
        // Copied into plain statics for readers elsewhere; they change only when this runs again.
        openAdIds = appConfig.getOpen_ad_ids();
        fallbackOpenAdIds = appConfig.getFallback_open_ad_ids();
        primaryLink = appConfig.getPrimary_link();
        secondaryLink = appConfig.getSecondary_link();
        fallbackLink = appConfig.getFallback_link();
        adKey = appConfig.getAd_key();
        // The media answer arrives later and on its own; a failed request leaves mediaData as it
        // was.
        configService(activity).getMedia().enqueue(new Callback<MediaResponse>() {
            @Override
            public void onResponse(Call<MediaResponse> call, Response<MediaResponse> response) {
                mediaData = response.body();
            }

            @Override
            public void onFailure(Call<MediaResponse> call, Throwable t) {
            }
        });
        // With adsstatus false no SDK interstitial is ever loaded, so showInterstitial always ends
        // at the app's own ads.
        if (appConfig.getAdsstatus()) {
            continueAfterAd(activity);
        }
    }

    /** Loads each interstitial that is not held. */
    public static void continueAfterAd(Activity activity) {
        // Each type is requested only while its field is empty, so an ad that is loaded but not
        // yet shown is kept and not replaced.
        if (interstitialAd == null) {
            InterstitialAd.load(activity, appConfig.getInterstitial_id(), new AdRequest.Builder().build(), new InterstitialLoadCallback());
        }
        if (adManagerInterstitialAd == null) {
            AdManagerInterstitialAd.load(activity, appConfig.getAdmanager_interstitial_id(), new AdRequest.Builder().build(), new AdManagerLoadCallback());
        }
    }

    /**
     * Shows the first loaded interstitial after the last shown one in the priority text, or, with
     * none loaded, the app's own: its apps when the config lists them, else its media.
     */
    public static void showInterstitial(Activity activity) {
        if (appConfig == null) {
            return;
        }
        String order = appConfig.getAds_priority_text();
        // Starting one past the last shown position and wrapping gives a rotation: with "21" and
        // adPriorityIndex -1, k runs 0 then 1, so a loaded Ad Manager ad goes first; after it the
        // index is 0, k starts at 1, and AdMob is tried first. An empty text skips the loop and
        // goes straight to the app's own ads.
        for (int i = 0; i < order.length(); i++) {
            // The clamp at 0 keeps an index such as -2 from giving a negative k.
            int k = (Math.max(adPriorityIndex + 1, 0) + i) % order.length();
            // Characters other than '1' and '2', and positions whose ad is not loaded, are passed
            // over.
            if (order.charAt(k) == '1' && interstitialAd != null) {
                adPriorityIndex = k;
                activity.runOnUiThread(new NextScreenRunnable(activity));
                return;
            }
            if (order.charAt(k) == '2' && adManagerInterstitialAd != null) {
                adPriorityIndex = k;
                activity.runOnUiThread(new AfterAdRunnable(activity));
                return;
            }
        }
        // Posted, so the app's own ad starts after what the caller starts in the same tap and stays on top.
        if (hasApps() || mediaData != null) {
            // A config with apps takes precedence over media; with neither, nothing is started and
            // the caller's own navigation goes ahead alone.
            Class<?> ad = hasApps() ? MyIntAdActivity.class : QrkaIntAdActivity.class;
            new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(new Intent(activity, ad)));
        }
    }

    /** showInterstitial over the AdBaseActivity resumed last. */
    public static void showInterstitialAd() {
        // Callers need no Activity of their own; the screen resumed last is used.
        showInterstitial(current);
    }

    public static void updateWebUrl() {
        // Takes the first link longer than five characters, primary before secondary, and
        // otherwise fallbackLink whatever its length; with primary_link "" and secondary_link set,
        // as AdsTest serves, the secondary is chosen.
        webUrl = primaryLink.length() > 5 ? primaryLink : secondaryLink.length() > 5 ? secondaryLink : fallbackLink;
    }

    /** Puts a banner with the config's banner id into the container, the app's own where it fails. */
    public static void loadBannerAd(Activity activity, LinearLayout container) {
        // With ads off or no config yet, the own banner is used directly; with no apps the
        // container is left untouched.
        if (appConfig == null || !appConfig.getAdsstatus()) {
            showFallbackAd(activity, container);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(appConfig.getBanner_id());
        // The listener is set before loadAd, so a failure of this very request swaps in the own
        // banner.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                showFallbackAd(activity, container);
            }
        });
        // Clearing first keeps repeated calls from stacking banners in one container.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The app's own banner: one of the config's apps, icon and name; a click opens its link. */
    public static void showFallbackAd(Activity activity, LinearLayout container) {
        if (!hasApps()) {
            return;
        }
        ArrayList<AppItem> apps = appConfig.getData();
        // A random app on each call; hasApps has shown the list is non-empty, so nextInt gets a
        // positive bound.
        AppItem app = apps.get(new Random().nextInt(apps.size()));
        // Inflated with attachToRoot false so the container's layout params apply; it is added
        // only after the old views are cleared.
        View item = LayoutInflater.from(activity).inflate(R.layout.app_dev_items, container, false);
        ((TextView) item.findViewById(R.id.appname)).setText(app.getApplication_name());
        Glide.with(activity).load(app.getIcon_link()).into((ImageView) item.findViewById(R.id.applogo));
        item.findViewById(R.id.ll_app).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApplication_link()))));
        container.removeAllViews();
        container.addView(item);
        container.setVisibility(View.VISIBLE);
    }

    private static boolean hasApps() {
        // Both the status flag and a non-empty list are needed; status true with data:[] counts as
        // no apps.
        return appConfig != null && appConfig.getStatus() && appConfig.getData() != null && appConfig.getData().size() > 0;
    }

    /** Shows the AdMob interstitial; DismissAdCallback goes on after it. */
    public static final class NextScreenRunnable implements Runnable {
        public final Activity activity;

        public NextScreenRunnable(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // The callback goes on before show so dismissal or failure is seen; the field is read
            // when run, not when the runnable was made.
            interstitialAd.setFullScreenContentCallback(new DismissAdCallback(this));
            interstitialAd.show(activity);
        }
    }

    /** Shows the Ad Manager interstitial; DismissAdCallbackAlt goes on after it. */
    public static final class AfterAdRunnable implements Runnable {
        public final Activity activity;

        public AfterAdRunnable(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // Same order as NextScreenRunnable: callback first, then show.
            adManagerInterstitialAd.setFullScreenContentCallback(new DismissAdCallbackAlt(this));
            adManagerInterstitialAd.show(activity);
        }
    }
}

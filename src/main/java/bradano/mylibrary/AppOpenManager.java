/*
 * Loads an app-open ad and shows it when the app as a whole comes to the foreground. The
 * constructor subscribes to per-activity callbacks, which keep currentActivity set to the latest
 * started or resumed activity, and to process lifecycle events, which trigger onStart. onStart
 * shows a fresh loaded ad on that activity or else calls loadAd. A successful load stores the ad
 * and its load time.
 */
package bradano.mylibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.AppOpenAdCallback;
import app.ads.AdBaseActivity;
import app.ads.NetworkUtils;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static flag read by onStart; while it is true, loadAd is called instead of showing, and
     * loadAd returns at once if a fresh ad is held.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;
    public final MyApplication myApplication;
    public Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    /**
     * Needs network, a non-null appConfig and its ads status on. The unit id is the first of
     * openAdIds, or the first of fallbackOpenAdIds when openAdIds is empty; with both empty,
     * nothing loads. Exceptions are printed and dropped.
     */
    public final void loadAd() {
        Context mContext = myApplication;
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            // A failed load leaves appOpenAd as it was, so the next foreground start calls loadAd
            // again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        try {
            if(NetworkUtils.isNetworkAvailable(mContext.getApplicationContext())) {
                String unitId = "";
                if (AdBaseActivity.appConfig != null) {
                    if (AdBaseActivity.appConfig.getAdsstatus()) {
                        if (AdBaseActivity.openAdIds.size() > 0) {
                            unitId = AdBaseActivity.openAdIds.get(0);
                        } else {
                            if (AdBaseActivity.fallbackOpenAdIds.size() > 0) {
                                unitId = AdBaseActivity.fallbackOpenAdIds.get(0);
                            } else {
                                return;
                            }
                        }
                        AppOpenAd.load(mContext, unitId, request,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                    }
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
    public final boolean isAdAvailable() {
        // A loaded ad is used for at most four hours.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }
    /**
     * Fires on the process-wide ON_START, not on each activity start. The callback is attached
     * before show so it receives the ad's full-screen events. Activities whose local class name
     * contains NarsangOpen never get the ad, which stays loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback  fullScreenContentCallback =
                    new AppOpenAdCallback(this
                    );
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            if(!currentActivity.getLocalClassName().contains("NarsangOpen"))
                appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity so onStart uses the one in front.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, not only the recorded one.
        currentActivity = null;
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }
}

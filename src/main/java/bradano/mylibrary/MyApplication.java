package bradano.mylibrary;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {
    static {
        // Loaded when the class is initialised, before any instance exists, so the native method
        // is ready.
        System.loadLibrary("mylibrary");
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new InitCallback());
        // Not stored. The lifecycle registrations in the constructor keep it reachable.
        new AppOpenManager(this);
    }

    public native String stringFromJNILinkPath();
}

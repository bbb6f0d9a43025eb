/*
 * Launch screen that asks for storage or media permissions, then after a fixed delay opens
 * NarsangScreen and shows any preloaded interstitial. onCreate picks a path by API level. On 33
 * and up it asks for media and write access; on 23 to 32 checkAndRequestPermissions asks for read
 * and write storage; below 23 it moves on at once. Permission results then lead to openNextScreen
 * or, for a denied storage request, close the app. The shared Handler holds the pending delayed
 * start, which onDestroy clears.
 */
package sollelia.photopeshayari.bradano.NarsangData;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import app.ads.AdBaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import sollelia.photopeshayari.bradano.R;

public class NarsangOpen extends AdBaseActivity {
    /**
     * The no-argument Handler binds to the looper of the constructing thread, the main thread for
     * an activity, so the delayed start runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Waits 4500 ms, then starts NarsangScreen and shows the primary interstitial, or the backup
     * if there is none. It finishes so back does not return here. Each call posts its own delayed
     * run, which is dropped when this screen is destroyed first.
     */
    public final void openNextScreen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(NarsangOpen.this, NarsangScreen.class));
                InterstitialAd interstitialAd = AdBaseActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(NarsangOpen.this);
                } else if (AdBaseActivity.adManagerInterstitialAd != null) {
                    AdBaseActivity.adManagerInterstitialAd.show(NarsangOpen.this);
                }
                finish();
            }
        }, 4500);
    }
    @Override
    public final void onDestroy() {
        // A null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.narsang_open);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Requests run only when neither permission is granted; if either one is held, the app
            // moves straight on.
            if (checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // The two requests use codes 1 and 0; only the result for code 1 leads to
                // openNextScreen, while code 0 falls through to super.
                requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            } else {
                openNextScreen();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On 23 to 32 the helper either requests the missing storage permissions with code 111
            // or, when both are held, opens the next screen.
            checkAndRequestPermissions();
        } else {
            openNextScreen();
        }

    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkAndRequestPermissions() {
        // Below 23 there is nothing to request, so it reports true without opening the next
        // screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean storagePermissionGranted = true;
        ArrayList<String> stringArrayList = new ArrayList<>();
        ArrayList<String> permissionsNeeded = new ArrayList<>();

        // Each permission not yet granted is added to the request, whichever way the rationale
        // check goes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                storagePermissionGranted = false;
            } else {
                storagePermissionGranted = true;
            }
        }
        if (!storagePermissionGranted) {
            stringArrayList.add("Read Storage");
        }

        boolean storagePermissionGranted_write = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                storagePermissionGranted_write = false;
            } else {
                storagePermissionGranted_write = true;
            }
        }
        if (!storagePermissionGranted_write) {
            stringArrayList.add("Write Storage");
        }
        // Example: read granted and write denied gives one entry, a request with code 111 and a
        // false return; both granted gives an empty list, so the next screen opens and the method
        // returns true.
        if (permissionsNeeded.size() > 0) {
            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 111);
            return false;
        }
        openNextScreen();
        return true;
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            // Both entries default to PERMISSION_GRANTED, so a permission missing from the
            // result counts as granted. An interrupted request with empty arrays therefore
            // proceeds.
            HashMap<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // The framework delivers the two arrays index-aligned, so each name maps to its own
            // result.
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }

            // Proceeds only when both read and write are granted. Otherwise it shows a long toast
            // and closes the app.
            if (!(perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                openNextScreen();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                finish();
            }
        } else if (requestCode != 1) {
            // Codes other than 111 and 1, including the 0 from the write request on 33 and up, go
            // to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        } else {
            // Code 1 is handled only on 33 and up and is ignored below that. The check's result is
            // discarded, so the app moves on whether media access was granted or denied.
            checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
            openNextScreen();
        }
    }
}

/*
 * Builds the grid once in onCreate from the shared AdBaseActivity.appConfig list and hands that
 * list to AppListAdapter.
 */
package bradano.mylibrary;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdBaseActivity;
import app.ads.AppListAdapter;
import app.ads.NetworkUtils;
import app.model.AppItem;

import sollelia.photopeshayari.bradano.R;

/**
 * Lists the config's apps in a three-column grid. This happens only when the device is online and
 * the config status is on.
 */
public class MyAppAdAsctivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_app_ad);

        RecyclerView rv = findViewById(R.id.rv_splash);

        // Offline, with the status off, or with a null or empty list, the RecyclerView gets no
        // adapter and stays blank.
        if(NetworkUtils.isNetworkAvailable(MyAppAdAsctivity.this)) {
            // Any exception in this block, such as from a null appConfig, is swallowed with the
            // same blank result.
            try {
                // This grid checks getStatus, while AppOpenManager checks getAdsstatus.
                if (AdBaseActivity.appConfig.getStatus()) {
                    ArrayList<AppItem> appItems = AdBaseActivity.appConfig.getData();
                    if (appItems != null) {
                        if (appItems.size() > 0) {
                            // Shuffles AdBaseActivity.appConfig.getData() itself, so every reader of that list
                            // sees the new order.
                            Collections.shuffle(appItems);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                                    MyAppAdAsctivity.this, 3);
                            rv.setLayoutManager(gridLayoutManager);
                            AppListAdapter appListAdapter = new AppListAdapter(
                                    MyAppAdAsctivity.this, appItems);
                            rv.setAdapter(appListAdapter);
                        }
                    }
                }
            }catch (Exception ex){}
        }
    }
}

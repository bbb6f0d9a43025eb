/*
 * Handles the Retrofit reply for the remote AppConfig. A usable body becomes the shared
 * AdBaseActivity.appConfig and is saved as JSON in the activity's private preferences. Success, a
 * bad reply and a network failure all end by calling AdBaseActivity.onConfigReady.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.model.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigLoadCallback implements Callback<AppConfig> {
    public final AdBaseActivity activity;

    public ConfigLoadCallback(AdBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        if(response.isSuccessful() && response.body() != null) {
            try {
                // Assigned before saving, so the fresh config stays in memory even if serializing
                // or saving throws.
                AdBaseActivity.appConfig = response.body();

                SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
                String configJson = new Gson().toJson(AdBaseActivity.appConfig);
                editor.putString(AdBaseActivity.CONFIG_KEY, configJson);
                // apply() writes the preferences in the background and does not wait for the disk.
                editor.apply();

                AdBaseActivity.onConfigReady(activity);
                // Returning here keeps the call below from running a second time after success.
                return;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for an unsuccessful status, a null body, or an exception in the block above.
        AdBaseActivity.onConfigReady(activity);
    }

    @Override
    public final void onFailure(Call<AppConfig> call, Throwable t) {
        AdBaseActivity.onConfigReady(activity);
    }
}

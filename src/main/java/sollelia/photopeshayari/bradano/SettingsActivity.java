/*
 * Settings screen that shows static labels, lets the user toggle sound and dark mode, and opens
 * the privacy policy. onCreate binds the views and sets both switches from AppPrefs. onResume
 * reads the night-mode preference again and applies it app-wide through AppCompatDelegate, so it
 * runs each time the screen returns and also after a dark-mode toggle.
 */
package sollelia.photopeshayari.bradano;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.quotes.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads.AdBaseActivity;

import sollelia.photopeshayari.bradano.NarsangData.NarsangPolicy;

public class SettingsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView versionText, notificationText, saveLocationText;
    public LinearLayout policyLayout;
    public Switch sound, darkMode;

    public AppPrefs appPrefs;

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_settings);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_settings));
        setSupportActionBar(toolbar);

        // Asks for dark status bar icons, which suit a light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        appPrefs= new AppPrefs(this);

        versionText= findViewById(R.id.tvCurrentVersion);
        saveLocationText= findViewById(R.id.tvSaveLocation);
        notificationText= findViewById(R.id.tvNotificationTag);

        policyLayout= findViewById(R.id.linearLayoutPolicyPrivacy);

        Switch notification= findViewById(R.id.switchButtonNotification);
        sound= findViewById(R.id.switchButtonSound);
        darkMode= findViewById(R.id.switchDarkMode);

        versionText.setText("3.1");

        saveLocationText.setText(getResources().getString(R.string.storagelocation) + "Quotes Maker");
        notificationText.setText(getResources().getString(R.string.label_notification) + getResources().getString(R.string.app_name));

        // Sound counts as on when the SOUND key has never been stored.
        if (appPrefs.prefs.getBoolean("SOUND", true)) {
            sound.setChecked(true);
        } else {
            sound.setChecked(false);
        }

        if (appPrefs.getNightMode()) {
            darkMode.setChecked(true);
        }

        // Saves the choice, then calls onResume directly so the new night mode applies at once
        // instead of waiting for the next resume.
        darkMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    appPrefs.setNightMode(true);
                } else {
                    appPrefs.setNightMode(false);
                }

                onResume();
            }
        });

        sound.setOnCheckedChangeListener((compoundButton, b) -> appPrefs.setSound(b));

        // An interstitial ad is requested before the policy screen starts.
        policyLayout.setOnClickListener(v -> {
            AdBaseActivity.showInterstitialAd();
            startActivity(new Intent(SettingsActivity.this, NarsangPolicy.class));
        });

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (appPrefs.getNightMode()) {
            // Calling setChecked with the state the switch already has does not notify its
            // listener, so this sync does not loop back into the toggle handler.
            darkMode.setChecked(true);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            darkMode.setChecked(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and every other item is also reported as handled by
        // returning true.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }
        return true;
    }

}

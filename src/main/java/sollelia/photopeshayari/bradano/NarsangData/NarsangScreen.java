/*
 * Main landing screen, started by the launch screen. It links a privacy-policy tab screen and a
 * start button that opens HomeActivity. On create it may show a non-cancelable update dialog
 * driven by the shared ad config. Back opens NarsangExit for result with code 3, and a RESULT_OK
 * from it finishes this screen too. Each resume reapplies the saved night mode, reloads the banner
 * and shows the blinking more-apps icon only when the config lists apps.
 */
package sollelia.photopeshayari.bradano.NarsangData;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.ads.AdBaseActivity;
import app.ads.DismissDialogListener;
import app.ads.DismissDialogOnClickListener;
import app.ads.NetworkUtils;
import app.ads.PlayStoreClickListener;
import app.ads.RedirectClickListener;
import app.quotes.AppPrefs;

import bradano.mylibrary.MyAppAdAsctivity;

import sollelia.photopeshayari.bradano.HomeActivity;
import sollelia.photopeshayari.bradano.R;

public class NarsangScreen extends AdBaseActivity implements View.OnClickListener {
    public LinearLayout startButton;
    public TextView privacyPolicyText;
    public AppPrefs prefs;
    public ImageView moreappimg;

    @Override
    public void onClick(View view) {
        // The two checks are independent ifs, but the ids differ, so one tap triggers at most one
        // branch.
        int id = view.getId();
        if (id == R.id.tv_privacy_policy) {
            // The interstitial is shown first, then the policy screen is started.
            showInterstitialAd();
            startActivity(new Intent(NarsangScreen.this, NarsangPolicy.class));
        }
        if (id == R.id.btn_start_app) {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exit screen's "never" path sets RESULT_OK for code 3; a plain finish from the
        // exit screen leaves this one open.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        startActivityForResult(new Intent(this, NarsangExit.class), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.narsang_screen);
        Window window = getWindow();
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and with translucent status still set,
        // setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        this.prefs = new AppPrefs(this);
        this.privacyPolicyText = findViewById(R.id.tv_privacy_policy);
        this.startButton = findViewById(R.id.btn_start_app);
        this.privacyPolicyText.setOnClickListener(this);
        this.startButton.setOnClickListener(this);
        // OR-ing keeps the existing paint flags.
        this.privacyPolicyText.setPaintFlags(this.privacyPolicyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (NetworkUtils.isNetworkAvailable(NarsangScreen.this)) {
            // Any exception from the config, such as a null field, skips the dialog silently in
            // the empty catch.
            try {
                // With no braces, the else-if below belongs to the applink check, so the version
                // check also needs showdialog to be "yes".
                if (AdBaseActivity.appConfig != null&&AdBaseActivity.appConfig.getShowdialog().equals("yes"))
                    if (AdBaseActivity.appConfig.getIs_applink().equals("yes") && !AdBaseActivity.appConfig.getRedirect_app_link().equals("")) {
                        // Redirect branch: it needs is_applink "yes" and a non-empty link. The
                        // dialog hides its dismiss button and is not cancelable, so only the
                        // redirect button responds.
                        final Dialog dialog = new Dialog(NarsangScreen.this, android.R.style.Theme_Translucent);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_update);
                        dialog.setCancelable(false);
                        TextView playstore = dialog.findViewById(R.id.rate_now);
                        TextView no = dialog.findViewById(R.id.never);
                        no.setVisibility(View.GONE);
                        playstore.setOnClickListener(new RedirectClickListener(NarsangScreen.this, dialog));
                        no.setOnClickListener(new DismissDialogListener(dialog));
                        dialog.show();
                    } else if (Integer.parseInt(AdBaseActivity.appConfig.getApp_version()) > 31) {
                        final Dialog dialog = new Dialog(NarsangScreen.this, android.R.style.Theme_Translucent);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_update);
                        dialog.setCancelable(false);
                        TextView playstore = dialog.findViewById(R.id.rate_now);
                        TextView no = dialog.findViewById(R.id.never);
                        playstore.setOnClickListener(new PlayStoreClickListener(NarsangScreen.this, dialog));
                        no.setOnClickListener(new DismissDialogOnClickListener(dialog));
                        dialog.show();
                    }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume so a night mode changed in prefs takes effect on return; AppCompat
        // may recreate the activity when the mode differs.
        AppCompatDelegate.setDefaultNightMode(this.prefs.getNightMode().booleanValue() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        LinearLayout bannerAdLayout = findViewById(R.id.ll_ad_container);
        // The banner reloads on every resume.
        AdBaseActivity.loadBannerAd(this, bannerAdLayout);
        moreappimg = findViewById(R.id.iv_moreappad);
        Animation animationblink = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blinkanim);
        moreappimg.startAnimation(animationblink);
        // A new listener is set on each resume and replaces the previous one.
        moreappimg.setOnClickListener(new View.OnClickListener() {
                 public final void onClick(View view) {
                     AdBaseActivity.showInterstitialAd();
                     Intent intent = new Intent(NarsangScreen.this, MyAppAdAsctivity.class);
                     startActivity(intent);
                 }
             }
        );
        // Hidden first so the icon shows only after the checks below pass; being offline, a false
        // status or an exception keeps it hidden.
        moreappimg.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(NarsangScreen.this)) {
            try {
                if(AdBaseActivity.appConfig.getStatus()) {
                    if (AdBaseActivity.appConfig.getData() != null && AdBaseActivity.appConfig.getData().size() > 0) {
                        moreappimg.setVisibility(View.VISIBLE);
                    } else {
                        moreappimg.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {

            }
        }

    }
}

/*
 * Exit screen shown when the user backs out of NarsangScreen. It lays out full screen with no
 * title bar. When online, it fills a three-column grid of promoted apps from the shared ad config
 * and loads a banner. "No" closes only this screen. "Yes" opens a rate-us sheet: its "never"
 * button finishes with RESULT_OK so the caller closes too, and its rate button opens the store
 * listing.
 */
package sollelia.photopeshayari.bradano.NarsangData;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBaseActivity;
import app.ads.AppListAdapter;
import app.ads.NetworkUtils;

import listeners.PrivacyPolicyListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sollelia.photopeshayari.bradano.R;

public class NarsangExit extends AppCompatActivity implements View.OnClickListener {
    public TextView yes,no;
    public RecyclerView recyclerView;

    // Back navigation is disabled on the exit screen.
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.narsang_exit);

        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        TextView privacypolicy = findViewById(R.id.privacypolicy);
        privacypolicy.setOnClickListener(new PrivacyPolicyListener(NarsangExit.this));

        recyclerView = findViewById(R.id.rv_splash);

        // The grid is filled only when online, the config status is true and its app list is
        // non-empty; otherwise the list gets no adapter and shows nothing.
        if (NetworkUtils.isNetworkAvailable(NarsangExit.this)) {
            try {
                if(AdBaseActivity.appConfig.getStatus()){
                    if (AdBaseActivity.appConfig.getData() != null && AdBaseActivity.appConfig.getData().size() > 0) {
                        recyclerView.setLayoutManager(new GridLayoutManager(NarsangExit.this, 3));
                        AppListAdapter adapter = new AppListAdapter(NarsangExit.this, AdBaseActivity.appConfig.getData());
                        recyclerView.setAdapter(adapter);
                    }
                }

            } catch (Exception ex) {
                // Any exception while reading the config is printed and swallowed, leaving the
                // grid empty but the screen usable.
                ex.printStackTrace();
            }


        }

        // The u tag renders the link text underlined.
        privacypolicy.setText(Html.fromHtml("<u>" + "Privacy Policy" + "</u>"));

        LinearLayout bannerAdLayout = findViewById(R.id.ll_ad_container);
        AdBaseActivity.loadBannerAd(NarsangExit.this, bannerAdLayout);




    }

    @Override
    public void onClick(View v) {
        // Only the yes and no ids are handled; any other view id does nothing.
        int id = v.getId();
        if (id != R.id.no) {
            if (id == R.id.yes) {
                // A new sheet is built on every yes tap, so each listener below captures its own
                // instance.
                final BottomSheetDialog rateUsDialog = new BottomSheetDialog(this);
                rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateUsDialog.setContentView(R.layout.narsang_rate_us);
                rateUsDialog.show();
                // The cancel icon only dismisses the sheet, leaving the exit screen open.
                ImageView noThank = rateUsDialog.findViewById(R.id.tv_cancel);
                noThank.setOnClickListener(new DismissListener(rateUsDialog));

                TextView never = rateUsDialog.findViewById(R.id.never);
                never.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rateUsDialog.dismiss();
                        // NarsangScreen checks for RESULT_OK with request code 3.
                        setResult(RESULT_OK);
                        finish();
                    }
                });

                // The sheet is dismissed in finally whether or not the store opened; the exit
                // screen itself stays open either way.
                rateUsDialog.findViewById(R.id.rate_now).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {

                        try {
                            // With no app handling the market scheme, startActivity throws
                            // ActivityNotFoundException, which is caught below to show a toast
                            // instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (Exception e) {
                            Toast.makeText(NarsangExit.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        } finally {
                            rateUsDialog.dismiss();
                        }
                    }
                });
            }
        } else {
            // Finishing without setting a result leaves NarsangScreen open, since it closes only
            // on RESULT_OK.
            finish();
        }
    }

}

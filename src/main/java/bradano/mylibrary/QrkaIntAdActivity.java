/*
 * Full-screen, title-less ad built from AdBaseActivity.mediaData. It shuffles the portrait and gif
 * lists in place and shows the first of each. Taps on banner, gif or install text go to
 * openInBrowser; the close icon only finishes. openInBrowser picks a link, opens it in a custom
 * tab and closes the activity on every path.
 */
package bradano.mylibrary;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;

import java.util.Collections;

import app.ads.AdBaseActivity;
import app.ads.NetworkUtils;

import sollelia.photopeshayari.bradano.R;

import androidx.browser.customtabs.CustomTabsIntent;

public class QrkaIntAdActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, so both window changes come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_qrka_int_ad);

        ImageView img_banner = findViewById(R.id.ivbanner);
        ImageView ivgif = findViewById(R.id.ivlogo);
        ImageView ivclose = findViewById(R.id.ivclose);
        TextView tvinstall = findViewById(R.id.tvinstall);

        // The shuffles are outside any try, so a null mediaData or list makes onCreate throw. Each
        // image load has its own try, so a failed banner, such as an empty list, does not stop the
        // gif.
        Collections.shuffle(AdBaseActivity.mediaData.getData().getPortrait());
        Collections.shuffle(AdBaseActivity.mediaData.getData().getGif());

        try {
            Glide.with(this).load(AdBaseActivity.mediaData.getData().getPortrait().get(0)).into(img_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            RequestManager requestManager = Glide.with(this);
            // Loads the entry as an animated GIF.
            requestManager.asGif()
                    .load(AdBaseActivity.mediaData.getData().getGif().get(0))
                    .into(ivgif);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvinstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInBrowser(QrkaIntAdActivity.this);
            }
        });

        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInBrowser(QrkaIntAdActivity.this);
            }
        });

        ivgif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInBrowser(QrkaIntAdActivity.this);
            }
        });
    }

    /**
     * A link is used only when longer than five characters: primaryLink first, then secondaryLink,
     * otherwise fallbackLink without a check. Example: primaryLink "abc" (3 chars) is skipped, and
     * a secondaryLink of 20 chars is opened.
     */
    public static void openInBrowser(QrkaIntAdActivity activity){
        try {
            if(NetworkUtils.isNetworkAvailable(activity)){
                String link = "";
                if(AdBaseActivity.primaryLink.length()>5){
                    link = AdBaseActivity.primaryLink;
                } else if(AdBaseActivity.secondaryLink.length()>5){
                    link = AdBaseActivity.secondaryLink;
                }else {
                    link = AdBaseActivity.fallbackLink;
                }

                // The toolbar uses colorPrimary, and the tab is pinned to one browser package. If
                // that package is missing, launchUrl throws ActivityNotFoundException, and the
                // catch shows the same toast as the offline branch.
                CustomTabsIntent.Builder tabsIntentBuilder = new CustomTabsIntent.Builder();
                tabsIntentBuilder.setToolbarColor(ContextCompat.getColor(
                        activity, R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = tabsIntentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(activity, Uri.parse(link));
                activity.finish();
            }else {
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity,
                    "No internet connection",
                    Toast.LENGTH_SHORT).show();
        }finally {
            // Closes the activity on every path: after a launch, when offline, or after a caught
            // failure.
            activity.finish();
        }
    }
}

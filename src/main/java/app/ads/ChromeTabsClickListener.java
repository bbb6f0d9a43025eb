/*
 * Opens the shared web URL in a Chrome custom tab when a view is tapped. It checks connectivity
 * first and shows a toast when there is no network or no activity can handle the intent.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import sollelia.photopeshayari.bradano.R;

public final class ChromeTabsClickListener implements View.OnClickListener {
    public final Context context;

    public ChromeTabsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // The URL is refreshed before it is read, so the tab opens the current
                // AdBaseActivity.webUrl and not an earlier one.
                AdBaseActivity.updateWebUrl();
                String url = AdBaseActivity.webUrl;
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
                CustomTabsIntent customTabsIntent = builder.build();
                // Pinning the intent to the Chrome package means a device without Chrome throws
                // ActivityNotFoundException instead of using another browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException anfe) {
            // The missing-activity case shows the same no-connection message as the offline
            // branch.
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}

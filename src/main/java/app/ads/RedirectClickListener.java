/*
 * Opens the redirect link from the shared AppConfig when a dialog button is tapped, then closes
 * the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class RedirectClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public RedirectClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The link is read at click time, so the value of AdBaseActivity.appConfig at that
            // moment decides the target.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdBaseActivity.appConfig.getRedirect_app_link())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        } finally {
            // Runs in finally, so the dialog is dismissed even when the launch fails or another
            // exception escapes.
            dialog.dismiss();
        }
    }
}

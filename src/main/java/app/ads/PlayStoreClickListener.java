/*
 * Opens this app's own Play Store details page from a dialog button, then closes the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public PlayStoreClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The page URL is built from the running package name, so it always points at the
            // installed app.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        } finally {
            // In finally, so the dialog closes after a successful launch, a caught failure, or any
            // other exception.
            dialog.dismiss();
        }
    }
}

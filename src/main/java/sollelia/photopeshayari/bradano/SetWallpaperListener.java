/*
 * Builds a confirmation dialog with a title and icon on the owning DownloadScreen for a row's
 * wallpaper button, passing the row position to the wallpaper listener in the quotes package.
 */
package sollelia.photopeshayari.bradano;

import android.app.AlertDialog;
import android.view.View;

import app.quotes.SetCancelableListener;

/**
 * Asks for confirmation before applying the image at the bound position as wallpaper.
 * app.quotes.SetWallpaperListener runs only if Yes is chosen.
 */
public final class SetWallpaperListener implements View.OnClickListener {
    public final DownloadImageAdapter adapter;

    public final int position;

    public SetWallpaperListener(DownloadImageAdapter adapter, int position) {
        this.adapter= adapter;
        this.position= position;
    }

    @Override
    public final void onClick(View v) {
        // This cast only works if the adapter was created with DownloadScreen as its listener.
        DownloadScreen activity= (DownloadScreen) adapter.listener;

        AlertDialog.Builder alert= new AlertDialog.Builder(activity);
        alert.setTitle(R.string.app_name);
        alert.setIcon(R.drawable.icon128);
        alert.setMessage("Do you Wanna set This image As Wallpaper ?");
        alert.setPositiveButton("Yes", new app.quotes.SetWallpaperListener(activity, position));
        // The No button's listener gets the builder itself, not the dialog that show() creates.
        alert.setNegativeButton("No", new SetCancelableListener(alert));
        alert.show();
    }
}

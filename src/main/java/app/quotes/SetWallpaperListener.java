/*
 * Dialog listener that sets the saved image at a given position in DownloadScreen's static path
 * list as the device wallpaper. It reads the display size from the screen's window and decodes the
 * file as ARGB_8888. It hands the bitmap to WallpaperManager, then suggests half the display width
 * and height as the desired dimensions and shows a toast.
 */
package app.quotes;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

import sollelia.photopeshayari.bradano.DownloadScreen;

public final class SetWallpaperListener implements DialogInterface.OnClickListener {
        public final DownloadScreen screen;
        public final int position;

        public SetWallpaperListener(DownloadScreen screen, int position) {
            this.screen = screen;
            this.position = position;
        }

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            final String path = DownloadScreen.savedImagePaths.get(position);
            DownloadScreen activity = screen;
            final WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int heightPixels = displayMetrics.heightPixels;
            final int widthPixels = displayMetrics.widthPixels;
            try {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                wallpaperManager.setBitmap(BitmapFactory.decodeFile(path, options));
                // Example: a 1080 by 2340 display suggests 540 by 1170.
                wallpaperManager.suggestDesiredDimensions(widthPixels / 2, heightPixels / 2);
                Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
            }
            catch (IOException ex) {
                // On an IOException from setBitmap, the stack trace is logged and no toast
                // appears.
                ex.printStackTrace();
            }
        }
    }

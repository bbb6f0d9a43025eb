package app.quotes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import sollelia.photopeshayari.bradano.HomeActivity;
import sollelia.photopeshayari.bradano.R;

/**
 * Handles the share popup: sub_text sends the quote text, sub_image sends a PNG snapshot of the
 * background layout.
 */
public final class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {
        public final HomeActivity activity;

        public ShareMenuListener(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onMenuItemClick(final MenuItem menuItem) {
            final int itemId = menuItem.getItemId();
            String s;
            if (itemId != R.id.sub_image) {
                if (itemId != R.id.sub_text) {
                    // Returning false leaves other menu items unconsumed for other handlers.
                    return false;
                }
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                final StringBuilder sb = new StringBuilder();
                sb.append(activity.quote.text);
                sb.append("\n https://play.google.com/store/apps/details?id=");
                sb.append(activity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                intent.putExtra("android.intent.extra.SUBJECT", "Premium Quotes");
                activity.startActivity(Intent.createChooser(intent, "Share Quote"));
                s = "Share as Text";
            }
            else {
                    final HomeActivity activity = this.activity;
                    // Hide the buttons so they are not part of the captured image
                    activity.allButton.setVisibility(View.INVISIBLE);
                    // The bitmap takes the layout's current size, so the layout must already be
                    // laid out; zero width or height throws.
                    final Bitmap bitmap = Bitmap.createBitmap(activity.backgroundLayout.getWidth(), activity.backgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    activity.backgroundLayout.draw(new Canvas(bitmap));
                    final Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("*/*");
                    Uri uri;
                    try {
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                        sb2.append("/Quotes Maker");
                        final File file = new File(sb2.toString());
                        file.mkdirs();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("wallpaper");
                        // The timestamp gives each share its own file, so earlier snapshots are
                        // not overwritten.
                        sb3.append(System.currentTimeMillis());
                        sb3.append(".png");
                        final File file2 = new File(file, sb3.toString());
                        final FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        // PNG is lossless, so the quality argument of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();
                        uri = FileProvider.getUriForFile(activity, "sollelia.photopeshayari.bradano.provider", file2);
                    }
                    catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                        // On a write failure uri stays null and no chooser opens.
                        uri = null;
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                        uri = null;
                    }
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append("https://play.google.com/store/apps/details?id=");
                    sb4.append(activity.getPackageName());
                    intent2.putExtra("android.intent.extra.TEXT", sb4.toString());
                    if (uri != null) {
                        activity.startActivity(Intent.createChooser(intent2, "Premium Quotes"));
                    }
                    // startActivity returns at once, so the buttons reappear while the chooser is
                    // still showing.
                    activity.allButton.setVisibility(View.VISIBLE);
                    s = uri != null ? "Share as Image" : "Image not shared";
                }
            // A short toast (length 0) names whichever share type ran.
            Toast.makeText(this.activity, s, 0).show();
            return true;
        }
    }

/*
 * Handles a HomeActivity's share popup menu, which has two items. sub_text sends the current
 * quote's text plus a store link through a text/plain chooser. sub_image hides allButton, draws
 * backgroundLayout into a bitmap, writes it as a PNG to a Quotes Maker folder under the public
 * Downloads directory, and shares it through a FileProvider content URI; allButton is then shown
 * again. Any other item returns false so it is not consumed, and both handled items end with a
 * short toast.
 */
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

public final class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {
        public final HomeActivity activity;

        public ShareMenuListener(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onMenuItemClick(final MenuItem menuItem) {
            final int itemId = menuItem.getItemId();
            String message;
            if (itemId != R.id.sub_image) {
                if (itemId != R.id.sub_text) {
                    // Returning false reports the item as unhandled and skips the toast.
                    return false;
                }
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The share text is the quote, then a newline, then a store link built from this
                // app's package name.
                intent.putExtra("android.intent.extra.TEXT", activity.quote.text + "\n https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent.putExtra("android.intent.extra.SUBJECT", "Premium Quotes");
                activity.startActivity(Intent.createChooser(intent, "Share Quote"));
                message = "Share as Text";
            }
            else {
                    // Hide the buttons so they are not part of the captured image
                    activity.allButton.setVisibility(View.INVISIBLE);
                    // The bitmap matches the layout's current pixel size; a zero width or height
                    // makes createBitmap throw IllegalArgumentException.
                    final Bitmap bitmap = Bitmap.createBitmap(activity.backgroundLayout.getWidth(), activity.backgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    activity.backgroundLayout.draw(new Canvas(bitmap));
                    final Intent imageIntent = new Intent("android.intent.action.SEND");
                    imageIntent.setType("*/*");
                    Uri uri;
                    try {
                        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Quotes Maker");
                        folder.mkdirs();
                        // The millisecond timestamp in the file name keeps a new share from
                        // reusing an earlier image's name.
                        final File imageFile = new File(folder, "wallpaper" + System.currentTimeMillis() + ".png");
                        final FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();
                        // The authority must match a FileProvider declared for this app for the
                        // URI to resolve.
                        uri = FileProvider.getUriForFile(activity, "sollelia.photopeshayari.bradano.provider", imageFile);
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
                    imageIntent.putExtra("android.intent.extra.STREAM", uri);
                    imageIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    if (uri != null) {
                        activity.startActivity(Intent.createChooser(imageIntent, "Premium Quotes"));
                    }
                    // allButton is restored whether or not the write succeeded, since both catch
                    // paths fall through to here.
                    activity.allButton.setVisibility(View.VISIBLE);
                    message = uri != null ? "Share as Image" : "Image not shared";
                }
            // A short toast names whichever share type ran.
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
            return true;
        }
    }

/*
 * Carries out the share menu's two entries. The image entry draws the row, watermark included,
 * into a PNG under Downloads, turns it into a FileProvider content URI and opens a chooser with
 * the image and a store link. The text entry sends the quote text plus that link as plain text.
 * Each entry ends with a toast naming what happened, and unknown items return false.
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

import sollelia.photopeshayari.bradano.R;

public final class ShareMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ShareMenuClickListener owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String text;
        switch (item.getItemId()) {
            case R.id.sub_image:
                // The watermark is shown only while drawing, so it appears in the shared image; it
                // is hidden again below whether or not sharing went ahead.
                this.owner.holder.watermark.setVisibility(View.VISIBLE);
                Bitmap bitmap = Bitmap.createBitmap(this.owner.holder.backgroundLayout.getWidth(), this.owner.holder.backgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                this.owner.holder.backgroundLayout.draw(canvas);
                Intent share = new Intent("android.intent.action.SEND");
                // A wildcard type, since the intent carries both an image stream and text.
                share.setType("*/*");
                final QuoteAdapter adapter = this.owner.adapter;
                Uri uri = null;
                try {
                    File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Quotes Maker");
                    // mkdirs also creates any missing parent folders.
                    myDir.mkdirs();

                    File imageFile = new File(myDir, "wallpaper" + System.currentTimeMillis() + ".png");
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // FileProvider turns the file path into a content URI that the receiving app
                    // can open.
                    uri = FileProvider.getUriForFile(adapter.context, "sollelia.photopeshayari.bradano.provider", imageFile);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                share.putExtra("android.intent.extra.STREAM", uri);
                share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
                // Without the written image there is nothing to share.
                if (uri != null) {
                    adapter.context.startActivity(Intent.createChooser(share, "Premium Quotes"));
                }
                this.owner.holder.watermark.setVisibility(View.INVISIBLE);
                text = uri != null ? "Share as Image" : "Image not shared";
                break;
            case R.id.sub_text:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // text holds the quote first and is then reused for the toast message.
                text = this.owner.quote.text;
                QuoteAdapter adapter1 = this.owner.adapter;
                intent.putExtra("android.intent.extra.TEXT", text + "\n https://play.google.com/store/apps/details?id=" + adapter1.context.getPackageName());
                intent.putExtra("android.intent.extra.SUBJECT", "Premium Quotes");
                adapter1.context.startActivity(Intent.createChooser(intent, "Share Quote"));
                text = "Share as Text";
                break;
            // Returning false marks the item as not handled here, and no toast is shown.
            default:
                return false;
        }
        Toast.makeText(this.owner.adapter.context, text, Toast.LENGTH_SHORT).show();
        return true;
    }

    public ShareMenuItemListener(ShareMenuClickListener shareMenuClickListener) {
        this.owner = shareMenuClickListener;
    }
}

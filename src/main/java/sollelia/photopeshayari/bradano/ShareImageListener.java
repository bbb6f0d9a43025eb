package sollelia.photopeshayari.bradano;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareImageListener implements View.OnClickListener {
    public final DownloadImageAdapter adapter;
    public final int position;

    public ShareImageListener(DownloadImageAdapter adapter, int position) {
        this.adapter= adapter;
        this.position= position;
    }

    @Override
    public final void onClick(View v) {
        DownloadScreen activity= (DownloadScreen) adapter.listener;
        Intent shareIntent= new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String shareBody= "https://play.google.com/store/apps/details?id=" + (activity.getPackageName());
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        Uri uri;

        // From Android 6 the file goes through FileProvider with authority packageName +
        // ".provider". That authority must match a provider the app declares and must cover the
        // file's folder, or getUriForFile throws. Older versions pass a raw file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String authority= activity.getPackageName() + ".provider";
            // The path comes from DownloadScreen.savedImagePaths at the adapter position, so that
            // list needs the adapter's order.
            File file= new File(DownloadScreen.savedImagePaths.get(position));
            uri= FileProvider.getUriForFile(activity, authority, file);
        } else {
            File file= new File(DownloadScreen.savedImagePaths.get(position));
            uri= Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
}

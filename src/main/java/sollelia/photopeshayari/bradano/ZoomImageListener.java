/*
 * Opens a full-screen dialog with no title and a transparent background that shows the tapped
 * downloaded image at the size of the display.
 */
package sollelia.photopeshayari.bradano;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public final class ZoomImageListener implements View.OnClickListener {
    public final DownloadImageAdapter adapter;
    public final int position;

    public ZoomImageListener(DownloadImageAdapter adapter, int position) {
        this.adapter= adapter;
        this.position= position;
    }

    @Override
    public final void onClick(View v) {
        DownloadScreen activity= (DownloadScreen) adapter.listener;
        DisplayMetrics displayMetrics= new DisplayMetrics();
        Dialog dialog= new Dialog(activity);
        
        // These display pixel sizes later fill the dialog window through setLayout.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features have to be requested before setContentView, which is why this call comes
        // ahead of the layout below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.downloadzoom);
        dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        ImageView imageView= dialog.findViewById(R.id.iv_creationzoom);
        // The image comes from DownloadScreen.savedImagePaths at the adapter position, not from
        // the adapter's paths list, so both lists need the same order.
        imageView.setImageURI(Uri.parse(DownloadScreen.savedImagePaths.get(position)));
        dialog.show();
    }
}

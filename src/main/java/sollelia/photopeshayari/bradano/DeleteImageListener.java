/*
 * Handles a tap on a downloaded image's delete button by asking for confirmation; only YES hands
 * the bound position to DeleteDownloadListener on the owning DownloadScreen, and NO goes to
 * CancelClickListener.
 */
package sollelia.photopeshayari.bradano;

import android.app.AlertDialog;
import android.view.View;

import app.quotes.CancelClickListener;
import app.quotes.DeleteDownloadListener;

public final class DeleteImageListener implements View.OnClickListener {
    public final DownloadImageAdapter adapter;
    public final int position;

    public DeleteImageListener(DownloadImageAdapter adapter, int position) {
        this.adapter= adapter;
        this.position= position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener is cast to DownloadScreen, so the adapter has to be built with
        // that activity as its listener.
        DownloadScreen activity= (DownloadScreen) adapter.listener;
        AlertDialog.Builder alert= new AlertDialog.Builder(activity);
        alert.setMessage("Are you sure you want delete this?");
        alert.setPositiveButton("YES", new DeleteDownloadListener(activity, position));
        alert.setNegativeButton("NO", new CancelClickListener());
        alert.show();
    }
}

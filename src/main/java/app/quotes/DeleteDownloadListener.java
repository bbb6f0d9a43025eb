/*
 * Dialog listener that deletes the saved image at a given position in DownloadScreen's shared
 * static path list. It removes that entry, refreshes the screen's adapter and shows the empty view
 * when no images remain.
 */
package app.quotes;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

import sollelia.photopeshayari.bradano.DownloadScreen;

public final class DeleteDownloadListener implements DialogInterface.OnClickListener {
        public final DownloadScreen screen;
        public final int position;

        public DeleteDownloadListener(DownloadScreen screen, int position) {
            this.screen = screen;
            this.position = position;
        }

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            final File file = new File(DownloadScreen.savedImagePaths.get(position));
            if (file.exists()) {
                file.delete();
            }
            // The entry is removed even when the file was already gone, so the list and adapter
            // stay in step.
            DownloadScreen.savedImagePaths.remove(position);
            screen.adapter.notifyDataSetChanged();
            if (DownloadScreen.savedImagePaths.size() == 0) {
                screen.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

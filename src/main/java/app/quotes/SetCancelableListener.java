/*
 * Dialog button listener that marks the held AlertDialog.Builder cancelable on click; it changes
 * the builder, not a dialog already shown.
 */
package app.quotes;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class SetCancelableListener implements DialogInterface.OnClickListener {
        public final AlertDialog.Builder it;

        public SetCancelableListener(AlertDialog.Builder it) {
            this.it = it;
        }

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            it.setCancelable(true);
        }
    }

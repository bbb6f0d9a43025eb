/*
 * Dialog button listener that cancels the dialog it belongs to whenever the button is pressed.
 */
package app.quotes;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
            dialogInterface.cancel();
        }
    }

/*
 * Dialog button listener whose click handler does nothing, like EmptyClickListener.
 */
package app.quotes;

import android.content.DialogInterface;

public final class IgnoreClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(final DialogInterface dialogInterface, final int n) {
        }
    }

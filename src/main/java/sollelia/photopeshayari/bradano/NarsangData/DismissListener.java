/*
 * Click listener that dismisses the bottom sheet it was built with; NarsangExit attaches it to the
 * rate-us sheet's cancel icon.
 */
package sollelia.photopeshayari.bradano.NarsangData;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}

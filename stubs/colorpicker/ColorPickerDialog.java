// Stand-in for a colour-picker library's dialog: a list of six named colours.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

/**
 * Offers six named colours and tells the listener the one clicked.
 */
public final class ColorPickerDialog {

    private static final String[] NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow"};
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    public final Context context;
    public final ColorPickListener listener;

    public ColorPickerDialog(final Context context, final ColorPickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle("Pick a colour")
                .setItems(NAMES, (dialog, which) -> listener.onColorSelected(COLORS[which]))
                .show();
    }
}

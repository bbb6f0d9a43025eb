// Stand-in for a colour-swatch library's dialog: a list of six swatches.
package swatch;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Offers six swatches and tells the listener the colour of the one clicked.
 */
public final class ColorSwatchDialog {

    private static final String[] NAMES = {"Pink", "Purple", "Indigo", "Teal", "Amber", "Brown"};
    private static final int[] COLORS = {0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF009688, 0xFFFFC107, 0xFF795548};

    public final Context context;
    public final ColorSwatchListener listener;

    public ColorSwatchDialog(final Context context, final ColorSwatchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle("Pick a swatch")
                .setItems(NAMES, (dialog, which) -> listener.onColorSelected(COLORS[which]))
                .show();
    }
}

/*
 * Swatch callback for a MakerActivity that records the picked color as selectedColor and applies
 * it to the quote text.
 */
package app.quotes;

import sollelia.photopeshayari.bradano.MakerActivity;

import swatch.ColorSwatchListener;

public final class ColorPickerTextListener implements ColorSwatchListener {
        public final MakerActivity activity;

        public ColorPickerTextListener(MakerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onColorSelected(int n) {
            activity.selectedColor = n;
            activity.quoteText.setTextColor(n);
        }
    }

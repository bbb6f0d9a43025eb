/*
 * Swatch callback for a MakerActivity: a picked color is stored as selectedColor, hides the
 * background image and fills the quote layout with that solid color.
 */
package app.quotes;

import android.view.View;

import sollelia.photopeshayari.bradano.MakerActivity;

import swatch.ColorSwatchListener;

public final class ColorPickerBackgroundListener implements ColorSwatchListener {
        public final MakerActivity activity;

        public ColorPickerBackgroundListener(MakerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onColorSelected(int n) {
            activity.selectedColor = n;
            activity.backgroundImage.setVisibility(View.INVISIBLE);
            activity.quoteLayout.setBackgroundColor(n);
        }
    }

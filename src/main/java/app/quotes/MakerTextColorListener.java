/*
 * ColorPickListener callback for a MakerActivity that stores the picked color as selectedColor and
 * sets it as the quote text color.
 */
package app.quotes;

import sollelia.photopeshayari.bradano.MakerActivity;

import colorpicker.ColorPickListener;

public final class MakerTextColorListener implements ColorPickListener {
        public final MakerActivity activity;

        public MakerTextColorListener(MakerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onColorSelected(int n) {
            activity.selectedColor = n;
            activity.quoteText.setTextColor(n);
        }
    }

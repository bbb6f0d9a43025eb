// Stand-in for a colour-swatch library's listener: told the swatch the user picked.
package swatch;

/**
 * Told the colour of the swatch picked in a ColorSwatchDialog.
 */
public interface ColorSwatchListener {

    void onColorSelected(int color);
}

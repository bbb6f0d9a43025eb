// Stand-in for a colour-picker library's listener: told the colour the user picked.
package colorpicker;

/**
 * Told the colour picked in a ColorPickerDialog.
 */
public interface ColorPickListener {

    void onColorSelected(int color);
}

/*
 * Opens the maker from the first quote row of a category and checks that the row's text arrives
 * there. It then checks that both the colour buttons and the swatch buttons apply the picked
 * colour to the text and to the background. Last, it saves the creation and checks that
 * DownloadScreen lists exactly one JPEG path.
 */
package sollelia.photopeshayari.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MakerTest extends Screens {

    /** Opens the picker behind the button and picks its second colour. */
    static void pick(MakerActivity maker, int button) {
        maker.findViewById(button).performClick();
        // Item index 1 is the second entry; the maker keeps the picked value in selectedColor,
        // which the checks compare against.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    }

    @Test
    public void makerFromARowColoursAndSavesACreation() {
        QuotesActivity quotes = QuotesTest.category();
        QuotesTest.firstRow(quotes).makerButton.performClick();
        MakerActivity maker = next(quotes, MakerActivity.class);
        assertEquals(quotes.quotes.get(0).text, maker.quoteText.getText().toString());

        // Each pair holds a text button first and a background button second, so both kinds of
        // picker must apply selectedColor in the same way.
        for (int[] buttons : new int[][]{{R.id.textColorButton, R.id.backgroundColorButton}, {R.id.textSwatchButton, R.id.backgroundSwatchButton}}) {
            pick(maker, buttons[0]);
            assertEquals(maker.selectedColor, maker.quoteText.getCurrentTextColor());
            pick(maker, buttons[1]);
            // The cast expects the background to be a plain ColorDrawable once a colour is picked.
            assertEquals(maker.selectedColor, ((ColorDrawable) maker.quoteLayout.getBackground()).getColor());
        }

        maker.findViewById(R.id.saveButton).performClick();
        // Building DownloadScreen with no intent fills its static savedImagePaths, which the
        // checks read afterwards.
        build(DownloadScreen.class, null);
        assertEquals(1, DownloadScreen.savedImagePaths.size());
        assertTrue(DownloadScreen.savedImagePaths.get(0).endsWith(".jpg"));
    }
}

package sollelia.photopeshayari.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import app.quotes.Quote;
import app.quotes.QuoteAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest extends Screens {

    static MainActivity categories() {
        return open(home(), R.id.ll_allcategory, MainActivity.class);
    }

    static QuoteAdapter.QuoteViewHolder firstRow(QuotesActivity quotes) {
        return (QuoteAdapter.QuoteViewHolder) quotes.recyclerView.findViewHolderForAdapterPosition(0);
    }

    /** The quotes of the second category, opened from Home. */
    static QuotesActivity category() {
        MainActivity main = categories();
        main.gridView.performItemClick(null, 1, 1);
        return next(main, QuotesActivity.class);
    }

    @Test
    public void heartSurvivesRestartAndIsListedInFavorites() {
        home().favoriteButton.performClick();
        HomeActivity home = home();
        assertEquals("1", home.quote.favorite);
        home.favoritesButton.performClick();
        QuotesActivity favorites = next(home, QuotesActivity.class);
        assertEquals("Favorites", favorites.getSupportActionBar().getTitle());
        boolean listed = false;
        for (Quote quote : favorites.quotes) {
            listed |= quote != null && quote.id == home.quote.id;
        }
        assertTrue(listed);
    }

    @Test
    public void searchFiltersCategoriesAndClearingRestoresThem() {
        MainActivity main = categories();
        int all = main.gridView.getAdapter().getCount();
        main.searchEdit.setText("suc");
        assertEquals(1, main.gridView.getAdapter().getCount());
        assertEquals("Success", main.categories.get(0).name);
        main.searchEdit.setText("");
        assertEquals(all, main.gridView.getAdapter().getCount());
        assertTrue(all > 1);
    }

    @Test
    public void categoryOpensItsOwnQuotes() {
        MainActivity main = categories();
        String name = main.categories.get(1).name;
        main.gridView.performItemClick(null, 1, 1);
        QuotesActivity quotes = next(main, QuotesActivity.class);
        assertEquals(name, quotes.getSupportActionBar().getTitle());
        int count = 0;
        for (Quote quote : quotes.quotes) {
            if (quote != null) {
                assertEquals(name, quote.category);
                count++;
            }
        }
        assertEquals(Integer.parseInt(main.categories.get(1).counter), count);
    }

    @Test
    public void savingARowLeavesAJpegInQuotesMaker() {
        firstRow(category()).saveButton.performClick();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Quotes Maker").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        QuotesActivity quotes = category();
        firstRow(quotes).copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quotes.quotes.get(0).text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

/*
 * Drives the app's screens from Home: the category grid and its search, a category's quote list,
 * favourites, the maker, and sharing, saving, copying and tap sounds on Home and on a quote row.
 * Shared helpers walk from Home to a screen; MakerTest reuses category and firstRow. The share
 * helper answers the share popup and unwraps the intent the chooser offers. Saving goes to the
 * Quotes Maker folder under public Downloads; one test blocks that folder with a file so the
 * failure paths show up. Drawables are compared by constant state, because each getDrawable call
 * gives a new object.
 */
package sollelia.photopeshayari.bradano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.PopupMenu;

import app.quotes.Quote;
import app.quotes.QuoteAdapter;
import app.quotes.QuoteDbHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest extends Screens {

    static MainActivity categories() {
        return open(home(), R.id.ll_allcategory, MainActivity.class);
    }

    /**
     * Null when position 0 has not been laid out; the cast expects a quote row there.
     */
    static QuoteAdapter.QuoteViewHolder firstRow(QuotesActivity quotes) {
        return (QuoteAdapter.QuoteViewHolder) quotes.recyclerView.findViewHolderForAdapterPosition(0);
    }

    /** The quotes of the second category, opened from Home. */
    static QuotesActivity category() {
        MainActivity main = categories();
        // Position 1 with id 1 opens the second category.
        main.gridView.performItemClick(null, 1, 1);
        return next(main, QuotesActivity.class);
    }

    @Test
    public void heartSurvivesRestartAndIsListedInFavorites() {
        home().favoriteButton.performClick();
        // The Home read after the click must show favourite "1", so the heart set on the first
        // Home has been stored.
        HomeActivity home = home();
        assertEquals("1", home.quote.favorite);
        home.favoritesButton.performClick();
        QuotesActivity favorites = next(home, QuotesActivity.class);
        assertEquals("Favorites", favorites.getSupportActionBar().getTitle());
        boolean listed = false;
        for (Quote quote : favorites.quotes) {
            // Entries can be null, so they are skipped when looking for the hearted quote.
            listed |= quote != null && quote.id == home.quote.id;
        }
        assertTrue(listed);
    }

    @Test
    public void searchFiltersCategoriesAndClearingRestoresThem() {
        MainActivity main = categories();
        int all = main.gridView.getAdapter().getCount();
        main.searchEdit.setText("suc");
        // Lowercase "suc" matches only Success, so the filter ignores case.
        assertEquals(1, main.gridView.getAdapter().getCount());
        assertEquals("Success", main.categories.get(0).name);
        main.searchEdit.setText("");
        assertEquals(all, main.gridView.getAdapter().getCount());
        // More than one category in all shows that the filter really narrowed the grid.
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
        // The category's counter text must equal the number of non-null quotes listed for it.
        assertEquals(Integer.parseInt(main.categories.get(1).counter), count);
        // Scrolling and idling lay out position 4, which must hold an ad row.
        quotes.recyclerView.scrollToPosition(4);
        idle();
        assertTrue(quotes.recyclerView.findViewHolderForAdapterPosition(4) instanceof QuoteAdapter.AdViewHolder);
    }

    @Test
    public void savingARowLeavesAJpegInQuotesMaker() {
        firstRow(category()).saveButton.performClick();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Quotes Maker").listFiles();
        // Exactly one file shows that one save writes one JPEG.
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

    /** Picks the item in the share popup and gives the intent that the chooser offers. */
    static Intent share(Activity from, int itemId) {
        // Takes the popup the last share click opened and fires its item directly; the chooser
        // then carries the real share intent in EXTRA_INTENT.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        return shadowOf(from).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static Drawable.ConstantState drawable(Activity activity, int id) {
        // The same resource gives separate drawables that share one constant state, so comparing
        // states tells which image is shown.
        return activity.getDrawable(id).getConstantState();
    }

    @Test
    public void homeSharesTextAndPictureCyclesBackgroundsAndOpensEachScreen() {
        HomeActivity home = home();
        assertEquals(home.quote.text, home.quoteText.getText().toString());
        assertEquals(8, home.quote.id);
        home.shareButton.performClick();
        assertTrue(share(home, R.id.sub_text).getStringExtra(Intent.EXTRA_TEXT).startsWith(home.quote.text));
        home.shareButton.performClick();
        Uri picture = share(home, R.id.sub_image).getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a URI from the app's content provider.
        assertEquals("sollelia.photopeshayari.bradano.provider", picture.getAuthority());

        home.backgroundLayout.performClick();
        // Each tap moves to the next background: img1 first, then img2.
        assertEquals(drawable(home, R.drawable.img1), home.backgroundLayout.getBackground().getConstantState());
        home.backgroundLayout.performClick();
        assertEquals(drawable(home, R.drawable.img2), home.backgroundLayout.getBackground().getConstantState());

        open(home, R.id.ll_quote_maker, MakerActivity.class);
        open(home, R.id.ll_liked_quotes, QuotesActivity.class);
    }

    @Test
    public void rowSharesStoresItsHeartAndCyclesBackgrounds() {
        QuotesActivity quotes = category();
        QuoteAdapter.QuoteViewHolder row = firstRow(quotes);
        Quote quote = quotes.quotes.get(0);
        row.shareButton.performClick();
        assertTrue(share(quotes, R.id.sub_text).getStringExtra(Intent.EXTRA_TEXT).startsWith(quote.text));
        row.shareButton.performClick();
        Uri picture = share(quotes, R.id.sub_image).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("sollelia.photopeshayari.bradano.provider", picture.getAuthority());

        String before = quote.favorite;
        row.favButton.performClick();
        boolean listed = false;
        for (Quote favorite : new QuoteDbHelper(quotes).getFavorites()) {
            listed |= favorite.id == quote.id;
        }
        // The click toggles the heart, so the quote is listed as a favourite only if it was "0"
        // before.
        assertEquals(before.equals("0"), listed);

        row.backgroundLayout.performClick();
        assertEquals(drawable(quotes, R.drawable.img1), row.backgroundLayout.getBackground().getConstantState());
    }

    @Test
    public void aWriteThatFailsIsNeitherToldSavedNorShared() throws Exception {
        // A file where the Quotes Maker folder should be makes every write into it fail.
        File blocker = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Quotes Maker");
        blocker.getParentFile().mkdirs();
        // Anything already at that path is deleted first so that createNewFile can make a new file
        // there.
        blocker.delete();
        assertTrue(blocker.createNewFile());
        try {
            QuotesActivity quotes = category();
            QuoteAdapter.QuoteViewHolder row = firstRow(quotes);
            row.saveButton.performClick();
            // A failed save must not report "Saved".
            assertNotEquals("Saved", ShadowToast.getTextOfLatestToast());
            row.shareButton.performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.sub_image));
            // A failed image share starts no activity and reports "Image not shared" instead.
            assertNull(shadowOf(quotes).getNextStartedActivity());
            assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());

            HomeActivity home = home();
            home.shareButton.performClick();
            popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.sub_image));
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when a check fails, so the blocking file does not outlast this test.
            blocker.delete();
        }
    }

    @Test
    public void tapSoundsReleaseTheirPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        QuotesActivity quotes = category();
        QuoteAdapter.QuoteViewHolder row = firstRow(quotes);
        row.backgroundLayout.performClick();
        row.copyButton.performClick();
        // Turns the speaker setting off; the four taps below still count four players.
        PreferenceManager.getDefaultSharedPreferences(quotes).edit().putBoolean("prefSpeaker", false).commit();
        row.backgroundLayout.performClick();
        row.copyButton.performClick();
        // Idling 200 ms lets posted work run, so the players can reach END, which is the state
        // release() leads to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(4, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }
}

/*
 * Loads quotes through QuoteDbHelper once in onCreate, mixes in null ad slots, and hands the list
 * to QuoteAdapter in a vertical RecyclerView; the toolbar's up arrow finishes the screen.
 */
package sollelia.photopeshayari.bradano;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBaseActivity;
import app.quotes.Quote;
import app.quotes.QuoteAdapter;
import app.quotes.QuoteDbHelper;

import java.util.ArrayList;

/**
 * Lists the quotes of the category in extra "category" (mode "isCategory") or the favourites
 * (mode "isFavorite"), with an ad slot after every fourth quote.
 */
public class QuotesActivity extends AdBaseActivity {

    public final ArrayList<Quote> quotes = new ArrayList<>();
    public QuoteDbHelper quoteDb;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        quoteDb = new QuoteDbHelper(this);
        ArrayList<Quote> found;
        // Any other mode, or none, is treated as a category list; comparing from the constant
        // keeps a null mode from failing.
        if ("isFavorite".equals(getIntent().getStringExtra("mode"))) {
            found = quoteDb.getFavorites();
            getSupportActionBar().setTitle("Favorites");
        } else {
            String category = getIntent().getStringExtra("category");
            found = quoteDb.getQuotes(category);
            getSupportActionBar().setTitle(category);
        }
        // i % 4 == 3 puts a slot after the 4th, 8th and later quotes: 9 quotes give 11 entries,
        // with nulls at positions 4 and 9.
        for (int i = 0; i < found.size(); i++) {
            quotes.add(found.get(i));
            // null entries are ad slots
            if (i % 4 == 3) {
                quotes.add(null);
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new QuoteAdapter(this, quotes));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item is passed on to other handlers.
        return true;
    }
}

/*
 * Category browser: loads every category from the bundled database into a grid, narrows the list
 * as the user types in the search box, and opens QuotesActivity in category mode on tap. The
 * categories list is one object shared by the adapter, the click listener and the text watcher.
 * The watcher clears and refills it in place, so positions always match what the grid shows.
 * onCreate copies the database first if its file is absent.
 */
package sollelia.photopeshayari.bradano;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import app.quotes.AppPrefs;
import app.quotes.Category;
import app.quotes.CategoryAdapter;
import app.quotes.QuoteDbHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class MainActivity extends AppCompatActivity {

  public final ArrayList<Category> categories = new ArrayList<>();
  public CategoryAdapter adapter;
  public QuoteDbHelper quoteDb;
  public GridView gridView;
  public EditText searchEdit;
  public AppPrefs prefs;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_bar_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    quoteDb = new QuoteDbHelper(this);
    prefs = new AppPrefs(this);
    // Copy the bundled database on first launch
    if (!QuoteDbHelper.appContext.getDatabasePath("quotes.db").exists()) {
      try {
        QuoteDbHelper.copyDatabase();
      } catch (IOException e) {
        // A failed copy is rethrown unchecked and stops the activity from being created.
        throw new RuntimeException("Error creating source database", e);
      }
    }
    quoteDb = new QuoteDbHelper(this);
    for (Category category : quoteDb.getCategories(""))
    {
      categories.add( category );
    }
    adapter = new CategoryAdapter(this, categories);
    gridView = findViewById(R.id.categoryList);
    gridView.setAdapter(adapter);
    gridView.setTextFilterEnabled(true);

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
                                    {
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(MainActivity.this.getApplicationContext(), QuotesActivity.class);
        // The position is valid for categories because the adapter displays this same list.
        intent.putExtra("category", categories.get(position).name);
        intent.putExtra("mode", "isCategory");
        startActivity(intent);
      }
    });

    searchEdit = findViewById(R.id.searchedit);
    searchEdit.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Runs a new query on every keystroke with the current text; typing "lo" queries "l" and
      // then "lo". Resetting the adapter makes the grid rebind to the refilled list.
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        MainActivity.this.categories.clear();
        Iterator it = quoteDb.getCategories(searchEdit.getText()).iterator();
        while (it.hasNext()) {
          MainActivity.this.categories.add((Category) it.next());
        }
        gridView.setAdapter(MainActivity.this.adapter);
      }
    });
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Reapplied on each resume so a setting changed elsewhere takes effect on return.
    if (prefs.getNightMode()) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the home arrow closes the screen, but true is returned for every item.
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
    }
    return true;
  }
}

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
    getWindow().getDecorView().setSystemUiVisibility(8192);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    quoteDb = new QuoteDbHelper(this);
    prefs = new AppPrefs(this);
    // Copy the bundled database on first launch
    if (!QuoteDbHelper.appContext.getDatabasePath("quotes.db").exists()) {
      try {
        QuoteDbHelper.copyDatabase();
      } catch (IOException e) {
        throw new RuntimeException("Error creating source database", e);
      }
    }
    quoteDb = new QuoteDbHelper(this);
    for (Category category : (ArrayList<Category>) quoteDb.getCategories(""))
    {
      categories.add( category );
    }
    adapter = new CategoryAdapter(this, categories);
    gridView = findViewById(R.id.categoryList);
    gridView.setAdapter(adapter);
    gridView.setTextFilterEnabled(true);

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
                                    {
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(MainActivity.this.getApplicationContext(), QuotesActivity.class);
        intent.putExtra("category", categories.get(i).name);
        intent.putExtra("mode", "isCategory");
        startActivity(intent);
      }
    });

    searchEdit = findViewById(R.id.searchedit);
    searchEdit.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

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
    if (prefs.getNightMode()) {
      AppCompatDelegate.setDefaultNightMode(2);
    } else {
      AppCompatDelegate.setDefaultNightMode(1);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == 16908332) {
      finish();
    }
    return true;
  }
}

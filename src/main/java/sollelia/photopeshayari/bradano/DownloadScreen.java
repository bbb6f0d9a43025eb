/*
 * Lists the images saved in the "Quotes Maker" folder under public Downloads and shows them in a
 * two-column grid, or shows an empty-state view when none qualify. onCreate rebuilds the static
 * savedImagePaths list, filters it, sorts it by path in descending order and hands that same list
 * object to DownloadImageAdapter. Any code reading the static list therefore sees what the grid
 * shows.
 */
package sollelia.photopeshayari.bradano;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DownloadScreen extends AppCompatActivity implements DownloadImageAdapter.ImageActionListener {
  /**
   * Shared static list, cleared and refilled on every onCreate, so it only ever holds the latest
   * scan.
   */
  public static final ArrayList<String> savedImagePaths = new ArrayList<>();

  public RecyclerView creationList;
  public LinearLayout emptyView;
  public DownloadImageAdapter adapter;
  public Toolbar toolbar;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.download_share);
    this.toolbar = findViewById(R.id.toolbar);
    this.toolbar.setTitle("My Creation");
    setSupportActionBar(toolbar);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    this.emptyView = findViewById(R.id.noimage);
    savedImagePaths.clear();
    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "Quotes Maker");
    File[] files = folder.listFiles();
    // listFiles returns null when the folder is missing or can't be read, which leaves the list
    // empty and shows the empty view.
    if (files != null) {
      for (int i = files.length - 1; i >= 0; i--) {
        String path = files[i].toString();
        File file = new File(path);
        // Keeps files over 1024 bytes whose path contains .jpg, .png or .jpeg anywhere, since
        // contains is a substring match; "a.jpg.tmp" also passes.
        if (file.length() > 1024L &&
            (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg"))) {
          savedImagePaths.add(path);
        }
        System.out.println(path);
      }
      // The backward loop order is discarded here; sort then reverse gives descending path order,
      // so "b.png" comes before "a.png".
      Collections.sort(savedImagePaths);
      Collections.reverse(savedImagePaths);
    } else {
      System.out.println("Empty Folder");
    }
    if (savedImagePaths.size() == 0) {
      this.emptyView.setVisibility(View.VISIBLE);
    } else {
      this.emptyView.setVisibility(View.GONE);
    }
    this.creationList = findViewById(R.id.rv_mycreation);
    this.creationList.setHasFixedSize(true);
    this.creationList.setLayoutManager(new GridLayoutManager(this, 2));
    this.adapter = new DownloadImageAdapter(this, this, savedImagePaths);
    this.creationList.setAdapter(this.adapter);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Only the home arrow is handled, but true is returned for every item.
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        finish();
        break;
    }
    return true;
  }

}

/*
 * Main screen: shows the quote with _id 8 from the bundled SQLite database, with a favorite
 * toggle, a share popup, a background that cycles on tap, and buttons that open the other screens.
 * onCreate makes sure the database file exists before reading the quote and categories. The
 * favorite listener then mutates and persists the shared quote object. onResume applies night mode
 * and fills the ad containers on each return to the screen. backgroundIndex persists across taps,
 * so the background cycle continues where it left off.
 */
package sollelia.photopeshayari.bradano;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdBaseActivity;
import app.ads.ChromeTabsClickListener;
import app.ads.NetworkUtils;

import app.quotes.AppPrefs;
import app.quotes.Category;
import app.quotes.Quote;
import app.quotes.QuoteDbHelper;
import app.quotes.ShareMenuListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class HomeActivity extends AppCompatActivity {

  public AppPrefs prefs;
  public Quote quote;
  public TextView quoteText;
  public QuoteDbHelper quoteDb;
  public ImageView favoriteButton, shareButton;
  public LinearLayout categoryButton, favoritesButton, makerButton, settingsButton, creationButton, allButton;
  /**
   * Copy of the quote's favorite flag taken once in onCreate to choose the first icon; later taps
   * change quote.favorite, not this field.
   */
  public String favoriteState;
  public RelativeLayout backgroundLayout;
  /**
   * Next position in backgroundIds to show; it wraps back to 0 after the last entry.
   */
  public int backgroundIndex = 0;
  public int[] backgroundIds;
  /**
   * Used only to pick the random starting background; the tap cycle uses backgroundIds instead.
   */
  public final int[] backgrounds = new int[]{
      R.drawable.img1,
      R.drawable.img2,
      R.drawable.img3,
      R.drawable.img4,
      R.drawable.img5,
      R.drawable.img6,
      R.drawable.img7,
      R.drawable.gradient1,
      R.drawable.gradient2,
      R.drawable.gradient3,
      R.drawable.gradient4,
      R.drawable.gradient5};
  public final ArrayList<Category> categories = new ArrayList<>();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.setStatusBarColor(getResources().getColor(R.color.cardcolor));
    quoteText = findViewById(R.id.textQuote);
    backgroundLayout = findViewById(R.id.llBackground);
    quoteDb = new QuoteDbHelper(this);
    prefs = new AppPrefs(this);
    // Copy the bundled database on first launch
    if (!QuoteDbHelper.appContext.getDatabasePath("quotes.db").exists()) {
      try {
        QuoteDbHelper.copyDatabase();
      } catch (IOException e) {
        // A failed copy is rethrown unchecked, which ends creation of the activity.
        throw new RuntimeException("Error creating source database", e);
      }
    }
    // A fresh helper is built after the copy step, and all later reads and writes go through it.
    quoteDb = new QuoteDbHelper(this);
    SQLiteDatabase database = quoteDb.getReadableDatabase();
    Quote loadedQuote = null;
    // Joins quote to author on the author's name and always asks for _id 8; if no row matches,
    // loadedQuote stays null.
    Cursor cursor = database.rawQuery("SELECT quote._id, quote.author_name, quote.qte, quote.category_name, author.file_name,fav FROM quote,author WHERE author.name = quote.author_name AND _id= 8", null);
    try {
      if (cursor != null && cursor.moveToFirst()) {
        // The id column is read as a string and parsed; column 4 (author file_name) is read and
        // discarded.
        int id = Integer.parseInt(cursor.getString(0));
        String authorName = cursor.getString(1);
        String text = cursor.getString(2);
        String categoryName = cursor.getString(3);
        cursor.getString(4);
        String favorite = cursor.getString(5);
        loadedQuote = new Quote(id, authorName, text, categoryName, favorite);
      }
    } finally {
      // Runs even if parsing throws, so the cursor and database are closed either way.
      cursor.close();
      database.close();
    }
    quote = loadedQuote;
    for (Category category : quoteDb.getCategories(""))
    {
      categories.add( category );
    }

    // Requires the _id 8 row to exist, because quote is used directly from here on.
    quoteText.setText(quote.text);
    favoriteButton = findViewById(R.id.favBtn);
    categoryButton = findViewById(R.id.ll_allcategory);
    favoritesButton = findViewById(R.id.ll_liked_quotes);
    makerButton = findViewById(R.id.ll_quote_maker);
    settingsButton = findViewById(R.id.ll_setting);
    creationButton = findViewById(R.id.ll_creation);
    shareButton = findViewById(R.id.ll_quote_share);
    allButton = findViewById(R.id.btn_icon_all);

    favoriteState = quote.favorite;

    // Only "0" and "1" change the icon; any other stored value keeps the layout's default image.
    if (favoriteState.equals("0")) {
      favoriteButton.setImageResource(R.drawable.unfavoriteqicon);
    }
    if (favoriteState.equals("1")) {
      favoriteButton.setImageResource(R.drawable.favoriteqicon);
    }

    favoriteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Flips between "0" and "1" and saves through updateQuote before swapping the icon; other
        // values are left alone, but the click sound still plays.
        if (quote.favorite.equals("0")) {
          quote.favorite = "1";
          quoteDb.updateQuote(quote);
          favoriteButton.setImageResource(R.drawable.favoriteqicon);
        } else if (quote.favorite.equals("1")) {
          quote.favorite = "0";
          quoteDb.updateQuote(quote);
          favoriteButton.setImageResource(R.drawable.unfavoriteqicon);
        }
        playClickSound(HomeActivity.this);
      }
    });

    shareButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // Menu choices are handled by ShareMenuListener; the toast and sound fire on every tap,
        // whether or not an item is chosen.
        final PopupMenu popupmenu = new PopupMenu(HomeActivity.this, shareButton);
        popupmenu.setOnMenuItemClickListener(new ShareMenuListener(HomeActivity.this));

        popupmenu.inflate(R.menu.menu_item);
        popupmenu.show();
        Toast.makeText(HomeActivity.this, "Share", Toast.LENGTH_SHORT).show();
        playClickSound(HomeActivity.this);
      }
    });

    Random random = new Random();
    // nextInt(12) returns 0 to 11, which covers every entry of backgrounds.
    int randomIndex = random.nextInt(backgrounds.length);
    backgroundLayout.setBackgroundResource(backgrounds[randomIndex]);

    backgroundLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A 41-entry cycle that puts a gradient after every three images; the first tap always
        // shows img1, whatever the random start was.
        backgroundIds = new int[]{R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.gradient1, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.gradient2, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.gradient3, R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.gradient4, R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.gradient5, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.gradient6, R.drawable.img19, R.drawable.img20, R.drawable.img21, R.drawable.gradient7, R.drawable.img22, R.drawable.img23, R.drawable.img24, R.drawable.gradient8, R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.gradient9, R.drawable.img28, R.drawable.img29, R.drawable.img30, R.drawable.gradient10, R.drawable.img31};
        backgroundLayout.setBackgroundResource(backgroundIds[backgroundIndex]);
        // Trace: after index 40 (img31) is shown, the index becomes 41, equals the length and
        // resets to 0.
        backgroundIndex++;
        if (backgroundIndex == backgroundIds.length) {
          backgroundIndex = 0;
        }
      }
    });

    // Each navigation button starts its screen and then asks AdBaseActivity for an interstitial;
    // settings is the only one without it.
    favoritesButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, QuotesActivity.class);
        intent.putExtra("mode", "isFavorite");
        startActivity(intent);
        AdBaseActivity.showInterstitial(HomeActivity.this);
      }
    });

    categoryButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, MainActivity.class);
        startActivity(intent);
        AdBaseActivity.showInterstitial(HomeActivity.this);
      }
    });

    creationButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(HomeActivity.this, DownloadScreen.class));
        AdBaseActivity.showInterstitial(HomeActivity.this);
      }
    });

    makerButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(HomeActivity.this, MakerActivity.class);
        // An empty quote extra is sent from here.
        intent.putExtra("quote", "");
        startActivity(intent);
        AdBaseActivity.showInterstitial(HomeActivity.this);
      }
    });

    settingsButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // Started with request code 1.
        startActivityForResult(new Intent(HomeActivity.this, SettingsActivity.class), 1);
      }
    });
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Reapplied on every resume, so a night-mode change made in settings takes effect on return.
    if (prefs.getNightMode()) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
    AdBaseActivity.loadBannerAd(this, findViewById(R.id.ll_ad_container));

    LinearLayout ll_ad_containerq = findViewById(R.id.ll_ad_containerq);
    try {
      // The custom gif ad needs an adKey longer than five characters, a network connection and at
      // least one gif; every other case hides the container and hands it to showFallbackAd.
      if (AdBaseActivity.adKey.length()>5 && NetworkUtils.isNetworkAvailable(this)) {
        if (AdBaseActivity.mediaData != null && AdBaseActivity.mediaData.getData().getGif().size() > 0) {
          // Shuffles the shared gif list in place, so get(0) below is a random gif on each resume.
          Collections.shuffle(AdBaseActivity.mediaData.getData().getGif());
          LayoutInflater inflater = LayoutInflater.from(this);
          LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.qrkaadgif, ll_ad_containerq, false);
          if (ll_ad_containerq != null) {
            // Cleared first so repeated resumes don't stack ad layouts in the container.
            ll_ad_containerq.removeAllViews();
          }
          ll_ad_containerq.addView(adLayout);
          ll_ad_containerq.setVisibility(View.VISIBLE);
          ImageView adIcon = adLayout.findViewById(R.id.ad_app_icon);
          try {
            // A Glide failure is only logged; the click listener below is still attached.
            com.bumptech.glide.Glide.with(this).load(AdBaseActivity.mediaData.getData().getGif().get(0)).into(adIcon);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          adIcon.setOnClickListener(new ChromeTabsClickListener(this));
        } else {
          ll_ad_containerq.setVisibility(View.GONE);
          AdBaseActivity.showFallbackAd(this, ll_ad_containerq);
        }
      } else {
        ll_ad_containerq.setVisibility(View.GONE);
        AdBaseActivity.showFallbackAd(this, ll_ad_containerq);
      }
    } catch (Exception ex)
    {
      // Any exception in the ad block falls back the same way as the no-ad case.
      ll_ad_containerq.setVisibility(View.GONE);
      AdBaseActivity.showFallbackAd(this, ll_ad_containerq);
    }

    AdBaseActivity.loadBannerAd(this, findViewById(R.id.ll_ad_container1));
  }

  /**
   * Creates a new player on every call and releases it when playback completes; when prefSpeaker
   * is off (it defaults to on), the player is stopped and released at once, so none is kept.
   */
  public static void playClickSound(HomeActivity activity) {
    MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.water);
    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
    if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("prefSpeaker", true)) {
      mediaPlayer.start();
    } else {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
  }
}

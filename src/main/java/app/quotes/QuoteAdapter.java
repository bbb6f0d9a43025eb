/*
 * Binds quotes to RecyclerView rows, and null list entries become ad rows that get no binding.
 * Each quote row gets its own listeners: one cycles the background, one opens the maker screen,
 * one toggles the favorite, one saves the row as a JPEG, one copies the text and one opens the
 * share menu. These listeners use the adapter's context and shared fields. playSound reads prefs,
 * which onBindViewHolder replaces on every bind, so a row must be bound before any sound can play.
 * A sound plays only when the SOUND flag and the default prefSpeaker preference are both true, and
 * both default to true.
 */
package app.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdBaseActivity;
import sollelia.photopeshayari.bradano.MakerActivity;
import sollelia.photopeshayari.bradano.R;

public final class QuoteAdapter extends RecyclerView.Adapter implements androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code that onRequestPermissionsResult accepts; results for other codes are ignored.
     */
    public final int permissionRequestCode = 1;
    public final Context context;
    public final List<Quote> quotes;
    /**
     * Next background to show. It belongs to the adapter, not to a row, so taps on different rows
     * advance one common cycle.
     */
    public int backgroundIndex = 0;
    public int[] backgrounds;
    /**
     * Replaced with a new AppPrefs on every bind, and read by playSound and the background
     * listener.
     */
    public AppPrefs prefs;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != permissionRequestCode) {
            return;
        }
        // An empty result array, as when the request is cancelled, counts as denied.
        Toast.makeText(context, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? "Permission ok" : "Permission not allow", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuoteViewHolder) {
            final Quote quote = quotes.get(position);
            final QuoteViewHolder viewHolder = (QuoteViewHolder) holder;

            // A new helper for each bind, used by FavoriteClickListener to store favorite changes.
            viewHolder.dbHelper = new QuoteDbHelper(context);

            prefs = new AppPrefs(context);
            String text = quote.text;

            // The holder's copy only picks the icon below; FavoriteClickListener toggles
            // quote.favorite itself.
            viewHolder.favorite = quote.favorite;
            viewHolder.quoteText.setText(text);

            final View.OnClickListener makerListener = new View.OnClickListener() {
                public final void onClick(View v) {
                    // The interstitial is requested first, then MakerActivity starts with the
                    // quote text in the "quote" extra.
                    AdBaseActivity.showInterstitialAd();
                    Intent mainIntent = new Intent(context, MakerActivity.class);
                    mainIntent.putExtra("quote", quote.text);
                    context.startActivity(mainIntent);
                }
            };

            viewHolder.makerButton.setOnClickListener(makerListener);

            final View.OnClickListener backgroundListener = new View.OnClickListener() {
                public final void onClick(View v) {

                    // The array is rebuilt on each tap and has 51 entries; from index 3 through 39
                    // every fourth entry is a gradient, and the rest are images.
                    backgrounds = new int[]{
                            R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.gradient1, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.gradient2,
                            R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.gradient3, R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.gradient4,
                            R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.gradient5, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.gradient6,
                            R.drawable.img19, R.drawable.img20, R.drawable.img21, R.drawable.gradient7, R.drawable.img22, R.drawable.img23, R.drawable.img24, R.drawable.gradient8,
                            R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.gradient9, R.drawable.img28, R.drawable.img29, R.drawable.img30, R.drawable.gradient10,
                            R.drawable.img31, R.drawable.img32, R.drawable.img33, R.drawable.img34, R.drawable.img35, R.drawable.img36, R.drawable.img37, R.drawable.img38, R.drawable.img39,R.drawable.img40,R.drawable.img41
                    };

                    // The entry at the current index is applied before the index advances, so the
                    // check below sees the index of the next entry. For example, showing index 3
                    // (gradient1) moves the index to 4, which hides darkView; showing index 4
                    // moves it to 5 and shows darkView again. Gradients get no dark overlay and
                    // images do, and indices 40 to 50 always keep it.
                    viewHolder.backgroundLayout.setBackgroundResource(backgrounds[backgroundIndex]);
                    backgroundIndex++;
                    if (backgroundIndex == 4 || backgroundIndex == 8 || backgroundIndex == 12 || backgroundIndex == 16 || backgroundIndex == 20 || backgroundIndex == 24 || backgroundIndex == 28 || backgroundIndex == 32 || backgroundIndex == 36 || backgroundIndex == 40)
                        viewHolder.darkView.setVisibility(View.GONE);
                    else viewHolder.darkView.setVisibility(View.VISIBLE);

                    // After the last entry, index 50, is shown, the index reaches 51, the array
                    // length, and wraps to 0.
                    if (backgroundIndex == backgrounds.length)
                        backgroundIndex = 0;

                    // Uses the same sound gating as playSound, but plays the all sound instead of
                    // water.
                    MediaPlayer mp = MediaPlayer.create(context, R.raw.all);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    Boolean pref_speaker = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefSpeaker", true);
                    Boolean soundOn = prefs.prefs.getBoolean("SOUND", true);
                    if (soundOn) {
                        if (pref_speaker.equals(Boolean.TRUE)) {
                            mp.start();
                        } else {
                            mp.stop();
                        }
                    }
                    // A player that does not play is released now, one that plays when it completes.
                    if (!mp.isPlaying()) {
                        mp.release();
                    }
                }
            };
            
            viewHolder.backgroundLayout.setOnClickListener(backgroundListener);

            // Only "0" and "1" set an icon; any other value keeps whatever icon the recycled view
            // last had.
            if (viewHolder.favorite.equals("0")) {
                viewHolder.favButton.setImageResource(R.drawable.unfavoriteqicon);
            }
            if (viewHolder.favorite.equals("1")) {
                viewHolder.favButton.setImageResource(R.drawable.favoriteqicon);
            }

            viewHolder.favButton.setOnClickListener(new FavoriteClickListener(viewHolder, QuoteAdapter.this,quote));

            View.OnClickListener saveListener = new View.OnClickListener() {
                public final void onClick(View v) {
                    // Buttons are hidden and the watermark is shown before drawing, so the saved
                    // image carries the watermark but no controls. Both are put back after the
                    // save attempt.
                    viewHolder.allButtons.setVisibility(View.INVISIBLE);
                    viewHolder.watermark.setVisibility(View.VISIBLE);
                    // The bitmap takes the layout's size at tap time, and the layout draws itself
                    // into it.
                    Bitmap bitmap = Bitmap.createBitmap(viewHolder.backgroundLayout.getWidth(), viewHolder.backgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    viewHolder.backgroundLayout.draw(canvas);

                    // The file goes to a Quotes Maker folder in the public Downloads directory and
                    // is named after the current time in milliseconds. mkdir creates only that
                    // last folder, not missing parents.
                    String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                    File myDir = new File(root + "/Quotes Maker");
                    myDir.mkdir();
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    final File file = new File(myDir, fileName);

                    // Only a successful write shows Saved and asks the media scanner to index the
                    // file. A failure is only printed, but the views are still restored and the
                    // sound still plays.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        mediaScanIntent.setData(contentUri);
                        context.sendBroadcast(mediaScanIntent);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    viewHolder.watermark.setVisibility(View.INVISIBLE);
                    viewHolder.allButtons.setVisibility(View.VISIBLE);
                    viewHolder.makerButton.setVisibility(View.VISIBLE);
                    playSound(QuoteAdapter.this);
                }
            };

            viewHolder.saveButton.setOnClickListener(saveListener);

            View.OnClickListener copyListener = new View.OnClickListener() {
                public final void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label",
                            quote.text);
                    clipboard.setPrimaryClip(clip);
                    playSound(QuoteAdapter.this);
                    Toast.makeText(context, "Quotes Copied", Toast.LENGTH_SHORT).show();
                }
            };

            viewHolder.copyButton.setOnClickListener(copyListener);
            // ShareMenuClickListener opens the popup and passes itself to ShareMenuItemListener,
            // which reads this holder and quote back from it.
            final View.OnClickListener shareMenuClickListener = new ShareMenuClickListener(viewHolder,QuoteAdapter.this,quote);
            viewHolder.shareButton.setOnClickListener(shareMenuClickListener);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions past the quotes get -1. Every other row's type equals its position, and null
        // ad slots are shifted by 1000 so onCreateViewHolder can tell them apart.
        if (position == quotes.size()) {
            return -1;
        } else if (quotes.get(position) == null) {
            // null entries are ad slots
            return position + 1000;
        }

        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types of 1000 or more come only from null ad slots in getItemViewType.
        if (viewType >= 1000) {
            viewHolder = new AdViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_ads, parent, false)
            );
        } else {
            viewHolder = new QuoteViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.quote_items, parent, false)
            );
        }
        return viewHolder;
    }

    /**
     * Keeps the given list itself rather than a copy; null entries in it mark ad slots.
     */
    public QuoteAdapter(final Context context, final ArrayList<Quote> arrayList) {
        this.context = context;
        this.quotes = arrayList;
    }

    @Override
    public final int getItemCount() {
        // The count includes the null ad slots, since each one is a row.
        return quotes.size();
    }

    /**
     * Views are looked up once per inflated row; dbHelper and favorite are reset by every bind for
     * the quote the row currently shows.
     */
    public final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView quoteText;
        public final RelativeLayout backgroundLayout;
        public final LinearLayout allButtons;
        public final ImageView saveButton;
        public final ImageView shareButton;
        public final ImageView copyButton;
        public final ImageView makerButton;
        public final TextView watermark;
        public final View darkView;
        public final ImageView favButton;
        public QuoteDbHelper dbHelper;
        public String favorite;


        public QuoteViewHolder(View itemView) {
            super(itemView);
            quoteText = itemView.findViewById(R.id.txtQuote);
            backgroundLayout = itemView.findViewById(R.id.llBackground);
            allButtons = itemView.findViewById(R.id.btn_icon_all);
            watermark = itemView.findViewById(R.id.tv_quotes_watermark);
            copyButton = itemView.findViewById(R.id.ll_copy_quote);
            saveButton = itemView.findViewById(R.id.ll_quote_save);
            shareButton = itemView.findViewById(R.id.ll_quote_share);
            makerButton = itemView.findViewById(R.id.quote_maker);
            darkView = itemView.findViewById(R.id.darkView);
            favButton = itemView.findViewById(R.id.favBtn);
        }
    }
    /**
     * Holds an inflated ad layout; onBindViewHolder skips it, so nothing is bound here.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Plays the water sound for a click. It plays only when the SOUND flag in status_app and
     * prefSpeaker in the default preferences are both true, and the player is released the same
     * way as in the background listener. It reads quoteAdapter.prefs, so the adapter must have
     * bound a row first.
     */
    public static void playSound(QuoteAdapter quoteAdapter) {
        MediaPlayer mp = MediaPlayer.create(quoteAdapter.context , R.raw.water);
        mp.setOnCompletionListener(MediaPlayer::release);
        Boolean pref_speaker = PreferenceManager.getDefaultSharedPreferences(quoteAdapter.context).getBoolean("prefSpeaker",true);
        Boolean soundOn = quoteAdapter.prefs.prefs.getBoolean("SOUND", true);
        if (soundOn) {
            if (pref_speaker.equals(Boolean.TRUE)) {
                mp.start();

            } else {
                mp.stop();
            }
        }
        if (!mp.isPlaying()) {
            mp.release();
        }
    }
}

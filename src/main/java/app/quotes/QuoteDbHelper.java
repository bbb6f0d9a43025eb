/*
 * Gives the screens quote data from a prebuilt SQLite file. The constructor copies quotes.db out
 * of the assets when the app's database folder lacks it, and SQLiteOpenHelper opens that copy on
 * first use. The read methods run raw SELECTs, and updateQuote writes the favourite flag back. The
 * copy happens only when the file is absent, so favourite changes survive later launches.
 */
package app.quotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens quotes.db, which is copied from the assets the first time any helper is made, and reads
 * categories and quotes from it.
 */
public final class QuoteDbHelper extends SQLiteOpenHelper {

    /**
     * Static so copyDatabase can run without an instance; the constructor sets it, so a helper
     * must exist before copyDatabase is called.
     */
    public static Context appContext;

    public QuoteDbHelper(Context context) {
        // onCreate and onUpgrade are empty, so the schema and rows come only from the copied file.
        super(context, "quotes.db", null, 1);
        appContext = context.getApplicationContext();
        // NotifyService can run before any screen has copied the database.
        if (!appContext.getDatabasePath("quotes.db").exists()) {
            try {
                copyDatabase();
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void copyDatabase() throws IOException {
        File file = appContext.getDatabasePath("quotes.db");
        // The database folder may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        InputStream in = appContext.getAssets().open("quotes.db");
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        // Copies in 8 KB chunks until read reports no more bytes.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    /**
     * The categories whose name contains the filter, each with its number of quotes.
     */
    public final ArrayList<Category> getCategories(CharSequence filter) {
        ArrayList<Category> categories = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The filter is bound, not spliced, and wrapped in % signs, so an empty filter lists every
        // category; the subquery counts each category's quotes, which are read back as text.
        Cursor cursor = db.rawQuery("SELECT name, image_name, (SELECT COUNT(*) FROM quote WHERE quote.category_name = category.name) FROM category WHERE name LIKE '%' || ? || '%'", new String[]{filter.toString()});
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.name = cursor.getString(0);
            category.imageName = cursor.getString(1);
            category.counter = cursor.getString(2);
            categories.add(category);
        }
        cursor.close();
        return categories;
    }

    /**
     * The quotes of one category; "" gives every quote.
     */
    public final ArrayList<Quote> getQuotes(String category) {
        // The category is bound twice: the first test makes "" match every row, and the second
        // keeps one category.
        return readQuotes("? = '' OR category_name = ?", category, category);
    }

    public final ArrayList<Quote> getFavorites() {
        return readQuotes("fav = ?", "1");
    }

    /**
     * where is pasted into the SQL, so it must be fixed text with one ? per value in args; the
     * column order here is the order the Quote constructor takes.
     */
    public final ArrayList<Quote> readQuotes(String where, String... args) {
        ArrayList<Quote> quotes = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT _id, author_name, qte, category_name, fav FROM quote WHERE " + where, args);
        while (cursor.moveToNext()) {
            quotes.add(new Quote(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return quotes;
    }

    /**
     * Stores the quote's favourite flag.
     */
    public final void updateQuote(Quote quote) {
        ContentValues values = new ContentValues();
        values.put("fav", quote.favorite);
        // Only fav is written, for the row with the quote's id; other changes to the Quote are not
        // stored.
        getWritableDatabase().update("quote", values, "_id = ?", new String[]{String.valueOf(quote.id)});
    }
}

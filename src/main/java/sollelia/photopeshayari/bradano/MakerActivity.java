/*
 * Composes a quote picture. onCreate fills the editable text from the "quote" extra and sends five
 * buttons to onClick. onClick opens a colour picker or swatch dialog, each with a listener given
 * this activity, or saves. Saving draws quoteLayout, background and text together, into a bitmap
 * and writes it as a JPEG named by the current time.
 */
package sollelia.photopeshayari.bradano;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ads.AdBaseActivity;
import app.quotes.ColorPickerBackgroundListener;
import app.quotes.ColorPickerTextListener;
import app.quotes.MakerBackgroundListener;
import app.quotes.MakerTextColorListener;

import colorpicker.ColorPickerDialog;
import swatch.ColorSwatchDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lets the user type a quote over a background, colour the text and the background with either
 * picker, and save the composed picture into Downloads/Quotes Maker.
 */
public class MakerActivity extends AdBaseActivity implements View.OnClickListener {

    public int selectedColor;
    public EditText quoteText;
    public ImageView backgroundImage;
    public RelativeLayout quoteLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maker);
        quoteLayout = findViewById(R.id.quoteLayout);
        backgroundImage = findViewById(R.id.backgroundImage);
        quoteText = findViewById(R.id.quoteText);
        // A missing extra leaves the field empty, since TextView shows null as empty text.
        quoteText.setText(getIntent().getStringExtra("quote"));
        findViewById(R.id.textColorButton).setOnClickListener(this);
        findViewById(R.id.backgroundColorButton).setOnClickListener(this);
        findViewById(R.id.textSwatchButton).setOnClickListener(this);
        findViewById(R.id.backgroundSwatchButton).setOnClickListener(this);
        findViewById(R.id.saveButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The four dialog buttons differ only in dialog type and in which listener class is handed
        // this activity.
        if (id == R.id.textColorButton) {
            new ColorPickerDialog(this, new MakerTextColorListener(this)).show();
        } else if (id == R.id.backgroundColorButton) {
            new ColorPickerDialog(this, new MakerBackgroundListener(this)).show();
        } else if (id == R.id.textSwatchButton) {
            new ColorSwatchDialog(this, new ColorPickerTextListener(this)).show();
        } else if (id == R.id.backgroundSwatchButton) {
            new ColorSwatchDialog(this, new ColorPickerBackgroundListener(this)).show();
        } else if (id == R.id.saveButton) {
            // Sized from the layout's current size, so it must already be laid out; a zero width
            // or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(quoteLayout.getWidth(), quoteLayout.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing the layout captures its background image and text as they appear on screen.
            quoteLayout.draw(new Canvas(bitmap));
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Quotes Maker");
            folder.mkdirs();
            // The millisecond time keeps file names distinct between saves; quality 100 is JPEG's
            // highest.
            try (FileOutputStream out = new FileOutputStream(new File(folder, System.currentTimeMillis() + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // A failed write is only logged, with no message to the user.
                e.printStackTrace();
            }
        }
    }
}

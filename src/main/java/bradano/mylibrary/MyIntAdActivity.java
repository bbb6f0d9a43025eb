/*
 * Shuffles the shared config list in place and fills logo, banner, name, description and action
 * text from whichever entry is now first. openStore reads get(0) again at tap time. It therefore
 * matches the shown entry only if nothing reorders that shared list in between, and
 * MyAppAdAsctivity also shuffles it.
 */
package bradano.mylibrary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import app.ads.AdBaseActivity;

import com.bumptech.glide.request.RequestOptions;

import sollelia.photopeshayari.bradano.R;

/**
 * Full-screen ad for one randomly picked entry of AdBaseActivity.appConfig.getData(). Tapping any part of it
 * opens that entry's link.
 */
public class MyIntAdActivity extends AppCompatActivity {

    public ImageView logoImage, bannerImage;
    public TextView descText, installText, closeText, appNameText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_int_ad);

        logoImage = findViewById(R.id.ivlogo);
        bannerImage = findViewById(R.id.ivbanner);
        appNameText = findViewById(R.id.tvappname);
        descText = findViewById(R.id.tvdesc);
        closeText = findViewById(R.id.tvclose);
        installText = findViewById(R.id.tvinstall);

        // Requires a non-null appConfig and a non-empty list; otherwise get(0) throws and onCreate
        // fails, as nothing here catches it.
        Collections.shuffle(AdBaseActivity.appConfig.getData());
        Glide.with(this)
                .load(AdBaseActivity.appConfig.getData().get(0).getIcon_link())
                .into(logoImage);

        // An empty banner link or description leaves that view as the layout defined it.
        if(!AdBaseActivity.appConfig.getData().get(0).getBanner_link().equals("")){
            Glide
                    .with(this)
                    .load(AdBaseActivity.appConfig.getData().get(0).getBanner_link())
                    .apply(new RequestOptions().centerCrop())
                    .into(bannerImage);
        }

        if(!AdBaseActivity.appConfig.getData().get(0).getShortdescription().equals("")){
            descText.setText(AdBaseActivity.appConfig.getData().get(0).getShortdescription());
        }

        // Name and action text are set unconditionally, unlike banner and description.
        appNameText.setText(AdBaseActivity.appConfig.getData().get(0).getApplication_name());
        installText.setText(AdBaseActivity.appConfig.getData().get(0).getActiontext());

        // Close only finishes; the other five views share the openStore action.
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(MyIntAdActivity.this);
            }
        });

        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(MyIntAdActivity.this);
            }
        });

        appNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(MyIntAdActivity.this);
            }
        });

        descText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(MyIntAdActivity.this);
            }
        });

        installText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(MyIntAdActivity.this);
            }
        });
    }

    /**
     * Sends a generic VIEW intent, so any app that handles the URI may take it. With no handler,
     * the ActivityNotFoundException is caught and a toast is shown; finally closes the activity on
     * both paths.
     */
    public static void openStore(MyIntAdActivity activity){
        try {
            activity.startActivity(new Intent(
                    "android.intent.action.VIEW", Uri
                    .parse(AdBaseActivity.appConfig.getData().get(0).getApplication_link())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity,
                    "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }finally {
            activity.finish();
        }
    }
}

/*
 * A click listener that starts NarsangPolicy from the activity passed in, which it keeps for as
 * long as the listener itself is referenced.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import sollelia.photopeshayari.bradano.NarsangData.NarsangPolicy;

/**
 * Opens the privacy policy screen.
 */
public final class PrivacyPolicyListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyPolicyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, NarsangPolicy.class));
    }
}

/*
 * Inflates policy_page and puts one of two string resources into its text view, chosen by the
 * "page" argument its creator sets.
 */
package sollelia.photopeshayari.bradano.NarsangData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import sollelia.photopeshayari.bradano.R;

/**
 * One page of NarsangPolicy: argument "page" 0 shows the privacy policy, 1 the permissions.
 */
public final class PolicyPageFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.policy_page, container, false);
        TextView policyText = view.findViewById(R.id.policyText);
        // getInt gives 0 for a missing key, so without "page" the privacy policy shows; any value
        // but 0 shows the permission text.
        policyText.setText(getArguments().getInt("page") == 0 ? R.string.privacy_policy_text : R.string.permission_text);
        return view;
    }
}

/*
 * Privacy screen with two swipeable tabs. The activity builds a PolicyPagerAdapter over its titles
 * and count and sets it on the ViewPager. It then links the TabLayout, so tab labels come from
 * getPageTitle and taps and swipes stay in sync. Each page is a PolicyPageFragment told its index
 * through the "page" argument.
 */
package sollelia.photopeshayari.bradano.NarsangData;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import sollelia.photopeshayari.bradano.R;

public class NarsangPolicy extends AppCompatActivity {
    /**
     * titles and tabCount must stay in step: two titles, count 2.
     */
    public final CharSequence[] titles = {"PRIVACY POLICY", "PERMISSION"};
    public final int tabCount = 2;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.narsang_privacy);
        this.viewPager = findViewById(R.id.viewpager);
        this.tabLayout = findViewById(R.id.tabs);
        PolicyPagerAdapter adapter = new PolicyPagerAdapter(getSupportFragmentManager(), this.titles, this.tabCount);
        this.viewPager.setAdapter(adapter);
        // Called after setAdapter, so the tabs are filled at once from the adapter's two titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    public final class PolicyPagerAdapter extends FragmentPagerAdapter {
        public final CharSequence[] titles;
        public final int pageCount;

        public PolicyPagerAdapter(FragmentManager fm, CharSequence[] titles, int pageCount) {
            super(fm);
            this.titles = titles;
            this.pageCount = pageCount;
        }

        @Override
        public final Fragment getItem(int position) {
            // The index travels in arguments, not a field, so a fragment the framework recreates
            // still knows its page; position 0 is the privacy policy and 1 the permission tab.
            Bundle args = new Bundle();
            args.putInt("page", position);
            PolicyPageFragment fragment = new PolicyPageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final int getCount() {
            return pageCount;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Positions run from 0 to pageCount minus 1, so a pageCount above the array length
            // would index past titles.
            return titles[position];
        }
    }
}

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
     * Titles and Numboftabs must stay in step: two titles, count 2.
     */
    public final CharSequence[] Titles = {"PRIVACY POLICY", "PERMISSION"};
    public final int Numboftabs = 2;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.narsang_privacy);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout2 = (TabLayout) findViewById(R.id.tabs);
        this.tabLayout = tabLayout2;
        PolicyPagerAdapter adapter = new PolicyPagerAdapter(getSupportFragmentManager(), this.Titles, this.Numboftabs);
        this.viewPager.setAdapter(adapter);
        // Tabs are built from the adapter, so setAdapter has to come before setupWithViewPager.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * Holds the tab titles and page count passed from onCreate.
     */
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
            return titles[position];
        }
    }
}

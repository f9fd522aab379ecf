/*
 * Builds a ViewPager with one AuctionHallChildFragment per bidding status, titles each page from
 * string resources, and ties the pager to the tab strip.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.fragment.AuctionHallChildFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The quote hall: AuctionHallChildFragment tabs by bidding status 0 (all), 2 (running, with its one-second
 * countdown) and 3 (ended), over every goods big type; it opens on the running tab.
 */
public class AuctionHallBubbleActivity extends BaseActivity {
    /**
     * Paired with STATUSES by index, so both arrays must keep the same length and order.
     */
    private static final int[] TITLES = {R.string.tab_auction_title_0, R.string.tab_auction_title_1, R.string.tab_auction_title_2};
    private static final String[] STATUSES = {"0", "2", "3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        setTitle("报价大厅");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With this behaviour only the page on screen is resumed; the others stay at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The second argument is passed empty for every page.
                return AuctionHallChildFragment.getInstance(STATUSES[position], "");
            }

            @Override
            public int getCount() {
                return STATUSES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // A limit of 3 keeps every page's fragment alive, so swiping between tabs does not
        // recreate one.
        viewPager.setOffscreenPageLimit(STATUSES.length);
        // Index 1 is status "2", the running tab.
        viewPager.setCurrentItem(1);
        ((SmartTabLayout) findViewById(R.id.tab)).setViewPager(viewPager);
    }
}

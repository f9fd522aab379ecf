package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.callback.MyAuctionSearchMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.fragment.MyAuctionFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

/**
 * My quotes: MyAuctionFragment tabs by bidding status 0 (all), 2 (running) and 3 (ended), opened on the running
 * one; the search box posts MyAuctionSearchMessageEvent.
 */
public class MyAuctionActivity extends BaseActivity {
    private static final int[] TITLES = {R.string.tab_auction_title_0, R.string.tab_auction_title_1, R.string.tab_auction_title_2};
    private static final int[] STATUSES = {0, 2, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_auction);
        setTitle("我的报价");
        FragmentPagerItems.Creator items = FragmentPagerItems.with(this);
        for (int i = 0; i < TITLES.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", STATUSES[i]);
            items.add(TITLES[i], MyAuctionFragment.class, bundle);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), items.create()));
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setCurrentItem(1);
        ((SmartTabLayout) findViewById(R.id.tab)).setViewPager(viewPager);
        EditText edtSearch = findViewById(R.id.edt_search);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v ->
                EventBus.getDefault().post(new MyAuctionSearchMessageEvent(edtSearch.getText().toString())));
    }
}

/*
 * Shows auction listings in three swipeable tabs, each an AllAuctionFragment distinguished by an
 * int "type" argument. It also forwards the search box text as an event. The search button posts
 * the keywords on the default EventBus, so any registered subscriber can react, and the activity
 * keeps no search state itself.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.ClearEditText;
import com.soldenex.bcwpigtradingplatform.callback.MyAuctionSearchMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.fragment.AllAuctionFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

public class AllAuctionActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.tab)
    SmartTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_auction);
        // Binding must come after setContentView, because the views only exist once the layout has
        // been inflated into the base container.
        ButterKnife.bind(this);
        // Tab order maps to type values 0, 2 and 3; no tab uses type 1.
        Bundle zeroBundle = new Bundle();
        zeroBundle.putInt("type", 0);
        Bundle oneBundle = new Bundle();
        oneBundle.putInt("type", 2);
        Bundle twoBundle = new Bundle();
        twoBundle.putInt("type", 3);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.tab_auction_title_0, AllAuctionFragment.class, zeroBundle)
                .add(R.string.tab_auction_title_1, AllAuctionFragment.class, oneBundle)
                .add(R.string.tab_auction_title_2, AllAuctionFragment.class, twoBundle)
                .create());
        viewPager.setAdapter(adapter);
        // The screen opens on the second tab, the one with type 2.
        viewPager.setCurrentItem(1);
        // With a limit of 3 and only 3 pages, every fragment stays alive off screen, so none is
        // recreated when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip is linked after the adapter is set and takes its titles from the adapter's
        // string resources.
        tab.setViewPager(viewPager);
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                // Empty text is still posted, as an empty keyword string.
                String keywords = edtSearch.getText().toString();
                EventBus.getDefault().post(new MyAuctionSearchMessageEvent(keywords));
                break;
        }
    }
}

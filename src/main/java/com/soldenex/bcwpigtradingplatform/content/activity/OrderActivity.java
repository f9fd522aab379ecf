package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.callback.MyOrderSearchMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.fragment.OrderFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

/**
 * My orders: one OrderFragment tab per order status (0 = all), opened on the tab of the int extra "type"; the
 * search box posts MyOrderSearchMessageEvent.
 */
public class OrderActivity extends BaseActivity {
    private static final String[] TITLES = {"全部", "待确定", "待付定金", "待付尾款", "已完成", "已取消"};
    private static final int[] STATUSES = {0, 10, 20, 30, 40, 50};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_auction);
        setTitle("我的订单");
        FragmentPagerItems.Creator items = FragmentPagerItems.with(this);
        for (int i = 0; i < TITLES.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", STATUSES[i]);
            items.add(TITLES[i], OrderFragment.class, bundle);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), items.create()));
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
        ((SmartTabLayout) findViewById(R.id.tab)).setViewPager(viewPager);
        EditText edtSearch = findViewById(R.id.edt_search);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v ->
                EventBus.getDefault().post(new MyOrderSearchMessageEvent(edtSearch.getText().toString())));
    }
}

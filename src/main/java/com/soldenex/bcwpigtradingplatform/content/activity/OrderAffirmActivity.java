package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.fragment.OrderAffirmFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Order confirmation for a supplier: OrderAffirmFragment type 0 lists the orders to confirm, type 1 the goods
 * records.
 */
public class OrderAffirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        setTitle("订单确认");
        Bundle orders = new Bundle();
        orders.putInt("type", 0);
        Bundle records = new Bundle();
        records.putInt("type", 1);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("待确认订单", OrderAffirmFragment.class, orders)
                .add("商品记录", OrderAffirmFragment.class, records)
                .create()));
        ((SmartTabLayout) findViewById(R.id.tab)).setViewPager(viewPager);
    }
}

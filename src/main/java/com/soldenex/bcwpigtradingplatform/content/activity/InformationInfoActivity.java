package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Information;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.bumptech.glide.Glide;

/**
 * One news item, from the Parcelable extra "data": title, time, picture and content (HTML).
 */
public class InformationInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_info);
        setTitle("资讯详情");
        Information information = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText(information.getInformationName());
        ((TextView) findViewById(R.id.tv_time)).setText(information.getCreatedTimeStr());
        if (NullUtil.isNotNull(information.getInformationContent())) {
            ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(information.getInformationContent()));
        }
        Glide.with(this).load(information.getInformationImg()).placeholder(R.mipmap.zanwutupian).into((ImageView) findViewById(R.id.img));
    }
}

/*
 * Shows the activity_sale layout under a fixed title and has no fields, clicks or requests of its
 * own.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;

public class SaleActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        setTitle("\u51fa\u552e\u4fe1\u606f");
    }
}

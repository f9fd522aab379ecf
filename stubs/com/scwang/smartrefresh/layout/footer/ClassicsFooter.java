package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a plain text view.
 */
public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setText("上拉加载更多");
    }
}

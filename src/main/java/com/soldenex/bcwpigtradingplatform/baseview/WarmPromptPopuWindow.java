/*
 * Centered popup with links to a terms-of-use page and a privacy page, plus cancel and confirm
 * buttons whose handlers come from the caller. Each link label opens its fixed web address through
 * a view intent, handled by whatever app accepts it. The two buttons only run the listeners passed
 * to the constructor; the popup never dismisses itself, so closing it or acting on the choice is
 * up to those listeners.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.lxj.xpopup.core.CenterPopupView;

public class WarmPromptPopuWindow extends CenterPopupView {
    private Context mContext;
    private View.OnClickListener okListener,cannelListener;
    public WarmPromptPopuWindow(Context context, View.OnClickListener okListener, View.OnClickListener cannelListener) {
        super(context);
        this.mContext = context;
        this.okListener = okListener;
        this.cannelListener = cannelListener;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_warm_prompt_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_shiyong = findViewById(R.id.tv_shiyong);
        TextView tv_yinsi = findViewById(R.id.tv_yinsi);
        TextView tv_cannel = findViewById(R.id.tv_cannel);
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_shiyong.setOnClickListener(v -> {
            //跳转使用条款
            Uri uri = Uri.parse("http://www.shop.example/pages/sy.html");
            //设置intent的动作为view
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //启动
            mContext.startActivity(intent);
        });
        tv_yinsi.setOnClickListener(v -> {
            //跳转隐私政策
            Uri uri = Uri.parse("http://www.shop.example/pages/ys.html");
            //设置intent的动作为view
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //启动
            mContext.startActivity(intent);
        });
        // Passing null for either listener leaves that button with no click action.
        tv_cannel.setOnClickListener(cannelListener);
        tv_ok.setOnClickListener(okListener);
    }

}

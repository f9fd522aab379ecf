package com.soldenex.bcwpigtradingplatform.baseview.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner page of one line of text; the banner_title layout's root is the TextView.
 */
public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleHolder(View view) {
        super(view);
        this.title = (TextView) view;
    }
}

/*
 * Holds one banner page whose root view is itself the ImageView.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(View view) {
        super(view);
        // The cast throws ClassCastException if the view passed in is not an ImageView.
        this.imageView = (ImageView) view;
    }
}

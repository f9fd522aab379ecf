/*
 * Hands each picture the XPopup viewer asks for to Glide, which loads uri into the given
 * ImageView; position is not used.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * XPopup's image viewer loading, done by Glide.
 */
public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}

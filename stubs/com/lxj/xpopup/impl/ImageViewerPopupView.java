package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Stand-in for XPopup's image viewer: one full image, loaded by the caller's loader; a tap closes it.
 */
public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader imageLoader) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(v -> dismiss());
        addView(imageView);
        imageLoader.loadImage(0, url, imageView);
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        return this;
    }
}

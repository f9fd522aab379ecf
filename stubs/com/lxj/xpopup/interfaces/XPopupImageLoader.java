package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/**
 * Stand-in for XPopup's image loader: loads one image into the viewer's view.
 */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}

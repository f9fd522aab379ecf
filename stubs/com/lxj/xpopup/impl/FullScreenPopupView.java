package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's FullScreenPopupView: a popup whose layout the subclass gives.
 */
public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }
}

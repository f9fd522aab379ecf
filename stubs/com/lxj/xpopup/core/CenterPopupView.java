package com.lxj.xpopup.core;

import android.content.Context;


/**
 * Stand-in for XPopup's CenterPopupView: a popup whose layout the subclass gives.
 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

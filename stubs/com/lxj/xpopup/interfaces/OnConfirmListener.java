package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnConfirmListener.
 */
public interface OnConfirmListener {
    void onConfirm();
}

package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupAnimation: the animation names the app passes.
 */
public enum PopupAnimation {
    TranslateAlphaFromTop
}

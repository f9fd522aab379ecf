/*
 * asConfirm and asImageViewer both go through asCustom, which hands the two dismissal flags to the
 * popup and returns it unshown.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Stand-in for XPopup (not served): builds the popups the app asks for and shows them in a dialog. Looks
 * (shadow, blur, animation, soft input, bar colour) are kept out; dismissal on outside touch and back is kept.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder hasStatusBarShadow(boolean value) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            return this;
        }

        public Builder navigationBarColor(int color) {
            return this;
        }

        public Builder hasBlurBg(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDismissRules(dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel));
        }

        /**
         * srcView is ignored here, while XPopup uses it as the view the image viewer opens from.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(context, url, imageLoader));
        }
    }
}

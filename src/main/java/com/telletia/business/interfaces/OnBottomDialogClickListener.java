package com.telletia.business.interfaces;

/**
 * Buttons of the two-choice bottom dialog opened by DialogUtils.openBottomDialog, in order.
 */
public interface OnBottomDialogClickListener {

    void onFirstButtonClick();

    void onSecondButtonClick();
}

package com.telletia.business.interfaces;

/**
 * Buttons of the edit / share / delete bottom dialog opened by DialogUtils.openBottomDialogForEdit,
 * in order.
 */
public interface OnBottomDialogEditClickListener {

    void onFirstButtonClick();

    void onSecondButtonClick();

    void onThirdButtonClick();
}

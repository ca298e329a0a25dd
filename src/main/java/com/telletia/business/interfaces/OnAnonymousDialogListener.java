package com.telletia.business.interfaces;

/**
 * Answer of the "answer anonymously?" dialog: positive answers anonymously, negative by name.
 */
public interface OnAnonymousDialogListener {

    void onPositiveButtonClicked();

    void onNegativeButtonClicked();
}

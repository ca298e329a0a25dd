package com.telletia.business.interfaces;

import android.app.Dialog;

/**
 * Called when the positive button of a DialogUtils alert is pressed. The dialog is passed so the
 * listener can close it.
 */
public interface OnAlertDialogListener {

    void onPositiveButtonClicked(Dialog dialog);
}

package com.telletia.business.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telletia.business.R;
import com.telletia.business.databinding.DialogAlertBinding;
import com.telletia.business.databinding.DialogAlertCrossBinding;
import com.telletia.business.databinding.DialogAlertSingleButtonBinding;
import com.telletia.business.interfaces.OnAlertDialogListener;
import com.telletia.business.interfaces.OnAnonymousDialogListener;
import com.telletia.business.interfaces.OnBottomDialogClickListener;
import com.telletia.business.interfaces.OnBottomDialogEditClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds and shows the app's dialogs: progress, alerts, confirmations, bottom choice lists and
 * dialogs from a caller's layout. Every dialog made here is shown at once and remembered until it
 * is dismissed, so {@link #dismissAll()} can close a stack of them (for example a bottom menu and
 * the confirmation opened from it).
 */
public class DialogUtils {

    // Dialogs made here that are still open; each removes itself when dismissed.
    private static final List<WeakReference<Dialog>> openDialogs = new ArrayList<>();

    /**
     * Shows a spinner that the user cannot cancel. The caller dismisses it when its request ends.
     */
    public static Dialog getProgressDialog(Context context) {
        Dialog dialog = newDialog(context, LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null));
        dialog.setCancelable(false);
        return show(dialog);
    }

    /**
     * Shows a message with an OK button and a close cross; both just close it.
     */
    public static void showAlertDialog(Context context, String message) {
        DialogAlertCrossBinding binding = DialogAlertCrossBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = newDialog(context, binding.getRoot());
        binding.tvMessage.setText(message);
        binding.btnOk.setOnClickListener(v -> dialog.dismiss());
        binding.ivCross.setOnClickListener(v -> dialog.dismiss());
        show(dialog);
    }

    /**
     * Asks to confirm: Cancel only closes the dialog; OK closes it and then calls the listener.
     */
    public static void showAlertDialog(Context context, String message, OnAlertDialogListener listener) {
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = newDialog(context, binding.getRoot());
        binding.tvMessage.setText(message);
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onPositiveButtonClicked(dialog);
        });
        show(dialog);
    }

    /**
     * Shows a message whose only way out is OK, which closes it and then calls the listener, so
     * the caller's next step always runs.
     */
    public static void showAlertDialogCallback(Context context, String message, OnAlertDialogListener listener) {
        DialogAlertSingleButtonBinding binding = DialogAlertSingleButtonBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = newDialog(context, binding.getRoot());
        dialog.setCancelable(false);
        binding.tvMessage.setText(message);
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onPositiveButtonClicked(dialog);
        });
        show(dialog);
    }

    /**
     * Asks whether to answer anonymously: OK is yes (positive), Cancel is no (negative). It cannot
     * be dismissed without choosing.
     */
    public static void showAlertDialogForAnony(Context context, String message, OnAnonymousDialogListener listener) {
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = newDialog(context, binding.getRoot());
        dialog.setCancelable(false);
        binding.tvMessage.setText(message);
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onPositiveButtonClicked();
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegativeButtonClicked();
        });
        show(dialog);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a dialog holding the given view.
     *
     * @param type 0 for a centred dialog, 1 for one as wide as the screen (a bottom popup, once
     *             the caller sets the window gravity)
     */
    public static Dialog createDialog(Context context, View view, int type) {
        Dialog dialog = newDialog(context, view);
        setWidth(context, dialog, type);
        return show(dialog);
    }

    /**
     * Same as {@link #createDialog(Context, View, int)} for a layout; the caller finds its views
     * with dialog.findViewById.
     */
    public static Dialog createDialog(Context context, @LayoutRes int layout, int type) {
        return createDialog(context, LayoutInflater.from(context).inflate(layout, null), type);
    }

    /**
     * Bottom menu with two choices and Cancel. A choice does not close the menu by itself; the
     * listener decides (see {@link #dismissAll()}).
     */
    public static void openBottomDialog(Context context, String firstText, String secondText,
                                        OnBottomDialogClickListener listener) {
        LinearLayout layout = bottomLayout(context);
        Dialog dialog = newBottomDialog(context, layout);
        addBottomRow(context, layout, firstText, v -> listener.onFirstButtonClick());
        addBottomRow(context, layout, secondText, v -> listener.onSecondButtonClick());
        addBottomRow(context, layout, context.getString(R.string.cancel), v -> dialog.dismiss());
        show(dialog);
    }

    /**
     * Bottom menu for one's own splitt: edit, share, delete (in listener order) and Cancel.
     */
    public static void openBottomDialogForEdit(Context context, OnBottomDialogEditClickListener listener) {
        LinearLayout layout = bottomLayout(context);
        Dialog dialog = newBottomDialog(context, layout);
        addBottomRow(context, layout, context.getString(R.string.edit_splitt), v -> listener.onFirstButtonClick());
        addBottomRow(context, layout, context.getString(R.string.share), v -> listener.onSecondButtonClick());
        addBottomRow(context, layout, context.getString(R.string.delete), v -> listener.onThirdButtonClick());
        addBottomRow(context, layout, context.getString(R.string.cancel), v -> dialog.dismiss());
        show(dialog);
    }

    /**
     * Offers the text to any app that can send plain text.
     */
    public static void shareDialog(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes every dialog made here that is still open.
     */
    public static void dismissAll() {
        for (WeakReference<Dialog> ref : new ArrayList<>(openDialogs)) {
            Dialog dialog = ref.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        openDialogs.clear();
    }

    private static Dialog newDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // The layouts draw their own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static void setWidth(Context context, Dialog dialog, int type) {
        if (dialog.getWindow() != null) {
            int width = type == 1 ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Dialog show(Dialog dialog) {
        openDialogs.add(new WeakReference<>(dialog));
        dialog.setOnDismissListener(d -> forget(dialog));
        dialog.show();
        return dialog;
    }

    private static void forget(Dialog dialog) {
        for (int i = openDialogs.size() - 1; i >= 0; i--) {
            Dialog open = openDialogs.get(i).get();
            if (open == null || open == dialog) {
                openDialogs.remove(i);
            }
        }
    }

    private static LinearLayout bottomLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    private static Dialog newBottomDialog(Context context, View view) {
        Dialog dialog = newDialog(context, view);
        setWidth(context, dialog, 1);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    private static void addBottomRow(Context context, LinearLayout layout, String text, View.OnClickListener listener) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        row.setOnClickListener(listener);
        layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

package com.telletia.business.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.telletia.business.R;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.webservices.model.SplittItem;

import im.ene.toro.ToroPlayer;
import java.util.List;

/**
 * Dialog views, splittId, splittAnswer and timleft are adapter fields shared by all rows, so they
 * always refer to the most recently opened dialog.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private int layout;

    private Context context;

    private List<SplittItem> list;
    private String splittId;
    private String splittAnswer;
    private LinearLayout llAnswerA, llAnswerB, llAnswerC, llAnswerD;
    private TextView tvAnswerA, tvAnswerB, tvAnswerC, tvAnswerD;
    private TextView tvCurrentOrFinalSplittDecisionValue, tvCurrentOrFinalSplittDecisionTitle;
    private ImageView ivSelectedImage;
    private long timleft;

    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener {
        private final RowBusinessSplitsBinding binding;


        /**
         * Builds the A–D answer dialog for the row at the current adapter position and sends the
         * chosen letter on submit.
         */
        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            final Button btnCancel = dialog.findViewById(R.id.btnCancel);
            final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);
            // These overwrite the adapter fields, replacing any views from a dialog opened
            // earlier.
            llAnswerA = dialog.findViewById(R.id.llAnswerA);
            llAnswerB = dialog.findViewById(R.id.llAnswerB);
            llAnswerC = dialog.findViewById(R.id.llAnswerC);
            llAnswerD = dialog.findViewById(R.id.llAnswerD);
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            RadioButton rbALatest = dialog.findViewById(R.id.rbALatest);
            RadioButton rbBLatest = dialog.findViewById(R.id.rbBLatest);
            RadioButton rbCLatest = dialog.findViewById(R.id.rbCLatest);
            RadioButton rbDLatest = dialog.findViewById(R.id.rbDLatest);
            tvAnswerA = dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = dialog.findViewById(R.id.tvAnswerD);

            // One layout serves every question type, so the other two groups are hidden
            // explicitly.
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);
            // Stored on the adapter when the dialog opens, so opening another dialog replaces it.
            splittId = list.get(getAdapterPosition()).getSplittId();
            // Answers that are null or empty get their whole row hidden rather than shown blank;
            // any of the four may be hidden.
            if (list.get(getAdapterPosition()).getAnswerA() != null && !list.get(getAdapterPosition()).getAnswerA().isEmpty()) {
                tvAnswerA.setText(list.get(getAdapterPosition()).getAnswerA());
            } else {
                llAnswerA.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getAnswerB() != null && !list.get(getAdapterPosition()).getAnswerB().isEmpty()) {
                tvAnswerB.setText(list.get(getAdapterPosition()).getAnswerB());
            } else {
                llAnswerB.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getAnswerC() != null && !list.get(getAdapterPosition()).getAnswerC().isEmpty()) {
                tvAnswerC.setText(list.get(getAdapterPosition()).getAnswerC());
            } else {
                llAnswerC.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getAnswerD() != null && !list.get(getAdapterPosition()).getAnswerD().isEmpty()) {
                tvAnswerD.setText(list.get(getAdapterPosition()).getAnswerD());
            } else {
                llAnswerD.setVisibility(View.GONE);
            }
            ivSelectedImage.setVisibility(View.GONE);
            // Long.parseLong throws NumberFormatException if the time left is null or not a plain
            // integer.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());
            // Zero time left means the decision shown is final; any other value shows it as the
            // current decision.
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            // Each listener unchecks the other three by hand, so at most one option stays checked
            // and splittAnswer holds the letter of the last one clicked.
            rbALatest.setOnClickListener(v -> {
                rbALatest.setChecked(true);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "A";
            });
            rbBLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(true);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "B";
            });
            rbCLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(true);
                rbDLatest.setChecked(false);
                splittAnswer = "C";
            });
            rbDLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(true);
                splittAnswer = "D";
            });
            btnCancel.setOnClickListener(view -> dialog.dismiss());
            btnSubmit.setOnClickListener(view -> {
                // Checks the buttons, not splittAnswer, because that shared field can still hold a
                // value from an earlier dialog.
                if (!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked() && !rbDLatest.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    // The cast requires the adapter's context to be an Activity, otherwise
                    // ClassCastException is thrown.
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Same dialog layout as the multiple-choice case, with only the yes/no group visible.
         */
        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            final Button btnCancel = dialog.findViewById(R.id.btnCancel);
            final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            final LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            final LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            final LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);
            final RadioButton rbYes = dialog.findViewById(R.id.rbYes);
            final RadioButton rbNo = dialog.findViewById(R.id.rbNo);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            // Same parsing rule as the multiple-choice dialog: the time left must be a whole
            // number, and zero selects the final-decision title.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }
            rbYes.setOnClickListener(v -> {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
                // The answer sent is the yes_small or no_small resource string, not a letter as in
                // the multiple-choice dialog.
                splittAnswer = context.getString(R.string.yes_small);
            });
            rbNo.setOnClickListener(v -> {
                rbYes.setChecked(false);
                rbNo.setChecked(true);
                splittAnswer = context.getString(R.string.no_small);
            });
            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());
            btnCancel.setOnClickListener(view -> dialog.dismiss());
            btnSubmit.setOnClickListener(view -> {
                // Submit only proceeds once one of the two buttons is checked; the last button
                // clicked decides splittAnswer.
                if (!rbYes.isChecked() && !rbNo.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }
    }
}

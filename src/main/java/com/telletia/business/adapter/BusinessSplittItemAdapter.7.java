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
import java.util.List;

/**
 * Adapter for splitt rows. The view fields below belong to whichever answer dialog was opened
 * last, because every row shares them.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private int layout;
    private Context context;
    private List<SplittItem> list;
    private String splittId, splittAnswer;
    private LinearLayout llAnswerA, llAnswerB, llAnswerC, llAnswerD;
    private TextView tvAnswerA, tvAnswerB, tvAnswerC, tvAnswerD, tvCurrentOrFinalSplittDecisionTitle, tvCurrentOrFinalSplittDecisionValue;
    private ImageView ivSelectedImage;
    private long timleft;

    /**
     * Row holder that opens the answer dialog for its own item and sends the chosen answer.
     */
    public class SimpleSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowBusinessSplitsBinding binding;

        /**
         * Shows the A-to-D dialog for this row, with the current or final decision, and submits
         * the chosen letter.
         */
        private void openDialogMultipleChoice() {
            // custom dialog
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            RadioButton rbALatest = (RadioButton) dialog.findViewById(R.id.rbALatest);
            RadioButton rbBLatest = (RadioButton) dialog.findViewById(R.id.rbBLatest);
            RadioButton rbCLatest = (RadioButton) dialog.findViewById(R.id.rbCLatest);
            RadioButton rbDLatest = (RadioButton) dialog.findViewById(R.id.rbDLatest);
            llAnswerA = (LinearLayout) dialog.findViewById(R.id.llAnswerA);
            llAnswerB = (LinearLayout) dialog.findViewById(R.id.llAnswerB);
            llAnswerC = (LinearLayout) dialog.findViewById(R.id.llAnswerC);
            llAnswerD = (LinearLayout) dialog.findViewById(R.id.llAnswerD);

            // Adapter-wide field shared by every row: each dialog opening overwrites it with this
            // row's id.
            splittId = list.get(getAdapterPosition()).getSplittId();

            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            // getTimeLeft() must be a decimal string, or parseLong throws NumberFormatException.
            // Only 0 selects the final-decision title; any other value, negatives included, shows
            // the current decision.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);

            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            tvAnswerA = (TextView) dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = (TextView) dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = (TextView) dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = (TextView) dialog.findViewById(R.id.tvAnswerD);

            // dialog_answer holds the image, A-to-D and yes/no groups together; only the A-to-D
            // group is shown here.
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);

            // An option row is hidden when its answer is null or empty. For example, with C and D
            // empty, only rows A and B appear.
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

            // No selected image is shown in this mode, only the decision text.
            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            // The buttons sit under a LinearLayout rather than one RadioGroup, so each listener
            // unchecks the other three by hand; without that, several options could stay checked
            // at once.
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

            // Cancel closes the dialog without sending anything; any selection is dropped, though
            // splittAnswer keeps its last value.
            btnCancel.setOnClickListener(view -> dialog.dismiss());

            btnSubmit.setOnClickListener(view -> {
                // Submission requires one checked button. splittAnswer is written only by the
                // click listeners above, so it holds the letter of the last option tapped.
                if (!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked() && !rbDLatest.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    // The adapter position is read again when Submit is tapped, not when the
                    // dialog opened, so it reflects the row's place at that moment.
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    // The context must be an Activity, or this cast throws ClassCastException.
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Shows the yes/no variant of the same dialog layout, with the current or final decision,
         * and submits the chosen answer.
         */
        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            RadioButton rbYes = (RadioButton) dialog.findViewById(R.id.rbYes);
            RadioButton rbNo = (RadioButton) dialog.findViewById(R.id.rbNo);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);

            splittId = list.get(getAdapterPosition()).getSplittId();

            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);

            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            rbYes.setOnClickListener((View v) -> {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
                // The answer sent is the resource text, unlike the literal letters A to D used by
                // the multiple-choice dialog.
                splittAnswer = context.getString(R.string.yes_small);
            });

            rbNo.setOnClickListener((View v) -> {
                rbYes.setChecked(false);
                rbNo.setChecked(true);
                splittAnswer = context.getString(R.string.no_small);
            });

            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            btnCancel.setOnClickListener((View v) -> {
                dialog.dismiss();
            });

            btnSubmit.setOnClickListener((View v) -> {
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

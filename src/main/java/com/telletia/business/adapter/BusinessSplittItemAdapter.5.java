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
 * Adapter for business splitt rows. The dialog view fields and splittId, splittAnswer and timleft
 * are shared by every row, and each dialog that opens overwrites them.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    private int layout;
    private List<SplittItem> list;
    private Context context;

    //views of dialog
    private TextView tvCurrentOrFinalSplittDecisionValue;
    private TextView tvCurrentOrFinalSplittDecisionTitle;
    private ImageView ivSelectedImage;
    private TextView tvAnswerA;
    private TextView tvAnswerB;
    private TextView tvAnswerC;
    private TextView tvAnswerD;
    private LinearLayout llAnswerA;
    private LinearLayout llAnswerB;
    private LinearLayout llAnswerC;
    private LinearLayout llAnswerD;

    /**
     * These hold the state of the most recently opened dialog. splittAnswer is never cleared, so
     * it keeps the previous dialog's choice until a radio button is clicked.
     */
    private String splittId;
    private String splittAnswer;
    private long timleft;

    public class ProSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RowBusinessSplitsBinding binding;

        /**
         * Builds the A–D answer dialog for the row at the current adapter position. The
         * dialog_answer layout holds all three answer groups, and only the ABCD group is shown
         * here.
         */
        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);

            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);

            /*Radio Buttons for ABCD*/
            final RadioButton rbALatest = dialog.findViewById(R.id.rbALatest);
            final RadioButton rbBLatest = dialog.findViewById(R.id.rbBLatest);
            final RadioButton rbCLatest = dialog.findViewById(R.id.rbCLatest);
            final RadioButton rbDLatest = dialog.findViewById(R.id.rbDLatest);

            llAnswerA = dialog.findViewById(R.id.llAnswerA);
            llAnswerB = dialog.findViewById(R.id.llAnswerB);
            llAnswerC = dialog.findViewById(R.id.llAnswerC);
            llAnswerD = dialog.findViewById(R.id.llAnswerD);

            splittId = list.get(getAdapterPosition()).getSplittId();

            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            // Long.parseLong throws if getTimeLeft() is null or not numeric. Only exactly 0 gives
            // the final-decision title; any other value, negative included, shows the current
            // decision.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }
            tvAnswerA = dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = dialog.findViewById(R.id.tvAnswerD);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);

            // A null or empty answer hides its whole row, so the dialog can offer fewer than four
            // options. The rows are never made visible again, which holds only because each call
            // builds a new dialog.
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
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            // Each listener unchecks the other three, so at most one option stays checked. The
            // letter it stores must match the button it checks.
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
            //adding click listener
            btnCancel.setOnClickListener(view1 -> dialog.dismiss());
            btnSubmit.setOnClickListener(view1 -> {
                // The check is on the radio state, not on splittAnswer, because the field may
                // still hold a value from an earlier dialog.
                if (!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked() && !rbDLatest.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    // The row's answer count and answer icon are passed on so the result can
                    // update this row. The position is read when Submit is clicked, not when the
                    // dialog opened.
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    // The cast requires context to be an Activity, otherwise it throws
                    // ClassCastException.
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });

        }

        /**
         * Same flow as the multiple-choice dialog, but it shows only the Yes/No group and always
         * sets the decision title and value.
         */
        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);

            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);
            final RadioButton rbYes = dialog.findViewById(R.id.rbYes);
            final RadioButton rbNo = dialog.findViewById(R.id.rbNo);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);

            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            rbYes.setOnClickListener(v -> {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
                // The submitted answer is the text of the string resource, so changing or
                // translating yes_small or no_small changes what is sent.
                splittAnswer = context.getString(R.string.yes_small);
            });
            rbNo.setOnClickListener(v -> {
                rbYes.setChecked(false);
                rbNo.setChecked(true);
                splittAnswer = context.getString(R.string.no_small);
            });
            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            //adding click listener
            btnCancel.setOnClickListener(view1 -> dialog.dismiss());
            btnSubmit.setOnClickListener(view1 -> {
                        // Submit is blocked until one of the two buttons is checked, so a
                        // splittAnswer left over from another dialog is not sent.
                        if (!rbYes.isChecked() && !rbNo.isChecked()) {
                            CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                        } else {
                            apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                            CommonUtils.hideSoftKeyboard((Activity) context);
                            dialog.dismiss();
                        }

                    }
            );

        }
    }
}

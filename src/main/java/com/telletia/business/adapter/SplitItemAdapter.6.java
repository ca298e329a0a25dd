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
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.Picasso;
import java.util.List;

/**
 * The view fields below are reassigned each time a dialog opens, so they always point into the
 * last dialog created, never into a RecyclerView row.
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ViewPager.OnPageChangeListener {
    private ImageView ivFirstImage;
    private ImageView ivFourthImage;
    private ImageView ivSecondImage;
    private ImageView ivSelectedImage;
    private ImageView ivThirdImage;
    private LinearLayout llAnswerA;
    private LinearLayout llAnswerB;
    private LinearLayout llAnswerC;
    private LinearLayout llAnswerD;
    private LinearLayout llImage1;
    private LinearLayout llImage2;
    private LinearLayout llImage3;
    private LinearLayout llImage4;
    /**
     * These answer and item fields belong to the adapter, not to a holder, so every dialog writes
     * into the same slots. After several dialogs they hold whatever the most recently opened or
     * clicked one set.
     */
    private  String   splittAnswer,splittId;
    private  long timleft;
    private TextView tvAnswerA;
    private TextView tvAnswerB;
    private TextView tvAnswerC;
    private TextView tvAnswerD;
    private TextView tvCurrentOrFinalSplittDecisionTitle;
    private TextView tvCurrentOrFinalSplittDecisionValue;
    private TextView tvNo;
    private TextView tvYes;
    private List<SplittItem> list;
    private  int layout;
    private Context context;

    // Shows the answer dialogs for a split item (multiple choice, yes/no and photo choices)
    // and submits the chosen answer.
    public class ProSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);

            RadioButton rbALatest = dialog.findViewById(R.id.rbALatest);
            RadioButton rbBLatest = dialog.findViewById(R.id.rbBLatest);
            RadioButton rbCLatest = dialog.findViewById(R.id.rbCLatest);
            RadioButton rbDLatest = dialog.findViewById(R.id.rbDLatest);
            llAnswerA =  dialog.findViewById(R.id.llAnswerA);
            llAnswerB =  dialog.findViewById(R.id.llAnswerB);
            llAnswerC =  dialog.findViewById(R.id.llAnswerC);
            llAnswerD =  dialog.findViewById(R.id.llAnswerD);
            // getAdapterPosition returns NO_POSITION (-1) while the holder is unbound or a layout
            // is pending, and list.get(-1) then throws, so the dialog must be opened from a bound
            // row.
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            // Long.parseLong throws NumberFormatException for a null or non-numeric time left, so
            // the dialog never appears for such an item. Zero means the title reads as the final
            // decision; any other value, negative included, reads as the current decision.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage =  dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if(timleft==0)
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            else
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            tvAnswerA =  (TextView) dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = (TextView) dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = (TextView) dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = (TextView) dialog.findViewById(R.id.tvAnswerD);
            // dialog_answer holds all three answer groups; each opener shows only its own group
            // and hides the other two.
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);
            // A null or empty answer hides its whole row, so that option can be neither seen nor
            // chosen. The visible options keep their letters A to D whatever the gaps, e.g. with B
            // empty, C still sends "C".
            if(list.get(getAdapterPosition()).getAnswerA() != null &&!list.get(getAdapterPosition()).getAnswerA().isEmpty())
                tvAnswerA.setText(list.get(getAdapterPosition()).getAnswerA());
            else
                llAnswerA.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getAnswerB() != null &&!list.get(getAdapterPosition()).getAnswerB().isEmpty())
                tvAnswerB.setText(list.get(getAdapterPosition()).getAnswerB());
            else
                llAnswerB.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getAnswerC() != null &&!list.get(getAdapterPosition()).getAnswerC().isEmpty())
                tvAnswerC.setText(list.get(getAdapterPosition()).getAnswerC());
            else
                llAnswerC.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getAnswerD() != null &&!list.get(getAdapterPosition()).getAnswerD().isEmpty())
                tvAnswerD.setText(list.get(getAdapterPosition()).getAnswerD());
            else
                llAnswerD.setVisibility(View.GONE);


                // Multiple choice shows the decision as text exactly as returned, so the image
                // slot stays hidden.
                ivSelectedImage.setVisibility(View.GONE);
                tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());


            // Each handler unchecks the other three itself, keeping at most one button checked and
            // splittAnswer matching it.
            rbALatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(true);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
                    splittAnswer="A";
                }
            });

            rbBLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(true);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
                    splittAnswer="B";
                }
            });

            rbCLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(true);
                    rbDLatest.setChecked(false);
                    splittAnswer="C";
                }
            });

            rbDLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(true);
                    splittAnswer="D";
                }
            });

            // Cancel sends nothing, but a letter already picked stays in splittAnswer for later
            // dialogs.
            btnCancel.setOnClickListener(view -> dialog.dismiss());

            btnSubmit.setOnClickListener(view -> {
                // Validation reads the radio buttons rather than splittAnswer, because that field
                // outlives the dialog and can still hold a letter picked in an earlier one.
                if(!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked()  && !rbDLatest.isChecked())
                {
                    CommonUtils.showToast(context,"Please select one option.");
                }
                else
                {
                    apiSendData(splittAnswer);
                    // The cast requires context to be an Activity; any other Context throws
                    // ClassCastException here, after apiSendData has already been called and
                    // before the dialog is dismissed.
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();

                }
            });


        }

        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            RadioButton rbYes = dialog.findViewById(R.id.rbYes);
            RadioButton rbNo = dialog.findViewById(R.id.rbNo);
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);
            tvYes =  dialog.findViewById(R.id.tvYes);
            tvNo = dialog.findViewById(R.id.tvNo);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage =  dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if(timleft==0)
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            else
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            // Each handler unchecks the other button itself, so at most one of Yes and No is
            // checked at a time.
            rbYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbYes.setChecked(true);
                    rbNo.setChecked(false);
                    // "Yes" and "No" are the strings sent for this question type, where the other
                    // two dialogs send "A" to "D".
                    splittAnswer = "Yes";
                }
            });

            rbNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbYes.setChecked(false);
                    rbNo.setChecked(true);
                    splittAnswer = "No";
                }
            });

            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());



            btnCancel.setOnClickListener(view -> dialog.dismiss());


            btnSubmit.setOnClickListener(view -> {
                if (!rbYes.isChecked() && !rbNo.isChecked()) {
                    CommonUtils.showToast(context, "Please select one option.");
                } else {
                    // Only reached with a button checked, and each check set splittAnswer, so the
                    // sent value matches this dialog's selection.
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();

                }
            });

        }
        private void openDialogPhoto() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            llImage1 = (LinearLayout) dialog.findViewById(R.id.llImage1);
            llImage2 =  (LinearLayout) dialog.findViewById(R.id.llImage2);
            llImage3 =  (LinearLayout) dialog.findViewById(R.id.llImage3);
            llImage4 =  (LinearLayout) dialog.findViewById(R.id.llImage4);
            ivSelectedImage =  dialog.findViewById(R.id.ivSelectedImage);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            // Unlike the other two dialogs, the decision is shown as an image here; the switch
            // below hides the text value once the decision matches a letter.
            ivSelectedImage.setVisibility(View.VISIBLE);
            if(timleft==0)
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            else
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            RadioButton rbImage1 =  dialog.findViewById(R.id.rbImage1);
            RadioButton rbImage2 =  dialog.findViewById(R.id.rbImage2);
            RadioButton rbImage3 =  dialog.findViewById(R.id.rbImage3);
            RadioButton rbImage4 =  dialog.findViewById(R.id.rbImage4);
            ivFirstImage = (ImageView) dialog.findViewById(R.id.ivFirstImage);
            ivSecondImage = (ImageView) dialog.findViewById(R.id.ivSecondImage);
            ivThirdImage = (ImageView) dialog.findViewById(R.id.ivThirdImage);
            ivFourthImage = (ImageView) dialog.findViewById(R.id.ivFourthImage);
            llRadioImage.setVisibility(View.VISIBLE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.GONE);
            // A null or empty image URL hides that choice's container; otherwise Picasso fetches
            // the image into the view asynchronously, so it may appear after the dialog is shown.
            if(list.get(getAdapterPosition()).getSplittMediaOne() != null &&!list.get(getAdapterPosition()).getSplittMediaOne().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne()).into(ivFirstImage);
            else
                llImage1.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getSplittMediaTwo() != null &&!list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo()).into(ivSecondImage);
            else
                llImage2.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getSplittMediaThree() != null &&!list.get(getAdapterPosition()).getSplittMediaThree().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree()).into(ivThirdImage);
            else
                llImage3.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getSplittMediaFour() != null &&!list.get(getAdapterPosition()).getSplittMediaFour().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour()).into(ivFourthImage);
            else
                llImage4.setVisibility(View.GONE);
            // Same one-of-four rule as the multiple choice buttons, with letters bound to image
            // positions one to four.
            rbImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(true);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(false);
                    splittAnswer="A";
                }
            });

            rbImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(false);
                    rbImage2.setChecked(true);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(false);
                    splittAnswer="B";
                }
            });

            rbImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(false);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(true);
                    rbImage4.setChecked(false);
                    splittAnswer="C";
                }
            });

            rbImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(false);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(true);
                    splittAnswer="D";
                }
            });
            // Show the image of the current or final decision instead of its letter
            if(list.get(getAdapterPosition()).getFinalSplittDecision() != null)
                switch (list.get(getAdapterPosition()).getFinalSplittDecision()) {
                    // Letters map to media in order, A to SplittMediaOne through D to
                    // SplittMediaFour, the same letters the image buttons send.
                    case "A":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne()).into(ivSelectedImage);


                        break;
                    case "B":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo()).into(ivSelectedImage);

                        break;
                    case "C":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree()).into(ivSelectedImage);

                        break;
                    case "D":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour()).into(ivSelectedImage);

                        break;
                }


            btnCancel.setOnClickListener(view -> dialog.dismiss());


            btnSubmit.setOnClickListener(view -> {
                if(!rbImage1.isChecked() && !rbImage2.isChecked() && !rbImage3.isChecked()  && !rbImage4.isChecked())
                {
                    CommonUtils.showToast(context,"Please select one option.");
                }
                else
                {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();

                }
            });

        }


    }
}

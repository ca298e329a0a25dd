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

import im.ene.toro.ToroPlayer;
import java.util.List;

public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    private Context context;
    private int layout;
    private List<SplittItem> list;
    private String splittId;
    private long timleft;

    private ImageView ivFirstImage;
    private ImageView ivSecondImage;
    private ImageView ivThirdImage;
    private ImageView ivFourthImage;
    private LinearLayout llImage1;
    private LinearLayout llImage2;
    private LinearLayout llImage3;
    private LinearLayout llImage4;

    private ImageView ivSelectedImage;
    private TextView tvCurrentOrFinalSplittDecisionValue, tvCurrentOrFinalSplittDecisionTitle;
    private String splittAnswer;

    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener {

        /**
         * Shows the answer dialog for an image split: loads up to four images,
         * shows the final decision when there is one and submits the chosen option.
         */
        private void openDialogPhoto() {

            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

            final LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            final LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            final LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);

            // These views are stored in adapter fields, so each newly opened dialog overwrites the
            // ones from the previous dialog.
            llImage1 = (LinearLayout) dialog.findViewById(R.id.llImage1);
            llImage2 = (LinearLayout) dialog.findViewById(R.id.llImage2);
            llImage3 = (LinearLayout) dialog.findViewById(R.id.llImage3);
            llImage4 = (LinearLayout) dialog.findViewById(R.id.llImage4);

            // The item is looked up by the holder's current adapter position each time. A stale or
            // missing position would read the wrong item or throw.
            splittId = list.get(getAdapterPosition()).getSplittId();

            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            // The time left arrives as a string. A null or non-numeric value makes parseLong throw
            // before the dialog is shown.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage.setVisibility(View.VISIBLE);
            // Zero time left means the split is closed, so the title says final decision. Any
            // other value, including a negative one, shows the current decision title.
            if (timleft == 0){
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            }else{
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }


            final RadioButton rbImage1 = (RadioButton) dialog.findViewById(R.id.rbImage1);
            final RadioButton rbImage2 = (RadioButton) dialog.findViewById(R.id.rbImage2);
            final RadioButton rbImage3 = (RadioButton) dialog.findViewById(R.id.rbImage3);
            final RadioButton rbImage4 = (RadioButton) dialog.findViewById(R.id.rbImage4);

            ivFirstImage = (ImageView) dialog.findViewById(R.id.ivFirstImage);
            ivSecondImage = (ImageView) dialog.findViewById(R.id.ivSecondImage);
            ivThirdImage = (ImageView) dialog.findViewById(R.id.ivThirdImage);
            ivFourthImage = (ImageView) dialog.findViewById(R.id.ivFourthImage);

            llRadioImage.setVisibility(View.VISIBLE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.GONE);

            // A null or empty media URL hides that option's whole row, so the dialog can show
            // fewer than four choices.
            if (list.get(getAdapterPosition()).getSplittMediaOne() != null && !list.get(getAdapterPosition()).getSplittMediaOne().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaOne())
                        .into(ivFirstImage);
            }else {
                llImage1.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaTwo() != null && !list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaTwo())
                        .into(ivSecondImage);
            }else {
                llImage2.setVisibility(View.GONE);
            }

            if (list.get(getAdapterPosition()).getSplittMediaThree() != null && !list.get(getAdapterPosition()).getSplittMediaThree().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaThree())
                        .into(ivThirdImage);
            }else {
                llImage3.setVisibility(View.GONE);
            }


            if (list.get(getAdapterPosition()).getSplittMediaFour() != null && !list.get(getAdapterPosition()).getSplittMediaFour().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaFour())
                        .into(ivFourthImage);
            }else {
                llImage4.setVisibility(View.GONE);
            }


            // Each listener checks its own button and unchecks the other three, so one image stays
            // selected and splittAnswer always matches it. Slot letters are fixed: slot three
            // sends "C" even when slot two is hidden.
            rbImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rbImage1.setChecked(true);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(false);
                    splittAnswer = "A";
                }
            });

            rbImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rbImage1.setChecked(false);
                    rbImage2.setChecked(true);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(false);
                    splittAnswer = "B";
                }
            });

            rbImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rbImage1.setChecked(false);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(true);
                    rbImage4.setChecked(false);
                    splittAnswer = "C";
                }
            });

            rbImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rbImage1.setChecked(false);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(true);
                    splittAnswer = "D";
                }
            });




            // The final decision letter picks the media slot (A is one, D is four) shown in
            // ivSelectedImage, and the decision text is hidden. A null decision or any other
            // letter leaves the text view as it is.
            if (list.get(getAdapterPosition()).getFinalSplittDecision() != null){
                switch(list.get(getAdapterPosition()).getFinalSplittDecision()){

                    case "A":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaOne())
                                .into(ivSelectedImage);
                        break;

                    case "B":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaTwo())
                                .into(ivSelectedImage);
                        break;

                    case "C":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaThree())
                                .into(ivSelectedImage);
                        break;

                    case "D":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaFour())
                                .into(ivSelectedImage);
                        break;

                }
            }


            // Cancel only dismisses the dialog. Nothing is sent, but splittAnswer keeps the last
            // letter picked.
            btnCancel.setOnClickListener(view -> dialog.dismiss());

            btnSubmit.setOnClickListener(view -> {

                // The check reads the buttons rather than splittAnswer because splittAnswer is an
                // adapter field that keeps its letter from an earlier dialog. Only a button
                // checked in this dialog lets the answer be sent.
                if (rbImage1.isChecked() || rbImage2.isChecked() || rbImage3.isChecked() || rbImage4.isChecked()) {

                    apiSendData(splittAnswer);
                    // This cast assumes the adapter was built with an Activity context. Any other
                    // Context throws ClassCastException here.
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                } else {
                    CommonUtils.showToast(context, "Please select one option.");
                }

            });
        }
    }
}

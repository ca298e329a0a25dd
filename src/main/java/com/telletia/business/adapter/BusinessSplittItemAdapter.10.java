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
import com.squareup.picasso.Picasso;

import im.ene.toro.ToroPlayer;
import java.util.List;

/**
 * Lists SplittItem rows. Dialog views and state are kept in adapter-wide fields, so only one
 * answer dialog's state is tracked at a time.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ViewPager.OnPageChangeListener {


    private Context context;
    private int layout;
    private List<SplittItem> list;
    private String splittId;

    private String splittAnswer;
    private LinearLayout llImage1;
    private LinearLayout llImage2;
    private LinearLayout llImage3;
    private LinearLayout llImage4;
    private ImageView ivFirstImage, ivSecondImage, ivThirdImage, ivFourthImage;
    private ImageView ivSelectedImage;
    private long timleft;
    private TextView tvCurrentOrFinalSplittDecisionValue;
    private TextView tvCurrentOrFinalSplittDecisionTitle;

    /**
     * Holds the row binding. Submitting the dialog passes the row's answer-count and answer views
     * to apiSendData.
     */
    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer,
            View.OnClickListener {

        private final RowBusinessSplitsBinding binding;

        /**
         * Builds the answer dialog for this row's item and stores its views, id and time left in
         * adapter fields, so those fields always refer to the most recently opened dialog. It must
         * run while the row has an adapter position: getAdapterPosition() returns -1 once the item
         * is removed, and list.get(-1) throws.
         */
        private void openDialogPhoto() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);

            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);

            llImage1 = dialog.findViewById(R.id.llImage1);
            llImage2 = dialog.findViewById(R.id.llImage2);
            llImage3 = dialog.findViewById(R.id.llImage3);
            llImage4 = dialog.findViewById(R.id.llImage4);


            splittId = list.get(getAdapterPosition()).getSplittId();

            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            // parseLong throws NumberFormatException if time left is null or not a whole number.
            // Zero selects the final-decision title, and any other value, negative included,
            // selects the current-decision title.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage.setVisibility(View.VISIBLE);

            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            RadioButton rbImage1 = dialog.findViewById(R.id.rbImage1);
            RadioButton rbImage2 = dialog.findViewById(R.id.rbImage2);
            RadioButton rbImage3 = dialog.findViewById(R.id.rbImage3);
            RadioButton rbImage4 = dialog.findViewById(R.id.rbImage4);

            ivFirstImage = dialog.findViewById(R.id.ivFirstImage);
            ivSecondImage = dialog.findViewById(R.id.ivSecondImage);
            ivThirdImage = dialog.findViewById(R.id.ivThirdImage);
            ivFourthImage = dialog.findViewById(R.id.ivFourthImage);

            // Only the image-choice group is shown. The multiple-choice and yes/no groups in the
            // same layout are hidden.
            llRadioImage.setVisibility(View.VISIBLE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.GONE);

            // An option with a null or empty media string hides its whole container, so the dialog
            // offers only as many choices as there are images. The placeholder shows while an
            // image loads and stays if the load fails.
            if (list.get(getAdapterPosition()).getSplittMediaOne() != null
                    && !list.get(getAdapterPosition()).getSplittMediaOne().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivFirstImage);
            } else {
                llImage1.setVisibility(View.GONE);
            }

            if (list.get(getAdapterPosition()).getSplittMediaTwo() != null
                    && !list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivSecondImage);
            } else {
                llImage2.setVisibility(View.GONE);
            }

            if (list.get(getAdapterPosition()).getSplittMediaThree() != null
                    && !list.get(getAdapterPosition()).getSplittMediaThree().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivThirdImage);
            } else {
                llImage3.setVisibility(View.GONE);
            }

            if (list.get(getAdapterPosition()).getSplittMediaFour() != null
                    && !list.get(getAdapterPosition()).getSplittMediaFour().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivFourthImage);
            } else {
                llImage4.setVisibility(View.GONE);
            }

            // Each click unchecks the other three buttons by hand, so at most one option is
            // checked. The letters A to D match media one to four, the same mapping the
            // final-decision switch uses.
            rbImage1.setOnClickListener(v -> {
                rbImage1.setChecked(true);
                rbImage2.setChecked(false);
                rbImage3.setChecked(false);
                rbImage4.setChecked(false);
                splittAnswer = "A";
            });

            rbImage2.setOnClickListener(v -> {
                rbImage1.setChecked(false);
                rbImage2.setChecked(true);
                rbImage3.setChecked(false);
                rbImage4.setChecked(false);
                splittAnswer = "B";
            });

            rbImage3.setOnClickListener(v -> {
                rbImage1.setChecked(false);
                rbImage2.setChecked(false);
                rbImage3.setChecked(true);
                rbImage4.setChecked(false);
                splittAnswer = "C";
            });

            rbImage4.setOnClickListener(v -> {
                rbImage1.setChecked(false);
                rbImage2.setChecked(false);
                rbImage3.setChecked(false);
                rbImage4.setChecked(true);
                splittAnswer = "D";
            });


            // Show the image of the final decision, if one has been made
            if (list.get(getAdapterPosition()).getFinalSplittDecision() != null) {
                // The null check above is required because switching on a null String throws
                // NullPointerException. A value other than A to D leaves the selected image
                // without an image and the decision value text visible.
                switch (list.get(getAdapterPosition()).getFinalSplittDecision()) {
                    case "A":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);


                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne())
                                .placeholder(R.drawable.image_place_holder)
                                .error(R.drawable.image_place_holder)
                                .into(ivSelectedImage);
                        break;

                    case "B":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);


                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo())
                                .placeholder(R.drawable.image_place_holder)
                                .error(R.drawable.image_place_holder)
                                .into(ivSelectedImage);
                        break;

                    case "C":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);


                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree())
                                .placeholder(R.drawable.image_place_holder)
                                .error(R.drawable.image_place_holder)
                                .into(ivSelectedImage);
                        break;

                    case "D":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);


                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour())
                                .placeholder(R.drawable.image_place_holder)
                                .error(R.drawable.image_place_holder)
                                .into(ivSelectedImage);
                        break;

                }
            }
            btnCancel.setOnClickListener(view -> dialog.dismiss());

            btnSubmit.setOnClickListener(view -> {
                if (rbImage1.isChecked() || rbImage2.isChecked() || rbImage3.isChecked() || rbImage4.isChecked()) {
                    // The position is read again at submit time, so it reflects any moves made
                    // while the dialog was open. splittAnswer is the letter of the last option
                    // clicked in this dialog.
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    // The cast needs the adapter's context to be an Activity, otherwise it throws
                    // ClassCastException.
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                } else {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                }
            });
        }

    }

}

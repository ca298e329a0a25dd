package com.telletia.business.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.telletia.business.R;
import com.telletia.business.databinding.RowSplitsBinding;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.CounterClass;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.Picasso;

import im.ene.toro.ToroPlayer;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import java.util.List;

/**
 * Adapter for the splitt feed. Fields such as splittId, splittAnswer, timleft and the dialog views
 * are shared by every row, so each dialog overwrites them and they always describe the most
 * recently opened dialog.
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    private List<SplittItem> list;
    private Context context;
    private int layout;
    private ImageView ivFirstImage, ivSecondImage, ivThirdImage, ivFourthImage, ivSelectedImage;
    private LinearLayout llImage1, llImage2, llImage3, llImage4;
    private String splittId;
    private String splittAnswer;
    private TextView tvYes, tvNo;
    private long timleft;
    private TextView tvCurrentOrFinalSplittDecisionTitle, tvCurrentOrFinalSplittDecisionValue;

    public class SimpleSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Opens the shared answer dialog in yes/no mode. The holder must still be bound to a
         * position, because every list lookup uses getAdapterPosition at open time.
         */
        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);


            final RadioButton rbYes = (RadioButton) dialog.findViewById(R.id.rbYes);
            final RadioButton rbNo = (RadioButton) dialog.findViewById(R.id.rbNo);

            // dialog_answer serves all question types, so exactly one radio group is made visible
            // and the other two are hidden.
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);

            tvYes = (TextView) dialog.findViewById(R.id.tvYes);
            tvNo = (TextView) dialog.findViewById(R.id.tvNo);

            // The submit callback sends this through the shared field, so opening another dialog
            // before submitting changes which splitt gets the answer.
            splittId = list.get(getAdapterPosition()).getSplittId();

            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            // timeLeft must be a numeric string, because parseLong throws on null or other text.
            // Zero means the splitt has ended, so the title shows the final decision instead of
            // the current one.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);

            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if (timleft == 0) {

                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            // The listeners check and clear the buttons by hand, so at most one is checked and
            // splittAnswer always matches the checked button.
            rbYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbYes.setChecked(true);
                    rbNo.setChecked(false);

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

            // Yes/no decisions are shown as plain text, so the image slot stays hidden.
            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            btnCancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            btnSubmit.setOnClickListener(view -> {

                // This tests the buttons rather than splittAnswer because that shared field can
                // still hold a value from an earlier dialog. Nothing is sent until one option in
                // this dialog is checked.
                if (rbYes.isChecked() || rbNo.isChecked()) {
                    apiSendData(splittAnswer);
                    // The cast requires the adapter's context to be an Activity.
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                } else {
                    CommonUtils.showToast(context, "Please select one option.");
                }

            });
        }

        /**
         * Opens the shared answer dialog in picture mode, where options A to D map to media one to
         * four.
         */
        private void openDialogPhoto() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            llImage1 = (LinearLayout) dialog.findViewById(R.id.llImage1);
            llImage2 = (LinearLayout) dialog.findViewById(R.id.llImage2);
            llImage3 = (LinearLayout) dialog.findViewById(R.id.llImage3);
            llImage4 = (LinearLayout) dialog.findViewById(R.id.llImage4);


            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);

            splittId = list.get(getAdapterPosition()).getSplittId();


            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            // Unlike yes/no mode, this slot stays visible so the chosen picture can be shown.
            ivSelectedImage.setVisibility(View.VISIBLE);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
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

            // A null or empty media URL hides the whole option row, so a splitt with two pictures
            // offers only A and B.
            if (list.get(getAdapterPosition()).getSplittMediaOne() != null && !list.get(getAdapterPosition()).getSplittMediaOne().isEmpty()) {

                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne()).into(ivFirstImage);

            } else {
                llImage1.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaTwo() != null && !list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty()) {

                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo()).into(ivSecondImage);

            } else {
                llImage2.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaThree() != null && !list.get(getAdapterPosition()).getSplittMediaThree().isEmpty()) {

                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree()).into(ivThirdImage);

            } else {
                llImage3.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaFour() != null && !list.get(getAdapterPosition()).getSplittMediaFour().isEmpty()) {

                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour()).into(ivFourthImage);

            } else {
                llImage4.setVisibility(View.GONE);
            }

            // Letters A to D must stay in step with the media order used by the switch below.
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
            // A decision outside A to D leaves the text value visible and the image slot empty.
            if (list.get(getAdapterPosition()).getFinalSplittDecision() != null) {

                // show the image of the chosen option instead of its letter
                switch (list.get(getAdapterPosition()).getFinalSplittDecision()) {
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

            }



            btnCancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            btnSubmit.setOnClickListener(view -> {

                // As in yes/no mode, submitting needs a checked button in this dialog, not just a
                // stored answer.
                if (rbImage1.isChecked() || rbImage2.isChecked() || rbImage3.isChecked() || rbImage4.isChecked()) {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                } else {
                    CommonUtils.showToast(context, "Please select one option.");
                }

            });
        }
    }

    /**
     * Row holder that can also play video through the Toro player interface.
     */
    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener {

        private final RowSplitsBinding binding;
        private CounterClass timer;
        private Fragment fragment;
        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        SimpleExoPlayerView playerView;


        public SplitItemViewHolder(View itemView) {
            super(itemView);
            // The binding must exist before setListener runs, because every listener is attached
            // through it.
            binding = DataBindingUtil.bind(itemView);
            playerView = (SimpleExoPlayerView) itemView.findViewById(R.id.player);
            setListener();

        }

        /**
         * Loads the thumbnail asynchronously, so the callback may run after the holder has been
         * rebound to another row.
         */
        public void setThumbnail(String thumbnail) {
            Future<Bitmap> bitmap = Ion.with(context).load(thumbnail).asBitmap();
            bitmap.setCallback(new FutureCallback<Bitmap>() {
                @Override
                public void onCompleted(Exception e, Bitmap result) {

                    // A null result means the load failed. The same bitmap serves as player
                    // artwork and as the still background.
                    if (result != null) {
                        playerView.setDefaultArtwork(result);
                        binding.ivVideoBackground.setImageBitmap(result);
                    } else {
                        // fall back to the error banner when the thumbnail could not be loaded
                        playerView.setDefaultArtwork(((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.bannererrornew)).getBitmap());
                        // The fallback drawable must be a bitmap resource for the BitmapDrawable
                        // cast above to work.
                        binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);

                    }
                }
            });

        }


        /**
         * All row controls share this holder's single onClick, which tells them apart by view.
         */
        private void setListener() {

            binding.ivCoverPic.setOnClickListener(this);
            binding.llView.setOnClickListener(this);
            binding.llComment.setOnClickListener(this);
            binding.llAnswer.setOnClickListener(this);
            binding.ivLike.setOnClickListener(this);
            binding.tvLikeCount.setOnClickListener(this);
            binding.ivProfilePic.setOnClickListener(this);
            binding.ivMenu.setOnClickListener(this);
            binding.commentSwitch.setOnClickListener(this);
        }

    }
}

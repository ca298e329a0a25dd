package com.telletia.business.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.LikesFragment;
import com.telletia.business.fragment.SplittDetailsFragment;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.CounterClass;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.Picasso;
import java.util.List;

/**
 * The context is cast to FragmentActivity for navigation and to Activity when hiding the keyboard,
 * so it must be an activity of that kind.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ViewPager.OnPageChangeListener {

    private Context context;
    private OnItemClickListener clicklistener;
    private List<SplittItem> list;
    private int layout;
    /**
     * Holds the letter picked in the open photo dialog, A to D, and is shared by every row; it is
     * sent only once one of the four buttons is checked.
     */
    private String splittAnswer;
    /**
     * These views belong to whichever answer dialog was opened last; each openDialogPhoto call
     * overwrites them, so they must not be read for an earlier dialog.
     */
    private ImageView ivSelectedImage, ivFirstImage, ivSecondImage, ivThirdImage, ivFourthImage;
    private String splittId;
    private long timleft;
    private LinearLayout llImage1, llImage2, llImage3, llImage4;

    private TextView tvCurrentOrFinalSplittDecisionValue, tvCurrentOrFinalSplittDecisionTitle;

    public class SimpleSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowBusinessSplitsBinding binding;
        private Fragment fragment;
        private CounterClass timer;

        SimpleSplitItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            setListener();
        }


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
            binding.flVideo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions are read at click time rather than captured at bind time, so each handler
            // acts on the row's current item.
            switch (v.getId()) {
                case R.id.ivLike:
                    if (binding.ivLike.isChecked()) {
                        // The checked state is read after the tap has flipped it: checked adds one
                        // like, unchecked removes one. For a count of 5, liking shows and stores 6
                        // before the request is sent, so the row updates without waiting for the
                        // server.
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);
                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());

                    break;
                case R.id.commentSwitch:
                    // The switch has already toggled when this runs, so isChecked gives the state
                    // being requested.
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));

                    break;

                case R.id.llView:
                    // This bundle is declared in the scope of the whole switch, so the later cases
                    // reuse the name by assigning a fresh Bundle instead of declaring their own.
                    Bundle bundle = new Bundle();
                    // Role types 2, 3 and 4 all open the same details screen; any other role type
                    // leaves the click with no effect.
                    switch (list.get(getAdapterPosition()).getRole_type()) {
                        case "2":
                            fragment = new SplittDetailsFragment();

                            bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                            fragment.setArguments(bundle);

                            CommonUtils.setFragment(
                                    fragment,
                                    false,
                                    (FragmentActivity) context,
                                    R.id.flContainer,
                                    "Accepted"
                            );

                            break;
                        case "3":
                        case "4":
                            fragment = new SplittDetailsFragment();

                            bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                            fragment.setArguments(bundle);

                            CommonUtils.setFragment(
                                    fragment,
                                    false,
                                    (FragmentActivity) context,
                                    R.id.flContainer,
                                    "Accepted"
                            );

                            break;
                    }
                    break;

                case R.id.llComment:
                    fragment = new CommentsFragment();
                    bundle = new Bundle();
                    bundle.putBoolean("is_from_comment", true);
                    bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(
                            fragment,
                            false,
                            (FragmentActivity) context,
                            R.id.flContainer,
                            "Accepted"
                    );

                    break;
                case R.id.tvLikeCount:

                    bundle = new Bundle();
                    fragment = new LikesFragment();

                    bundle.putString("splitt_id", String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(
                            fragment,
                            false,
                            (FragmentActivity) context,
                            R.id.flContainer,
                            "Accepted"
                    );

                    break;

                case R.id.llAnswer:

                    // Answering is allowed only while the shown time-left text differs, ignoring
                    // case, from the no-time-left string.
                    if (!binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                        // The answer types are compared with fixed strings, including the double
                        // space, so the server value must match them apart from case; a type
                        // matching none of the three opens no dialog.
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                            openDialogMultipleChoice();
                        }
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("Yes/No")) {
                            openDialogYesNo();
                        }
                        // an empty answer type means the options are photos
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("")) {
                            openDialogPhoto();
                        }
                    }
                    break;
                case R.id.ivProfilePic:
                    // Profiles of anonymous splitts are not opened.
                    if (!list.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;

            }
        }

    }

    public class ProSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowBusinessSplitsBinding binding;

        private void openDialogPhoto() {
            Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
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
            // Time left must be a decimal number string, or parsing throws; zero switches the
            // title to the final decision.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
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

            // A missing or empty media URL hides that option's row. Media one to four correspond
            // to answers A to D.
            if (list.get(getAdapterPosition()).getSplittMediaOne() != null && !list.get(getAdapterPosition()).getSplittMediaOne().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivFirstImage);
            else
                llImage1.setVisibility(View.GONE);
            if (list.get(getAdapterPosition()).getSplittMediaTwo() != null && !list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivSecondImage);
            else
                llImage2.setVisibility(View.GONE);

            if (list.get(getAdapterPosition()).getSplittMediaThree() != null && !list.get(getAdapterPosition()).getSplittMediaThree().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivThirdImage);
            else
                llImage3.setVisibility(View.GONE);


            if (list.get(getAdapterPosition()).getSplittMediaFour() != null && !list.get(getAdapterPosition()).getSplittMediaFour().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour())
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(ivFourthImage);
            else
                llImage4.setVisibility(View.GONE);

            // Nothing here groups the four buttons, so each listener clears the other three
            // itself, keeping at most one checked.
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

            // With a decision letter from A to D, the matching media is shown as the selected
            // image and the text value is hidden; a null or other value leaves both as they are.
            if (list.get(getAdapterPosition()).getFinalSplittDecision() != null) {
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

                // With no option checked the dialog stays open behind a toast; otherwise the
                // answer is sent, the keyboard is hidden and the dialog is closed.
                if (!(rbImage1.isChecked()) && !(rbImage2.isChecked()) && !(rbImage3.isChecked()) && !(rbImage4.isChecked()))
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }

            });
        }

    }

}

package com.telletia.business.adapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.koushikdutta.ion.Ion;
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

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;
import java.util.List;
import java.util.Objects;

/**
 * Adapter for splitt rows. It also implements page-change callbacks, and the rows' answer dialogs
 * write their state into the fields below.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    private int layout;
    private Context context;
    private String splittId;
    private OnItemClickListener clicklistener;
    private List<SplittItem> list;
    private String splittAnswer;

    private LinearLayout llImage1, llImage2, llImage3, llImage4;
    private ImageView ivFirstImage, ivSecondImage, ivThirdImage, ivFourthImage, ivSelectedImage;
    private TextView tvCurrentOrFinalSplittDecisionTitle, tvCurrentOrFinalSplittDecisionValue;
    private long timleft;


    public class SimpleSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final RowBusinessSplitsBinding binding;

        SimpleSplitItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        private void openDialogPhoto() {

            Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);


            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);

            // These views go into adapter fields, so each dialog opened replaces the ones held
            // from the one before.
            llImage1 = dialog.findViewById(R.id.llImage1);
            llImage2 = dialog.findViewById(R.id.llImage2);
            llImage3 = dialog.findViewById(R.id.llImage3);
            llImage4 = dialog.findViewById(R.id.llImage4);
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);

            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);


            // The time left must be a numeric string; null or non-numeric text throws here. Zero
            // selects the final-decision title, and any other value selects the current-decision
            // title.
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
            // This dialog always uses the four-image choice layout; the multiple-choice and yes/no
            // groups are hidden.
            llRadioImage.setVisibility(View.VISIBLE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.GONE);


            // A media slot with a null or empty URL hides its whole option row. Otherwise the
            // placeholder shows while loading and again if the load fails.
            if (list.get(getAdapterPosition()).getSplittMediaOne() != null && !list.get(getAdapterPosition()).getSplittMediaOne().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivFirstImage);

            } else {
                llImage1.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaTwo() != null && !list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivSecondImage);

            } else {
                llImage2.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaThree() != null && !list.get(getAdapterPosition()).getSplittMediaThree().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivThirdImage);

            } else {
                llImage3.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaFour() != null && !list.get(getAdapterPosition()).getSplittMediaFour().isEmpty()) {
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivFourthImage);

            } else {
                llImage4.setVisibility(View.GONE);
            }
            // These buttons are not tied together by a shared group, so each listener clears the
            // other three by hand. The letters A to D map to media slots one to four, the same
            // letters the final-decision switch below reads.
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
            // Only A to D pick an image for the decision view. Any other value leaves it empty and
            // keeps the value text visible.
            if (list.get(getAdapterPosition()).getFinalSplittDecision() != null) {


                switch (list.get(getAdapterPosition()).getFinalSplittDecision()) {
                    case "A":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivSelectedImage);

                        break;
                    case "B":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivSelectedImage);

                        break;
                    case "C":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivSelectedImage);

                        break;
                    case "D":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour()).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivSelectedImage);
                        break;
                }
            }

            btnCancel.setOnClickListener(view -> dialog.dismiss());


            btnSubmit.setOnClickListener(view -> {

                // Submission needs one checked button. splittAnswer is only set by the listeners
                // above, so it always holds the letter of the checked button here.
                if (!rbImage1.isChecked() && !rbImage2.isChecked() && !rbImage3.isChecked() && !rbImage4.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {

                    // The position is read at submit time, not when the dialog opened, so the
                    // answer goes to whatever item the row shows now.
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());


                    // The context must be an Activity here and a FragmentActivity for the fragment
                    // transactions below, or these casts throw.
                    CommonUtils.hideSoftKeyboard((Activity) context);


                    dialog.dismiss();
                }

            });


        }

        @Override
        public void onClick(final View v) {
        }
    }

    /**
     * Row holder that also acts as a Toro player, so the container can start, pause and release
     * its video as the row scrolls.
     */
    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener{

        private final RowBusinessSplitsBinding binding;
        SimpleExoPlayerViewHelper helper;
        Uri mediaUri;
        SimpleExoPlayerView playerView;
        private CounterClass timer;
        private Fragment fragment;

        SplitItemViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

            playerView = itemView.findViewById(R.id.player);

            setListener();
        }

        /**
         * The thumbnail loads asynchronously. It becomes both the player's default artwork and the
         * background image shown behind the video.
         */
        void setThumbnail(String thumbnail) {

            Future<Bitmap> bitmap = Ion.with(context)
                    .load(thumbnail).asBitmap();


            bitmap.setCallback((e, result) -> {
                if (result != null) {
                    playerView.setDefaultArtwork(result);
                  binding.ivVideoBackground.setImageBitmap(result);

                } else {
                    // A null result means the thumbnail load failed, and the bundled banner is
                    // shown instead. That drawable must exist and be a BitmapDrawable, or this
                    // line throws.
                    playerView.setDefaultArtwork(((BitmapDrawable) Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bannererrornew))).getBitmap());
                    binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);
                }
            });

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
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {


                case R.id.commentSwitch:
                    // The switch has already changed state when this runs, so the new value is
                    // sent along with the switch so the call can update it.
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    break;
                case R.id.ivLike:

                    // The count follows the checked state read at click time: checked adds one,
                    // unchecked removes one. The model is updated with the text so a rebind shows
                    // the same number before the request returns.
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);

                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;

                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;

                case R.id.ivProfilePic:
                    // Anonymous items do not pass profile taps to the listener.
                    if (!list.get(getAdapterPosition()).isAnonymous()) {
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    }
                    break;

                case R.id.llAnswer:
                    // Answering is blocked when the time-left label matches the no-time-left text,
                    // compared ignoring case.
                    if (!binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                        // The answer type must match these strings exactly apart from case,
                        // including the double space. An empty type opens the image dialog. A null
                        // type throws.
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                            openDialogMultipleChoice();

                        }
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("Yes/No")) {
                            openDialogYesNo();

                        }
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("")) {
                            openDialogPhoto();

                        }

                    }
                    break;

                case R.id.llComment: {
                    fragment = new CommentsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_from_comment", true);
                    bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                }

                case R.id.llView: {
                    Bundle bundle = new Bundle();
                    // Only role types "2", "3" and "4" open the details screen; any other value
                    // makes the tap do nothing. A null role type throws.
                    switch (list.get(getAdapterPosition()).getRole_type()) {

                        case "2":
                            fragment = new SplittDetailsFragment();
                            bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                            break;
                        case "3":
                        case "4":
                            fragment = new SplittDetailsFragment();
                            bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                            break;
                    }

                    break;
                }
                case R.id.tvLikeCount: {
                    Bundle bundle = new Bundle();
                    fragment = new LikesFragment();
                    bundle.putString("splitt_id", String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");

                    break;
                }
            }
        }


        @Override
        @NonNull
        public View getPlayerView() {
            return playerView;
        }

        @Override
        @NonNull
        public PlaybackInfo getCurrentPlaybackInfo() {
            // The interface requires a non-null result, so an empty PlaybackInfo stands in when no
            // helper exists yet or after release.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {

            // The helper is built lazily and only once a media URI has been set, so bind() must
            // run before the container initializes this player. Without a URI every playback call
            // below does nothing.
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null && helper != null) {
                helper.initialize(playbackInfo);
            }
        }

        @Override
        public void play() {
            if (helper != null) {
                helper.play();
            }
        }

        @Override
        public void pause() {
            if (helper != null) {
                helper.pause();
            }
        }

        @Override
        public boolean isPlaying() {
            return helper != null && helper.isPlaying();
        }

        @Override
        public void release() {
            if (helper != null) {


                helper.release();
                // Clearing the helper lets a later initialize() build a fresh one for the same or
                // a newly bound URI.
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Autoplay is requested only while at least 85% of this row's player area is visible
            // inside its parent; a partly scrolled-off row gives up playback.
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        @Override
        public int getPlayerOrder() {
            // Playback order follows the adapter position, which is -1 (RecyclerView.NO_POSITION)
            // while the holder is not bound to an item.
            return getAdapterPosition();
        }

        @Override
        public void onSettled(Container container) {

        }

        /**
         * Only stores the URI. The player itself is created later in initialize().
         */
        void bind(Uri video) {
            mediaUri = video;
        }


    }
}

package com.telletia.business.adapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.telletia.business.R;
import com.telletia.business.databinding.RowSplitsBinding;
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.ConsumerSplittDetailsFragment;
import com.telletia.business.fragment.LikesFragment;
import com.telletia.business.fragment.SplittDetailsFragment;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.webservices.model.SplittItem;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;
import java.util.List;

/**
 * Adapter for splitt rows. The answer dialogs write their views and the chosen answer into these
 * adapter-level fields, so the fields always hold whatever the most recently opened dialog set.
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    private int layout;
    private List<SplittItem> list;
    private OnItemClickListener clicklistener;
    private Context context;
    private int answerTypeLocal;
    private String splittAnswer;
    private LinearLayout llAnswerA;
    private LinearLayout llAnswerB;
    private LinearLayout llAnswerC;
    private LinearLayout llAnswerD;
    private TextView tvAnswerA;
    private TextView tvAnswerB;
    private TextView tvAnswerC;
    private TextView tvAnswerD;
    private ImageView ivSelectedImage;
    private TextView tvCurrentOrFinalSplittDecisionValue;
    private TextView tvCurrentOrFinalSplittDecisionTitle;
    private long timleft;
    private TextView tvYes;
    private TextView tvNo;
    private String splittId;
    private Fragment fragment;


    /**
     * Each row holder is also a Toro player, so the Container can auto-play the row's promo video
     * and release it as rows scroll.
     */
    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer,View.OnClickListener {

        private final RowSplitsBinding binding;
        SimpleExoPlayerViewHelper helper;
        Uri mediaUri;
        SimpleExoPlayerView playerView;
        private Fragment fragment;

        /**
         * Every clickable view in the row shares this holder's onClick. The item is looked up by
         * adapter position at click time, not captured when the row is bound.
         */
        SplitItemViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
            binding.ivLike.setOnClickListener(this);
            binding.ivMenu.setOnClickListener(this);
            binding.llView.setOnClickListener(this);
            binding.tvLikeCount.setOnClickListener(this);
            binding.commentSwitch.setOnClickListener(this);
            binding.llAnswer.setOnClickListener(this);
            binding.ivProfilePic.setOnClickListener(this);
            binding.llComment.setOnClickListener(this);
            playerView = (SimpleExoPlayerView) itemView.findViewById(R.id.promoVideo);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llView:
                    Bundle bundle = new Bundle();
                    // Role type "2" opens the consumer details screen and "3" or "4" open the
                    // business details screen. Any other value opens nothing, but the listener
                    // below is still notified.
                    switch (list.get(this.getAdapterPosition()).getRole_type()) {
                        case "2":
                            fragment = new ConsumerSplittDetailsFragment();
                            bundle.putString("splitt_id",list.get(this.getAdapterPosition()).getSplittId());
                            fragment.setArguments(bundle);
                            // This cast requires the adapter's context to be a FragmentActivity
                            // that contains flContainer.
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                            break;
                        case "3":
                        case "4":
                            fragment = new SplittDetailsFragment();
                            bundle.putString("splitt_id",list.get(this.getAdapterPosition()).getSplittId());
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                            break;
                        default:
                            break;
                    }
                    // The listener receives ivCoverPic as the view for a click on llView, so
                    // listeners must match on the cover picture for this case.
                    clicklistener.onItemClick(binding.ivCoverPic, this.getAdapterPosition());
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, this.getAdapterPosition());
                    break;

                case R.id.ivProfilePic:
                    // Profile clicks are forwarded only for items that are not anonymous.
                    if (!list.get(this.getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, this.getAdapterPosition());
                    break;
                case R.id.ivLike:
                    // The label and the model are updated before the request is made. A later
                    // rebind of this row therefore shows the new count.
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(list.get(this.getAdapterPosition()).getLikeCount() + 1));
                        list.get(this.getAdapterPosition()).setLikeCount(list.get(this.getAdapterPosition()).getLikeCount() + 1);
                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(this.getAdapterPosition()).getLikeCount() - 1));
                        list.get(this.getAdapterPosition()).setLikeCount(list.get(this.getAdapterPosition()).getLikeCount() - 1);
                    }
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, this.getAdapterPosition());
                    break;
                case R.id.tvLikeCount:
                    bundle = new Bundle();
                    fragment = new LikesFragment();
                    bundle.putString("splitt_id", String.valueOf(list.get(this.getAdapterPosition()).getSplittId()));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false,
                            (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.commentSwitch:
                    // The switch's checked state is passed on as the value to apply to the
                    // comments setting.
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(this.getAdapterPosition()).getSplittId()));
                    break;
                case R.id.llAnswer:

                    // Matching ignores case but is otherwise exact, including the double space
                    // before "(A,B,C,D)". An empty answer type opens the photo dialog instead.
                    if (list.get(this.getAdapterPosition()).getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                        openDialogMultipleChoice();
                    }
                    if (list.get(this.getAdapterPosition()).getAnswerType().equalsIgnoreCase("Yes/No")) {
                        openDialogYesNo();
                    }
                    if (list.get(this.getAdapterPosition()).getAnswerType().equalsIgnoreCase("")) {
                        openDialogPhoto();
                    }

                    break;
                case R.id.llComment:
                    fragment = new CommentsFragment();
                    bundle = new Bundle();
                    bundle.putBoolean("is_from_comment", true);
                    bundle.putString("splitt_id", list.get(this.getAdapterPosition()).getSplittId());
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false,
                            (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                default:
                    break;
            }

        }

        @Override
        public View getPlayerView() {
            return playerView;
        }

        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // With no helper yet, a new default PlaybackInfo is reported.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            // The helper is created lazily, only after bind() has supplied a URI. An existing
            // helper is kept even if the URI has changed since.
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null) helper.initialize(playbackInfo);
        }

        @Override
        public void play() {
            if (helper != null) {
                helper.play();
            }
        }

        @Override
        public void pause() {
            if (helper != null) helper.pause();
        }

        @Override
        public boolean isPlaying() {
            return helper != null && helper.isPlaying();
        }

        @Override
        public void release() {
            // Clearing the reference lets the next initialize build a fresh helper for the current
            // mediaUri.
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Playback is wanted only when at least 85% of the player view is visible inside its
            // parent.
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        @Override
        public int getPlayerOrder() {
            // Toro orders players by this value, so rows earlier in the list rank first.
            return getAdapterPosition();
        }

        @Override
        public void onSettled(Container container) {

        }

        /**
         * This only records the URI. The player itself is built later, in initialize.
         */
        void bind(Uri media) {
            this.mediaUri = media;

        }

        /**
         * Reuses the shared dialog_answer layout and shows only the A-D group. The option and
         * decision views are stored in adapter fields.
         */
        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);
            llAnswerA = dialog.findViewById(R.id.llAnswerA);
            llAnswerB = dialog.findViewById(R.id.llAnswerB);
            llAnswerC = dialog.findViewById(R.id.llAnswerC);
            llAnswerD = dialog.findViewById(R.id.llAnswerD);
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            final RadioButton rbALatest = dialog.findViewById(R.id.rbALatest);
            final RadioButton rbBLatest = dialog.findViewById(R.id.rbBLatest);
            final RadioButton rbCLatest = dialog.findViewById(R.id.rbCLatest);
            final RadioButton rbDLatest = dialog.findViewById(R.id.rbDLatest);
            tvAnswerA = dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = dialog.findViewById(R.id.tvAnswerD);
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);
            // Kept in the adapter field so the id outlives this dialog method.
            splittId = list.get(this.getAdapterPosition()).getSplittId();

            // An option that is null or empty hides its row. For example, a question with only A
            // and B filled shows two choices.
            if (list.get(this.getAdapterPosition()).getAnswerA() != null && !list.get(this.getAdapterPosition()).getAnswerA().isEmpty()) {
                tvAnswerA.setText(list.get(this.getAdapterPosition()).getAnswerA());
            } else {
                llAnswerA.setVisibility(View.GONE);
            }
            if (list.get(this.getAdapterPosition()).getAnswerB() != null && !list.get(this.getAdapterPosition()).getAnswerB().isEmpty()) {
                tvAnswerB.setText(list.get(this.getAdapterPosition()).getAnswerB());
            } else {
                llAnswerB.setVisibility(View.GONE);
            }
            if (list.get(this.getAdapterPosition()).getAnswerC() != null && !list.get(this.getAdapterPosition()).getAnswerC().isEmpty()) {
                tvAnswerC.setText(list.get(this.getAdapterPosition()).getAnswerC());
            } else {
                llAnswerC.setVisibility(View.GONE);
            }
            if (list.get(this.getAdapterPosition()).getAnswerD() != null && !list.get(this.getAdapterPosition()).getAnswerD().isEmpty()) {
                tvAnswerD.setText(list.get(this.getAdapterPosition()).getAnswerD());
            } else {
                llAnswerD.setVisibility(View.GONE);
            }
            ivSelectedImage.setVisibility(View.GONE);
            // Long.parseLong throws NumberFormatException if timeLeft is null or not numeric. Zero
            // selects the final-decision title; any other value shows the current decision title.
            timleft = Long.parseLong(list.get(this.getAdapterPosition()).getTimeLeft());
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(this.getAdapterPosition()).getFinalSplittDecision());
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }
            // Each listener unchecks the other three itself, so at most one option stays checked
            // and splittAnswer matches it.
            rbALatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbALatest.setChecked(true);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
                    // The letter stored here is what gets sent when Submit is pressed.
                    splittAnswer = "A";
                    answerTypeLocal = 1;
                }
            });
            rbBLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(true);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
                    splittAnswer = "B";
                    answerTypeLocal = 1;
                }
            });

            rbCLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(true);
                    rbDLatest.setChecked(false);
                    splittAnswer = "C";
                    answerTypeLocal = 1;
                }
            });

            rbDLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(true);
                    splittAnswer = "D";
                    answerTypeLocal = 1;
                }
            });

            btnCancel.setOnClickListener(view7 -> dialog.dismiss());
            btnSubmit.setOnClickListener(view7 -> {
                // Submit is refused with a toast while no option is checked. Otherwise the stored
                // answer is sent, the keyboard is hidden and the dialog closes. The cast needs an
                // Activity context.
                if ((!(rbALatest.isChecked()) && !(rbBLatest.isChecked()) && !(rbCLatest.isChecked()) && !(rbDLatest.isChecked())))
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                else {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Same layout as the multiple-choice dialog, with only the Yes/No group visible and the
         * selected image hidden.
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
            tvYes = dialog.findViewById(R.id.tvYes);
            tvNo = dialog.findViewById(R.id.tvNo);
            splittId = list.get(this.getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(this.getAdapterPosition()).getTimeLeft());
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            // Each button clears the other one and records the text that Submit will send.
            rbYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbYes.setChecked(true);
                    rbNo.setChecked(false);
                    splittAnswer = "Yes";
                    answerTypeLocal = 1;
                }
            });
            rbNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbYes.setChecked(false);
                    rbNo.setChecked(true);
                    splittAnswer = "No";
                }
            });
            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(this.getAdapterPosition()).getFinalSplittDecision());
            btnCancel.setOnClickListener(view5 -> dialog.dismiss());
            btnSubmit.setOnClickListener(view5 -> {
                // Submit needs one of the two buttons checked; otherwise a toast is shown and the
                // dialog stays open.
                if (!(rbYes.isChecked()) && !(rbNo.isChecked()))
                    CommonUtils.showToast(context, "Please select one option.");
                else {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }
    }
}

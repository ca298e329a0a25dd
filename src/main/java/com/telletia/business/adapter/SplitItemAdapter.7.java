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
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.telletia.business.utils.CounterClass;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.Picasso;

import im.ene.toro.ToroPlayer;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;
import java.util.List;

public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private Context context;
    private Fragment fragment;
    private List<SplittItem> list;
    private int layout;
    private OnItemClickListener clicklistener;
    private int backgrondColor;
    private int textColor;
    private String splittAnswer;
    private long timleft;
    private String splittId;
    private int color;
    private int mPosition;
    private GestureDetector gd;
    /**
     * These views belong to the adapter, not to a holder. Every call to openDialogMultipleChoice
     * overwrites them with the newest dialog's views, so they always point at the last dialog
     * opened.
     */
    private TextView tvAnswerA, tvAnswerB, tvAnswerC, tvAnswerD;
    private LinearLayout llAnswerA, llAnswerB, llAnswerC, llAnswerD;
    private TextView tvCurrentOrFinalSplittDecisionTitle, tvCurrentOrFinalSplittDecisionValue;
    private ImageView ivSelectedImage;

    public class SimpleSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleExoPlayerView playerView;
        SimpleExoPlayerViewHelper helper;
        private CounterClass timer;
        private final RowSplitsBinding binding;
        private Fragment fragment;

        public SimpleSplitItemViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
            // Listeners are set once when the holder is created; onClick picks the action by view
            // id, so rebinding needs no new registration.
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
        public void onClick(View view) {
            try {
                // Every branch reads getAdapterPosition() at tap time. Any exception thrown here,
                // such as an index error for a holder no longer in the list, is printed and
                // dropped.
                switch (view.getId()) {
                    case R.id.ivProfilePic:
                        // For anonymous items, profile taps go nowhere.
                        if (!list.get(getAdapterPosition()).isAnonymous()) {
                            clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                        }

                        break;
                    case R.id.ivLike:
                        // By the time this listener runs, isChecked already holds the state after
                        // the tap, so checked means the user just liked. The count changes locally
                        // before the request; for example, 5 becomes 6 both on screen and in the
                        // model item.
                        if (binding.ivLike.isChecked()) {
                            binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                            list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);
                        } else {
                            binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                            list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);
                        }
                        apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                        break;
                    case R.id.tvLikeCount:
                        Bundle b = new Bundle();
                        fragment = new LikesFragment();
                        b.putString("splitt_id", String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                        fragment.setArguments(b);
                        CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                        break;
                    case R.id.llAnswer:
                        // The answer type must equal one of these strings apart from letter case,
                        // including the two spaces before "(A,B,C,D)". An empty type opens the
                        // photo dialog. A type that matches none of the three opens nothing. A
                        // null type throws and is dropped by the catch below.
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                            openDialogMultipleChoice();
                        }
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("Yes/No")) {
                            openDialogYesNo();
                        }
                        if (list.get(getAdapterPosition()).getAnswerType().equalsIgnoreCase("")) {
                            openDialogPhoto();
                        }

                        break;
                    case R.id.llComment:
                        fragment = new CommentsFragment();
                        new Bundle();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_from_comment", true);
                        bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                        fragment.setArguments(bundle);
                        CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                        break;
                    case R.id.llView:
                        Bundle bundle1 = new Bundle();
                        // Guards the index before reading the role type. A role other than "2",
                        // "3" or "4" opens no fragment, but the tap still reaches the listener
                        // below.
                        if (list != null && list.size() > getAdapterPosition()) {
                            // role type: "2" consumer, "3"/"4" business
                            switch (list.get(getAdapterPosition()).getRole_type()) {

                                case "2":

                                    fragment = new ConsumerSplittDetailsFragment();
                                    bundle1.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                                    fragment.setArguments(bundle1);
                                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                                    break;
                                case "3":
                                case "4":
                                    fragment = new SplittDetailsFragment();
                                    bundle1.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                                    fragment.setArguments(bundle1);
                                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                                    break;
                            }
                            // The tap is forwarded with ivCoverPic as the view, not llView, so the
                            // listener's view check must match ivCoverPic.
                            clicklistener.onItemClick(binding.ivCoverPic, getAdapterPosition());
                        }
                        break;
                    case R.id.ivMenu:
                        clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                        break;
                    case R.id.commentSwitch:
                        // isChecked is read after the switch has toggled, so it is the new state
                        // being sent.
                        apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            final RadioButton rbALatest = (RadioButton) dialog.findViewById(R.id.rbALatest);
            final RadioButton rbBLatest = (RadioButton) dialog.findViewById(R.id.rbBLatest);
            final RadioButton rbCLatest = (RadioButton) dialog.findViewById(R.id.rbCLatest);
            final RadioButton rbDLatest = (RadioButton) dialog.findViewById(R.id.rbDLatest);
            llAnswerA = (LinearLayout) dialog.findViewById(R.id.llAnswerA);
            llAnswerB = (LinearLayout) dialog.findViewById(R.id.llAnswerB);
            llAnswerC = (LinearLayout) dialog.findViewById(R.id.llAnswerC);
            llAnswerD = (LinearLayout) dialog.findViewById(R.id.llAnswerD);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            // A null or non-numeric time left throws here, ending setup early; onClick's catch
            // then drops the exception.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);

            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            // Only exactly zero counts as final. Any other value, negative included, shows the
            // current decision title.
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            tvAnswerA = (TextView) dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = (TextView) dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = (TextView) dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = (TextView) dialog.findViewById(R.id.tvAnswerD);


            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);
            // A null or empty option hides its whole row, so fewer than four choices can show.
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
            // The buttons sit in plain LinearLayouts, not a RadioGroup, so each listener clears
            // the other three by hand. splittAnswer keeps the letter of the last button tapped.
            rbALatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbALatest.setChecked(true);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
                    splittAnswer = "A";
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
                }
            });
            btnCancel.setOnClickListener(view -> dialog.dismiss());
            btnSubmit.setOnClickListener(view -> {
                // Submit requires one checked button; otherwise it shows a toast and leaves the
                // dialog open.
                if (rbALatest.isChecked() || rbBLatest.isChecked() || rbCLatest.isChecked() || rbDLatest.isChecked()) {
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
     * Pager over the answers of the list item at positionParent; it also acts as the Toro player
     * for video answers.
     */
    public class CustomPageAdapter extends PagerAdapter implements ToroPlayer {

        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private int positionParent, type;
        Uri mediaUri;
        private int prevPosition;
        SimpleExoPlayerViewHelper helper;

        public CustomPageAdapter(Context context, List<SplittItem> dataObjectList, int position, int type) {
            this.context = context;
            this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            this.positionParent = position;
            this.type = type;
        }

        @Override
        public int getCount() {
            // One page per answer of the parent item; a null answer list throws here.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);
            ImageView displayImage = (ImageView) view.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = (ImageView) view.findViewById(R.id.ivVideoBackground);
            TextView imageText = (TextView) view.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = (FrameLayout) view.findViewById(R.id.flVideo);
            CardView cvRowHide = (CardView) view.findViewById(R.id.cvRowHide);
            if (position == 0) {
                // backgrondColor is read as a color resource id through ContextCompat, while
                // textColor below is applied directly as a color int. Swapping the two kinds of
                // value shows the wrong color or throws a resource lookup error.
                imageText.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(textColor);

            }
            if (prevPosition != positionParent) {
                mPosition = 0;
            }
            prevPosition = positionParent;

            if (prevPosition != positionParent) {
                mPosition = 0;
            }
            prevPosition = positionParent;

            // answers containing "mp4" are videos, "http://" images, everything else plain text
            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                // mediaUri is one field for the whole pager, so the last video page inflated sets
                // it. It only takes effect when initialize first builds the helper.
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));
            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://")) {
                displayImage.setVisibility(View.VISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                Picasso.with(context)
                        .load(dataObjectList.get(positionParent).getArlAnswers().get(position))
                        .into(displayImage);
            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                // An empty or null answer leaves the text view with whatever text the layout gives
                // it.
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0)
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
            }

            // Runs once per inflated page, always with the parent position rather than the page
            // position.
            setUpDoubleTap(positionParent);
            // gd is read at touch time, so the detector used is whichever one is set when the
            // touch happens. Returning false when it is null lets the touch pass on.
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (gd != null) {
                        return gd.onTouchEvent(motionEvent);

                    }
                    return false;
                }
            });
            // The inflated view is added to the container and also returned as the page key, which
            // isViewFromObject then matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View getPlayerView() {
            return null;
        }

        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // With no helper yet, a fresh PlaybackInfo stands for "nothing played".
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            // The helper is built once, and only after a video address has been seen. A later
            // change to mediaUri does not rebuild it until release has cleared it.
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null) helper.initialize(playbackInfo);
        }

        @Override
        public void play() {
            if (helper != null) helper.play();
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
            // Clearing helper lets the next initialize build a new one for the current mediaUri.
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            return true;
        }

        @Override
        public int getPlayerOrder() {
            return 0;
        }

        @Override
        public void onSettled(Container container) {
        }
    }

}

package com.telletia.business.adapter;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.telletia.business.R;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.LikesFragment;
import com.telletia.business.fragment.SplittDetailsFragment;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.CounterClass;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.Picasso;

import im.ene.toro.ToroPlayer;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Row adapter for splitt cards, each of which pages through its answers in a ViewPager. mPosition,
 * splittAnswer, splittId and gd are shared by every row's pager, not kept per row.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    private int mPosition;
    private Context context;
    private List<SplittItem> list;
    private int layout;
    private String splittAnswer;
    private OnItemClickListener clicklistener;
    private int backgrondColor, textColor;
    private String splittId;
    private GestureDetector gd;

    /**
     * Pages the answers of one row and acts as that row's Toro player. There is one mediaUri and
     * one helper per adapter, so a row holds at most one video player.
     */
    public class CustomPageAdapter extends PagerAdapter implements ToroPlayer {

        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        private LayoutInflater layoutInflater;
        private Context context;
        private List<SplittItem> dataObjectList;
        private int positionParent;
        private SimpleSplitItemViewHolder viewHolder;
        private int prevPosition;

        CustomPageAdapter(Context context, List<SplittItem> dataObjectList, int position, SimpleSplitItemViewHolder simpleSplittViewHolder) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            this.positionParent = position;
            this.viewHolder = simpleSplittViewHolder;

        }

        @Override
        public int getCount() {
            // Page index equals answer index. This throws if the row's item or its answer list is
            // null, before instantiateItem's null checks run.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key.
            return view == object;
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = layoutInflater.inflate(R.layout.row_split_answer, container, false);
            ImageView displayImage = itemView.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = itemView.findViewById(R.id.ivVideoBackground);
            TextView imageText = itemView.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = itemView.findViewById(R.id.flVideo);
            CardView cvRowHide = itemView.findViewById(R.id.cvRowHide);
            // The first page uses backgrondColor as a colour resource id with white text. Other
            // pages use a white background and textColor as an already resolved ARGB value, so the
            // two fields must not be swapped.
            if (position == 0) {
                imageText.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(textColor);
            }
            // prevPosition starts at 0, so the first page built for any row other than row 0
            // resets the shared mPosition.
            if (prevPosition != positionParent)
                mPosition = 0;
            prevPosition = positionParent;
            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);

                // Each video page built overwrites mediaUri, so the player uses the URI of the
                // most recently instantiated video page. With neighbouring pages built offscreen,
                // that may not be the visible page.
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));


            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://")) {
                displayImage.setVisibility(View.VISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);


                Picasso
                        .with(context)
                        .load(dataObjectList.get(positionParent).getArlAnswers().get(position))
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(displayImage);

            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                // A null or empty answer leaves the text view with whatever the inflated layout
                // holds.
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                    String tempString;
                    tempString = dataObjectList.get(positionParent).getArlAnswers().get(position);

                    imageText.setText(tempString);
                }
            }
            setUpDoubleTap(positionParent, viewHolder);


            // gd is read when the touch happens, not at bind time. While it is null the touch is
            // not consumed.
            cvRowHide.setOnTouchListener((View v, MotionEvent event) -> gd != null && gd.onTouchEvent(event));


            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }


        //        For Player
        @NonNull
        @Override
        public View getPlayerView() {
            return null;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // With no helper yet, an empty PlaybackInfo is reported so playback would start from
            // the beginning.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            // The helper is built once, and a later change to mediaUri is ignored until release()
            // clears it. If no video page was ever built, helper stays null, and a non-null
            // playbackInfo then makes requireNonNull throw.
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null) {
                Objects.requireNonNull(helper).initialize(playbackInfo);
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
                // Clearing helper lets the next initialize() build a fresh one from the current
                // mediaUri.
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

    /**
     * Pager for "pro" rows. The first double tap picks the Yes or No branch and swaps in that
     * branch's question and answers. The next double tap sends the answer on the current page.
     * isDoubleTapped lives in this pager instance.
     */
    public class CustomPageAdapterForProSplitt extends PagerAdapter {

        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        private boolean isDoubleTapped;
        private int prevPosition;
        private LayoutInflater layoutInflater;
        private Context context;
        private List<SplittItem> dataObjectList;
        private String splittOption;
        private int positionParent;
        private ProSplitItemViewHolder viewHolder;

        CustomPageAdapterForProSplitt(Context context, List<SplittItem> dataObjectList,
                                      int position, ProSplitItemViewHolder prosplitsViewHolder) {
            this.context = context;
            isDoubleTapped = false;
            layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            this.positionParent = position;
            this.viewHolder = prosplitsViewHolder;

        }

        @Override
        public int getCount() {
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = layoutInflater.inflate(R.layout.row_split_answer, container, false);
            ImageView displayImage = itemView.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = itemView.findViewById(R.id.ivVideoBackground);
            TextView imageText = itemView.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = itemView.findViewById(R.id.flVideo);
            CardView cvRowHide = itemView.findViewById(R.id.cvRowHide);
            if (position == 0) {
                imageText.setBackgroundColor(ContextCompat.getColor(context, BusinessSplittItemAdapter.this.backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(BusinessSplittItemAdapter.this.textColor);
            }
            // The shared mPosition is reset whenever this pager starts building pages for a
            // different row than before. prevPosition starts at 0.
            if (prevPosition != positionParent)
                BusinessSplittItemAdapter.this.mPosition = 0;
            prevPosition = positionParent;
            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);

                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));

            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://")) {
                displayImage.setVisibility(View.VISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);


                Picasso
                        .with(context)
                        .load(dataObjectList.get(positionParent).getArlAnswers().get(position))
                        .placeholder(R.drawable.image_place_holder)
                        .error(R.drawable.image_place_holder)
                        .into(displayImage);

            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                    String tempString;
                    tempString = dataObjectList.get(positionParent).getArlAnswers().get(position);

                    imageText.setText(tempString);
                }
            }
            
            // Each page gets its own detector. It reads the outer list, mPosition and the shared
            // answer fields at tap time.
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                    // The first double tap picks Yes/No and loads that branch's answers,
                    // the next one sends the selected answer.
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Expiry is judged from the displayed countdown text, so the timer must
                        // show exactly the no_time_left string (case is ignored) for taps to be
                        // blocked.
                        if (viewHolder.binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                            return true;
                        }
                        final SplittItem splittItem = list.get(positionParent);

                        splittId = list.get(positionParent).getSplittId();

                        if (isDoubleTapped) {
                            // Page index maps to the letter: 1..4 give "A".."D". The question page
                            // (0) or any other index sends an empty answer. Example: on the Yes
                            // branch, answers are [question, Ay, By, Cy, Dy], so page 3 sends "C"
                            // for answer Cy.
                            switch (mPosition) {
                                case 1:
                                    splittAnswer = "A";
                                    break;
                                case 2:
                                    splittAnswer = "B";
                                    break;
                                case 3:
                                    splittAnswer = "C";
                                    break;
                                case 4:
                                    splittAnswer = "D";
                                    break;
                                default:
                                    splittAnswer = "";
                                    break;
                            }
                            // splittOption is still null here if the first tap never reached the
                            // Yes/No switch, for example when the type is not "pro".
                            apiSendDataForProSPlitt(splittOption, splittAnswer);
                        } else {
                            // The flag flips before the type and page checks. A first tap on a
                            // non-pro row, or on a page other than 1 or 2, still moves the next
                            // tap into the send branch.
                            isDoubleTapped = true;
                            // This runs before splittOption is assigned below, so it cannot see
                            // this tap's Yes/No choice through that field.
                            apiSendYesNoForProSplitt();
                            List<String> answers = new ArrayList<>();
                            if (splittItem.getType().equalsIgnoreCase("pro")) {
                                switch (mPosition) {
                                    // Page 1 is Yes and page 2 is No. Index 0 of the new list is
                                    // the branch question, which becomes the first, highlighted
                                    // page.
                                    case 1:
                                        splittOption = "Yes";
                                        answers.add(String.valueOf(splittItem.getQuestionOne()));
                                        answers.add(splittItem.getAnswerAy());
                                        answers.add(splittItem.getAnswerBy());
                                        answers.add(splittItem.getAnswerCy());
                                        answers.add(splittItem.getAnswerDy());
                                        // list.set returns the element it replaces, which is
                                        // splittItem itself, so setArlAnswers updates the row's
                                        // item in place.
                                        list.set(positionParent, splittItem).setArlAnswers(answers);
                                        // Inside this inner class this resolves to
                                        // PagerAdapter.notifyDataSetChanged, not the RecyclerView
                                        // adapter's, so only the pager reloads.
                                        notifyDataSetChanged();
                                        ((ViewPager) container).setCurrentItem(0);
                                        break;
                                    case 2:
                                        splittOption = "No";
                                        answers.add(String.valueOf(splittItem.getQuestionTwo()));
                                        answers.add(splittItem.getAnswerAn());
                                        answers.add(splittItem.getAnswerBn());
                                        answers.add(splittItem.getAnswerCn());
                                        answers.add(splittItem.getAnswerDn());
                                        list.set(positionParent, splittItem).setArlAnswers(answers);
                                        notifyDataSetChanged();
                                        ((ViewPager) container).setCurrentItem(0);
                                        break;
                                    default:
                                        splittOption = "";
                                        break;
                                }
                            }
                        }
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    // Always consuming keeps the whole touch stream, including each tap's up
                    // event, flowing to the detector, which needs it to recognise a double tap.
                    return true;
                }

            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The object is the page View, whose toString is not an answer string in practice.
            // indexOf then gives -1, so every page is dropped and rebuilt after
            // notifyDataSetChanged.
            int index = dataObjectList.get(positionParent).getArlAnswers().indexOf(object.toString());
            if (index == -1)
                index = POSITION_NONE;
            return index;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);

        }
    }

    /**
     * Holder for a pro row. Clicks are routed by view id. ivCoverPic and flVideo have no case in
     * onClick, so their clicks do nothing.
     */
    public class ProSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CounterClass timer;
        private Fragment fragment;
        private final RowBusinessSplitsBinding binding;

        ProSplitItemViewHolder(View itemView) {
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
        public void onClick(View view) {
            // Every branch indexes list with getAdapterPosition(), which is NO_POSITION (-1) while
            // the row is being removed or a data change is pending layout.
            switch (view.getId()) {
                case R.id.ivProfilePic:
                    // Profile taps are passed on only for non-anonymous splitts.
                    if (!list.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());

                    break;
                case R.id.ivLike:
                    // isChecked already holds the state after this click. The count and the model
                    // change before the request is made, so the UI shows the new count straight
                    // away.
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);

                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);

                    }
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;
                case R.id.commentSwitch:

                    // The switch's new checked state is sent along with the splitt id.
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    break;
                case R.id.tvLikeCount:
                    Bundle bundle = new Bundle();
                    fragment = new LikesFragment();
                    bundle.putString("splitt_id", String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;

                case R.id.llView:


                    bundle = new Bundle();
                    // Only role types "2", "3" and "4" open the details screen, and other values
                    // do nothing. A null role type throws, because switching on a null String
                    // raises NullPointerException.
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
                case R.id.llComment:
                    fragment = new CommentsFragment();
                    bundle = new Bundle();
                    bundle.putBoolean("is_from_comment", true);
                    bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.llAnswer:
                    // Answering is blocked by the same countdown-text check used by the double-tap
                    // handler.
                    if (binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                        return;
                    }
                    openDialogYesNo();
                    break;
                default:
                    break;
            }

        }
    }
}

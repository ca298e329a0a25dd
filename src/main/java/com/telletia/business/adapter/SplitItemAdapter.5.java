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
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.Picasso;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import java.util.ArrayList;
import java.util.List;

/*
 * <h1>Adapter class for displaying the splitts</h1>
 * <p>
 * SplitItemAdapter used to display the list of all the added splitts.
 * <p>
 *
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private Context context;
    private List<SplittItem> list;
    private int layout;
    private Fragment fragment;
    private OnItemClickListener clicklistener;
    private String splittId, splittAnswer;
    /**
     * This is the page index that the double-tap handler reads in every pager. It is shared by all
     * rows and is reset to 0 in instantiateItem when a pager for a different row builds its pages.
     */
    private int mPosition;
    private int color, backgrondColor, textColor;

    /**
     * Pages one row's answers. positionParent indexes the shared list and stays fixed for the life
     * of the adapter.
     */
    public class CustomPageAdapterForProSplitt extends PagerAdapter {

        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;

        SimpleExoPlayerViewHelper helper;
        Uri mediaUri;
        private int positionParent;
        private boolean isDoubleTapped;
        private int prevPosition;
        private String splittOption;

        CustomPageAdapterForProSplitt(Context localContext, List<SplittItem> dataObjectList, int position) {
            this.context = localContext;
            isDoubleTapped = false;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            positionParent = position;
        }

        @Override
        public int getCount() {
            // The page count follows the row's current answer list. It changes from the Yes/No
            // pages to five pages once the follow-up answers are swapped in.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return (view == object);
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);
            final ImageView displayImage = (ImageView) view.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = (ImageView) view.findViewById(R.id.ivVideoBackground);
            TextView imageText = (TextView) view.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = (FrameLayout) view.findViewById(R.id.flVideo);
            CardView cvRowHide = (CardView) view.findViewById(R.id.cvRowHide);

            // The first page is drawn in the highlight colours. After the follow-up swap, that
            // page holds the question text.
            if (position == 0) {
                imageText.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(textColor);
            }

            // When this pager now serves a different row than on the last call, the shared page
            // index is cleared, so a double tap falls to the default cases until a page is chosen
            // again.
            if (prevPosition != positionParent) {
                mPosition = 0;
            }

            prevPosition = positionParent;

            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && (dataObjectList.get(positionParent).getArlAnswers().get(position)).length() > 0 && (dataObjectList.get(positionParent).getArlAnswers().get(position)).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));
            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && (dataObjectList.get(positionParent).getArlAnswers().get(position)).length() > 0 && (dataObjectList.get(positionParent).getArlAnswers().get(position)).contains("http://")) {
                displayImage.setVisibility(View.VISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);

                Picasso.with(context).
                        load(dataObjectList.get(positionParent).getArlAnswers().get(position))
                        .into(displayImage);
            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                // A null or empty answer leaves the text view with whatever text the inflated
                // layout already has.
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && (dataObjectList.get(positionParent).getArlAnswers().get(position)).length() > 0) {
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                }
            }

            // Returning true consumes every touch on the card, so only the gesture detector sees
            // them, and a double tap is the only gesture acted on.
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    // event when double tap occurs
                    public boolean onDoubleTap(MotionEvent e) {
                        // This reads the outer adapter's list, not dataObjectList, so both are
                        // expected to hold the same rows in the same order.
                        final SplittItem splittItem = list.get(positionParent);

                        splittId = list.get(positionParent).getSplittId();
                        // Answering takes two double taps. The first picks Yes (page 1) or No
                        // (page 2) and swaps in the follow-up question; the second maps page 1..4
                        // to A..D and sends it together with the saved splittOption.
                        if (isDoubleTapped) {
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
                            apiSendDataForProSPlitt(splittOption, splittAnswer);

                        } else {
                            // The flag is set before the type and page are checked, so any first
                            // double tap moves this pager to the second stage, even one that sets
                            // no option.
                            isDoubleTapped = true;

                            apiSendYesNoForProSplitt();
                            List<String> answers = new ArrayList<>();
                            if (splittItem.getType().equalsIgnoreCase("pro")) {
                                switch (mPosition) {
                                    case 1:
                                        splittOption = "Yes";

                                        // The new answer list keeps the question at index 0 and
                                        // options A..D at 1..4. This matches the highlighted first
                                        // page and the page-to-letter switch above.
                                        answers.add(String.valueOf(splittItem.getQuestionOne()));
                                        answers.add(splittItem.getAnswerAy());
                                        answers.add(splittItem.getAnswerBy());
                                        answers.add(splittItem.getAnswerCy());
                                        answers.add(splittItem.getAnswerDy());

                                        (list.set(positionParent, splittItem)).setArlAnswers(answers);
                                        // Rebinding the rows and returning to page 0 shows the
                                        // follow-up question first. The container passed to
                                        // instantiateItem is the ViewPager itself.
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

                                        (list.set(positionParent, splittItem)).setArlAnswers(answers);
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
                    return true;
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // refresh all pages when data set changed
            int index = dataObjectList.get(positionParent).getArlAnswers().indexOf(object.toString());
            if (index == -1)
                index = POSITION_NONE;
            return index;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This removes the page view that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }

    /*ProSplitItemViewHolder class where all the views are been initialized and the onClickListener are been bound*/
    public class ProSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Fragment fragment;
        SimpleExoPlayerViewHelper helper;
        SimpleExoPlayerView playerView;
        private CounterClass timer;
        private final RowSplitsBinding binding;

        /**
         * @param v View for initializing the components
         */

        public ProSplitItemViewHolder(View v) {
            super(v);
            // v must be the root of the row_splits layout for this binding to be created.
            binding = DataBindingUtil.bind(v);
            setListener();
        }

        /*SetListener used for the onClickListener of the row views*/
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

        /*onClick for the views of item row*/
        @Override
        public void onClick(View view) {
            // The list lookups below use getAdapterPosition, so they assume the row is still bound
            // to a real index.
            Bundle bundle;
            switch (view.getId()) {
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;
                case R.id.commentSwitch:
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    break;
                case R.id.ivProfilePic:
                    // The profile of an anonymous splitt is never opened.
                    if (!list.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    break;
                case R.id.tvLikeCount:
                    bundle = new Bundle();
                    fragment = new LikesFragment();
                    bundle.putString("splitt_id", String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.ivLike:
                    // The count is adjusted locally before apiLikeSplitt is called, so the row
                    // shows the new number without waiting for the response.
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);
                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;
                case R.id.llComment:
                    fragment = new CommentsFragment();
                    new Bundle();
                    bundle = new Bundle();
                    bundle.putBoolean("is_from_comment", true);
                    bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.llAnswer:
                    // These answer type strings must match exactly, including the double space. An
                    // empty answer type opens the photo dialog.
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
                case R.id.llView:
                    bundle = new Bundle();
                    // Role "2" opens the consumer details, and roles "3" and "4" open the splitt
                    // details. Any other role opens nothing here, but the item listener below is
                    // still told about the click.
                    switch (list.get(getAdapterPosition()).getRole_type()) {
                        case "2":
                            fragment = new ConsumerSplittDetailsFragment();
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
                        default:
                            break;
                    }
                    clicklistener.onItemClick(binding.ivCoverPic, getAdapterPosition());
                    break;
                default:
                    break;
            }
        }

    }

}

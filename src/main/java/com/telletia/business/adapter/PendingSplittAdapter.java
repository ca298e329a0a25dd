/*
 * Shows a list of SplittItem rows in a RecyclerView. Every row inflates the same
 * row_pending_splits layout. Rows whose splitt type is "Video" get a holder that is also a Toro
 * player; every other row gets a holder whose ViewPager pages through answers. To bind a non-video
 * row, the adapter builds a list of answer strings from the item's fields and stores it on the
 * item with setArlAnswers. It then sets the row palette and creates a fresh pager adapter, which
 * reads that list back through the shared list and the row position. Edit-icon clicks go to the
 * OnItemClickListener with the holder's adapter position.
 */
package com.telletia.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.telletia.business.R;
import com.telletia.business.databinding.RowPendingSplitsBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.TimeStampFormatter;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The type Pending splitt adapter.
 */
public class PendingSplittAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Seconds since the epoch as a string, taken once in the constructor, so every "time ago"
     * label is measured against when the adapter was created, not when a row is bound. For
     * example, 5,999 ms gives "5".
     */
    private String currentMilli;
    /**
     * The caller's list, stored by reference. onBindViewHolder writes answer lists into its items,
     * and each pager adapter later reads those answers from this same list by row position.
     */
    private List<SplittItem> splitItemsList;
    private Context context;
    /**
     * This holds a color resource id, which later goes through ContextCompat.getColor. textColor
     * holds an already resolved ARGB value and goes straight to setTextColor. Each pager adapter
     * copies both when it is created, so its pages keep their own row's palette.
     */
    private int backgrondColor;
    private int textColor;
    /**
     * View-type codes returned by getItemViewType. Only TYPE_VIDEO is compared in
     * onCreateViewHolder; any other value builds the simple holder.
     */
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_OTHER = 1;
    private int mPosition;
    /**
     * Receives clicks on ivEdit from both holder types, together with the holder's adapter
     * position.
     */
    private OnItemClickListener listener;


    /**
     * Stores the list and listener as given and fixes currentMilli, so relative times do not
     * advance while this adapter lives.
     */
    public PendingSplittAdapter(Context mContext, List<SplittItem> splittItemList,OnItemClickListener listener) {
        currentMilli = String.valueOf(System.currentTimeMillis() / 1000);
        context = mContext;
        this.splitItemsList = splittItemList;
        this.listener=listener;
    }
    @Override
    public int getItemViewType(final int position) {
        // The match ignores case, so "video" or "VIDEO" gives TYPE_VIDEO, while "Image", "Text" or
        // any other value gives TYPE_OTHER. A null splitt type makes equalsIgnoreCase throw a
        // NullPointerException.
        final boolean isVideo = splitItemsList.get(position).getSplittType().equalsIgnoreCase("Video");
        return  isVideo ? TYPE_VIDEO : TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both holder types inflate the same layout. A video row hides the pager part through
        // showVideoUI, and a simple row never touches the video frame.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pending_splits, parent, false);
        return viewType == TYPE_VIDEO ? new SplittItemViewHolder(view) : new SimpleSplittItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder bothHolder, int position) {
        // Which branch runs is decided by the holder's class, which onCreateViewHolder chose from
        // the view type. RecyclerView only recycles a holder into rows of the same view type.
        if (bothHolder instanceof SplittItemViewHolder) {
            SplittItemViewHolder holder = (SplittItemViewHolder) bothHolder;
            SplittItem splittItem = splitItemsList.get(position);
            // Runs on every bind, so the video frame is always shown and the pager, cover and
            // title are always hidden for video rows.
            showVideoUI(holder);
            // Starts an asynchronous load. Its callback later fills the player artwork and the
            // background image.
            holder.setThumbnail(splittItem.getThumbnail());
            // Media counts as playable only if its text contains "mp4" or ".mov". Otherwise
            // mediaUri is cleared.
            if (splittItem.getBannerMedia() != null && !splittItem.getBannerMedia().isEmpty()
                    && (splittItem.getBannerMedia().contains("mp4") || splittItem.getBannerMedia().contains(".mov"))) {
                holder.bind(Uri.parse(splittItem.getBannerMedia()));
            } else {
                // With a null uri, initialize creates no helper, so this row shows its thumbnail
                // but never plays.
                holder.bind(null);
            }
            holder.binding.ivEdit.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);

            // Cancelling a pending Picasso request on this recycled image view stops a slow load
            // started for an earlier item from replacing the anonymous placeholder after it is
            // set.
            if (splittItem.isAnonymous()) {
                holder.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(holder.binding.ivProfilePic);
                holder.binding.ivProfilePic.setImageResource(R.drawable.circleerrornew);
            } else {
                holder.binding.tvUserName.setText(splittItem.getFullname());
                // Both the network and the memory policy skip caching, so every bind fetches the
                // profile image again and keeps none of it.
                Picasso.with(context).load(splittItem.getUserimage())
                        .transform(new CircleTranform())
                        .error(R.drawable.circleerrornew)
                        .placeholder(R.drawable.circleerrornew)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(holder.binding.ivProfilePic);

            }


            holder.binding.tvStartDTValue.setText(CommonUtils.getDateAndTimeFromTSDateNew(splittItem.getSplittCreatedAt()));
            holder.binding.tvTimeForVoteValue.setText((splittItem.getTime_line_name()));

            // Video rows always show reward and category, whatever the role.
            holder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
            holder.binding.tvCategory.setVisibility(View.VISIBLE);

            // A non-empty reward is shown as it is. Otherwise the point value is formatted, so
            // point "20" shows "20 Splitt point", and a null point shows " Splitt point" with a
            // leading space.
            if (splittItem.getReward() != null && !splittItem.getReward().equalsIgnoreCase("")) {
                holder.binding.tvRewardOrPoints.setText(String.valueOf(splittItem.getReward()));
            } else {
                holder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", splittItem.getPoint() != null ? splittItem.getPoint() : ""));
            }
            holder.binding.tvCategory.setText(String.valueOf((splittItem.getCategoryName() != null ? splittItem.getCategoryName() : "")));
            holder.binding.tvTitle.setText(String.valueOf((splittItem.getSplittDescription())));

            // An empty or null creation time clears tvTimeCreated, so a recycled view does not keep
            // its previous text.
            if (splittItem.getSplittCreatedAt() != null && splittItem.getSplittCreatedAt().length() > 0) {
                holder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splittItem.getSplittCreatedAt(), currentMilli));
            } else {
                holder.binding.tvTimeCreated.setText("");
            }

        } else  {

            // Non-video row. The steps run in this order: build the answer list, fill the header,
            // set the palette, then create the pager, because the pager adapter reads both the
            // answers and the palette when it is built.
            SplittItem splittItem = splitItemsList.get(position);


            SimpleSplittItemViewHolder simpleSplitItemViewHolder = (SimpleSplittItemViewHolder) bothHolder;
            simpleSplitItemViewHolder.binding.tvStartDTValue.setText(CommonUtils.getDateAndTimeFromTSDateNew(splittItem.getSplittCreatedAt()));
            simpleSplitItemViewHolder.binding.tvTimeForVoteValue.setText((splittItem.getTime_line_name()));

            simpleSplitItemViewHolder.binding.ivEdit.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);
            // This comparison is case-sensitive, while the pager choice further down ignores case.
            if (splittItem.getType() != null && splittItem.getType().equals("survey")) {
                List<String> answers = new ArrayList<>();
                // Each is_yes_no code takes its questions from a different list: "5" uses
                // survey_zero, "4" uses survey_one and "6" uses survey_two. Any other code sets no
                // new answer list, so the item keeps whatever arlAnswers it already had.
                if (splittItem.getIs_yes_no().equals("5") ) {

                    for (int i = 0; i < splittItem.getSurvey_zero().size(); i++) {
                        answers.add(splittItem.getSurvey_zero().get(i).getSurvey_question());
                    }

                    // List.set returns the element that was at this position before. Because
                    // splittItem came from get(position), that returned element is splittItem
                    // itself, so setArlAnswers updates the item stored in the shared list.
                    splitItemsList.set(position, splittItem).setArlAnswers(answers);

                }  else if (splittItem.getIs_yes_no().equals("4")) {

                    for (int i = 0; i < splittItem.getSurvey_one().size(); i++) {
                        answers.add(splittItem.getSurvey_one().get(i).getSurvey_question());
                    }
                    splitItemsList.set(position, splittItem).setArlAnswers(answers);

                }  else if (splittItem.getIs_yes_no().equals("6")) {

                    for (int i = 0; i < splittItem.getSurvey_two().size(); i++) {
                        answers.add(splittItem.getSurvey_two().get(i).getSurvey_question());
                    }
                    splitItemsList.set(position, splittItem).setArlAnswers(answers);

                }

            } else if (splittItem.getType() != null && splittItem.getType().equals("pro")) {
                // A "pro" item always gets three pages: its question title, "Yes" and "No".
                List<String> answers = new ArrayList<>();
                answers.add(String.valueOf((splittItem.getQuestionTitle())));
                answers.add("Yes");
                answers.add("No");
                splitItemsList.set(position, splittItem).setArlAnswers(answers);
            } else {
                // The four answer-type checks are separate ifs, but they compare against different
                // strings, so at most one of them matches. The multiple-choice label must match
                // exactly, including the double space before the parenthesis.
                if (splittItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                    List<String> answers = new ArrayList<>();
                    answers.add(String.valueOf((splittItem.getSplittDescription())));
                    // Only non-empty options get a page. For example, a description with A="Red"
                    // and C="Blue" gives [description, "A :Red", "C :Blue"], which is three pages.
                    if (splittItem.getAnswerA() != null && !splittItem.getAnswerA().isEmpty()) {
                        answers.add("A :" + splittItem.getAnswerA());
                    }

                    if (splittItem.getAnswerB() != null && !splittItem.getAnswerB().isEmpty()) {
                        answers.add("B :" + splittItem.getAnswerB());
                    }

                    if (splittItem.getAnswerC() != null && !splittItem.getAnswerC().isEmpty()) {
                        answers.add("C :" + splittItem.getAnswerC());
                    }

                    if (splittItem.getAnswerD() != null && !splittItem.getAnswerD().isEmpty()) {
                        answers.add("D :" + splittItem.getAnswerD());
                    }
                    splitItemsList.set(position, splittItem).setArlAnswers(answers);
                }
                // Yes/No items always give three pages: description, "Yes", "No".
                if (splittItem.getAnswerType().equalsIgnoreCase("Yes/No")) {
                    List<String> answers = new ArrayList<>();
                    answers.add(String.valueOf(splittItem.getSplittDescription()));
                    answers.add("Yes");
                    answers.add("No");

                    splitItemsList.set(position, splittItem).setArlAnswers(answers);
                }
                // A free-answer item has a single page, holding just the description.
                if (splittItem.getAnswerType().equalsIgnoreCase("Give_An_Answer")) {
                    List<String> answers = new ArrayList<>();
                    answers.add(String.valueOf(splittItem.getSplittDescription()));
                    splitItemsList.set(position, splittItem).setArlAnswers(answers);
                }

                if (splittItem.getAnswerType().equalsIgnoreCase("")) {
                    List<String> answers = new ArrayList<>();
                    answers.add(String.valueOf(splittItem.getSplittDescription()));
                    if (splittItem.getSplittMediaOne() != null && !splittItem.getSplittMediaOne().isEmpty()) {
                        answers.add(splittItem.getSplittMediaOne());
                    }

                    if (splittItem.getSplittMediaTwo() != null && !splittItem.getSplittMediaTwo().isEmpty()) {
                        answers.add(splittItem.getSplittMediaTwo());

                    }

                    if (splittItem.getSplittMediaThree() != null && !splittItem.getSplittMediaThree().isEmpty()) {
                        answers.add(splittItem.getSplittMediaThree());
                    }

                    if (splittItem.getSplittMediaFour() != null && !splittItem.getSplittMediaFour().isEmpty()) {
                        answers.add(splittItem.getSplittMediaFour());
                    }

                    splitItemsList.set(position, splittItem).setArlAnswers(answers);
                }
            }
            if (splittItem.isAnonymous()) {
                simpleSplitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(simpleSplitItemViewHolder.binding.ivProfilePic);
                // Anonymous simple rows use profile_img, while anonymous video rows use
                // circleerrornew.
                simpleSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {

                simpleSplitItemViewHolder.binding.tvUserName.setText(splittItem.getFullname());
                // A null image URL shows the default picture, not the one the previous bind left.
                if (splittItem.getUserimage() != null) {
                    // Roles "3" and "4" get company_profile as placeholder and error image. Every
                    // other role gets profile_img. A null role type throws here and again in the
                    // palette check below.
                    if (splittItem.getRole_type().equalsIgnoreCase("3") || splittItem.getRole_type().equalsIgnoreCase("4")) {
                        Picasso.with(context).cancelRequest((simpleSplitItemViewHolder.binding.ivProfilePic));
                        Picasso.with(context).load(splittItem.getUserimage())
                                .transform(new CircleTranform())
                                .error(R.drawable.company_profile)
                                .placeholder(R.drawable.company_profile)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .into((simpleSplitItemViewHolder.binding.ivProfilePic));
                    } else {
                        Picasso.with(context).cancelRequest((simpleSplitItemViewHolder.binding.ivProfilePic));
                        Picasso.with(context).load(splittItem.getUserimage())
                                .transform(new CircleTranform())
                                .error(R.drawable.profile_img)
                                .placeholder(R.drawable.profile_img)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .into((simpleSplitItemViewHolder.binding.ivProfilePic));
                    }
                } else {
                    Picasso.with(context).cancelRequest(simpleSplitItemViewHolder.binding.ivProfilePic);
                    simpleSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
                }
            }

            // Roles "3" and "4" show reward and category and use the dark red palette. Other roles
            // hide both views (GONE, so they take no space) and use dark blue.
            if (splittItem.getRole_type().equalsIgnoreCase("3") || splittItem.getRole_type().equalsIgnoreCase("4")) {
                simpleSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                simpleSplitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);

                if (splittItem.getReward() != null && !splittItem.getReward().equalsIgnoreCase("")) {
                    simpleSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(splittItem.getReward()));
                } else {
                    simpleSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", splittItem.getPoint() != null ? splittItem.getPoint() : ""));
                }
                simpleSplitItemViewHolder.binding.tvCategory.setText(String.valueOf((splittItem.getCategoryName() != null ? splittItem.getCategoryName() : "")));
                // Both colors must be assigned before setUpViewpager below, because each pager
                // adapter copies backgrondColor and textColor when it is created.
                backgrondColor = R.color.colorDarkRed;
                textColor = ContextCompat.getColor(context, (R.color.colorDarkRed));
                simpleSplitItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkRed));
            } else {
                simpleSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.GONE);
                simpleSplitItemViewHolder.binding.tvCategory.setVisibility(View.GONE);
                simpleSplitItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
                backgrondColor = R.color.dark_blue;
                textColor = ContextCompat.getColor(context, (R.color.dark_blue));
            }
            // The row's own title is set after the palette, which has already colored its
            // background.
            simpleSplitItemViewHolder.binding.tvTitle.setText(String.valueOf((splittItem.getSplittDescription())));

            // A null comment status leaves the switch as the previous bind left it. "1" (any case)
            // checks it, and any other value unchecks it.
            if (splittItem.getCommentStatus() != null) {
                simpleSplitItemViewHolder.binding.commentSwitch.setChecked(splittItem.getCommentStatus().equalsIgnoreCase("1"));
            }

            if (splittItem.getSplittCreatedAt() != null && splittItem.getSplittCreatedAt().length() > 0) {
                simpleSplitItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splittItem.getSplittCreatedAt(), currentMilli));
            } else {
                simpleSplitItemViewHolder.binding.tvTimeCreated.setText("");
            }
            // This comparison ignores case. Survey items get the survey page layout; every other
            // item gets the plain answer pages.
            if (splittItem.getType() != null && splittItem.getType().equalsIgnoreCase("survey")) {
                setUpViewpagerForSurveySplitt(simpleSplitItemViewHolder, position);
            } else {

                setUpViewpager(simpleSplitItemViewHolder, position);
            }
        }
    }
    @Override
    public int getItemCount() {
        // Reads the shared list's size each time, so changes made to the caller's list show up
        // only after the caller notifies the adapter.
        return splitItemsList.size();
    }

    /**
     * Builds a new pager adapter on every bind. The adapter captures the current palette and the
     * row position, attaches the indicator to the pager, and registers the indicator's observer so
     * it follows changes to the page count.
     */
    private void setUpViewpager(SimpleSplittItemViewHolder viewHolder, int position) {
        if (position >= 0) {
            CustomPageAdapter mCustomPagerAdapter = new CustomPageAdapter(context, splitItemsList, position);
            viewHolder.binding.viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
    }

    /**
     * Same wiring as setUpViewpager, but with the survey page adapter. Negative positions are
     * skipped and leave the previous pager in place.
     */
    private void setUpViewpagerForSurveySplitt(SimpleSplittItemViewHolder viewHolder, int position) {
        if (position >= 0) {
            CustomPageAdapterForSurvey mCustomPagerAdapter = new CustomPageAdapterForSurvey(context, splitItemsList, position);
            viewHolder.binding.viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
    }



    /**
     * Uses INVISIBLE rather than GONE, so the hidden pager, cover and title keep their layout
     * space and the row height does not depend on them.
     */
    private void showVideoUI(SplittItemViewHolder holder) {
        holder.binding.flVideo.setVisibility(View.VISIBLE);
        holder.binding.viewPager.setVisibility(View.INVISIBLE);
        holder.binding.ivCoverPic.setVisibility(View.INVISIBLE);
        holder.binding.tvTitle.setVisibility(View.INVISIBLE);
    }

    /**
     * Holder for video rows. A Toro Container calls initialize, play, pause and release on it.
     * bind only records the media uri; the player helper that plays it is created lazily in
     * initialize.
     */
    public class SplittItemViewHolder extends RecyclerView.ViewHolder
            implements ToroPlayer, View.OnClickListener {

        private RowPendingSplitsBinding binding;

        private SimpleExoPlayerViewHelper helper;
        private SimpleExoPlayerView playerView;

        private Uri mediaUri;

        SplittItemViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the generated binding for the row layout. Both holder
            // types reach their views through it.
            binding = DataBindingUtil.bind(itemView);
            playerView = (SimpleExoPlayerView) itemView.findViewById(R.id.player);
            setListener();
        }

        /**
         * The most recent thumbnail request. The callback compares its own future against this
         * field, so after a rebind from item A to item B, A's late result is dropped instead of
         * showing on B's row.
         */
        private Future<Bitmap> thumbnailFuture;

        public void setThumbnail(String thumbnail) {
            Future<Bitmap> bitmap = Ion.with(context)
                    .load(thumbnail)
                    .asBitmap();
            thumbnailFuture = bitmap;
            bitmap.setCallback((e, result) -> {
                if (bitmap != thumbnailFuture) {
                    return;
                }
                if (result != null) {
                    playerView.setDefaultArtwork(result);
                    binding.ivVideoBackground.setImageBitmap(result);
                } else {
                    // A failed or empty load uses bannererrornew both as the player's default
                    // artwork and as the background. requireNonNull and the BitmapDrawable cast
                    // depend on that resource being a bitmap drawable.
                    playerView.setDefaultArtwork(((BitmapDrawable) Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bannererrornew)))
                            .getBitmap());
                    binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);
                }
            });
        }

        private void setListener() {
            // Clicks on the comment switch also arrive in onClick, but only ivEdit is forwarded.
            binding.commentSwitch.setOnClickListener(this);
            binding.ivEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and that value is passed on unchanged.
            switch (view.getId()) {
                case R.id.ivEdit:
                    PendingSplittAdapter.this.listener.onItemClick(view, getAdapterPosition());
                    break;
            }
        }

        @NonNull
        @Override
        public View getPlayerView() {
            return playerView;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // With no helper, a new empty PlaybackInfo is returned, so the container sees a player
            // that has not started.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
            // A helper is created only when none exists, so a uri set by a later bind takes effect
            // only after release has cleared the old helper. A null uri never creates one.
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }

            // Saved playback info is applied only when a helper exists. On a row without media the
            // info is ignored.
            if (playbackInfo != null && helper != null) {
                helper.initialize( playbackInfo);
            }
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
            // Setting helper to null lets the next initialize build a fresh helper for whatever
            // mediaUri holds at that time.
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // The player asks to play only when at least 85% of the row is visible. For example,
            // 0.9 visible plays and 0.8 visible does not.
            return ToroUtil.visibleAreaOffset(SplittItemViewHolder.this, itemView.getParent()) >= 0.85;
        }

        @Override
        public int getPlayerOrder() {
            // Uses the row's adapter position, so when several rows want to play, the container
            // orders them by position in the list.
            return getAdapterPosition();
        }

        @Override
        public void onSettled(Container container) {
        }

        void bind(Uri media) {
            // Only stores the uri. It is used by the next initialize that finds no helper.
            mediaUri = media;
        }


    }

    /**
     * Pager for one row's answers. It has one page per string in that item's arlAnswers, and each
     * page is shown as text, an image or a video frame depending on what the string contains. It
     * also implements ToroPlayer around mediaUri, which the last video page instantiated sets.
     */
    public class CustomPageAdapter extends PagerAdapter implements ToroPlayer{
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private int positionParent;
        /**
         * These initializers run inside the constructor and read the outer adapter's fields, so
         * they freeze the palette set by the onBindViewHolder call that created this pager.
         */
        private final int pageBackgroundColor = backgrondColor;
        private final int pageTextColor = textColor;

        CustomPageAdapter(Context context, List<SplittItem> dataObjects, int position) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dataObjectList = dataObjects;
            positionParent = position;
        }

        @Override
        public int getCount() {
            // The count is read from the shared list on every call, so it follows whatever
            // setArlAnswers last stored for that row. A null answer list throws here.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);
            ImageView displayImage = view.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = view.findViewById(R.id.ivVideoBackground);
            TextView imageText = view.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = view.findViewById(R.id.flVideo);
            // Page 0 holds the question or description and is drawn in the row color with white
            // text. Later pages use a white background with text in the row color. For example, on
            // a role "3" row, page 0 is dark red with white text and page 1 is white with dark red
            // text.
            if (position == 0) {
                imageText.setBackgroundColor(ContextCompat.getColor(context, pageBackgroundColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(pageTextColor);
            }

            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                // ViewPager also instantiates pages next to the current one, so mediaUri holds the
                // uri of the last video page created, not necessarily the page on screen.
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));
            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && (dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://") || dataObjectList.get(positionParent).getArlAnswers().get(position).contains("https://"))) {
                displayImage.setVisibility(View.VISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                // This image load sets no placeholder or error drawable, unlike the survey pager.
                Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers().get(position)).into(displayImage);
            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                // An empty string leaves the text view with whatever text the inflated layout had.
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                }
            }

            // The inflated view itself is the page key, which is why isViewFromObject compares
            // with ==.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view returned from instantiateItem for this page.
            container.removeView((View) object);
        }


        SimpleExoPlayerViewHelper helper;

        Uri mediaUri;

        @NonNull
        @Override
        public View getPlayerView() {
            // This pager returns null as its player view.
            return null;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            if (helper == null && mediaUri != null) {
                // Like the row holder, a helper is created only once per pager until release. It
                // needs a video page to have set mediaUri first.
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }

            if (playbackInfo != null && helper != null) {
                helper.initialize( playbackInfo);
            }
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
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Always asks to play, and getPlayerOrder always gives 0, so this pager does not rank
            // itself against other players.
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
     * Pager for survey items. It reads the same shared answer list as CustomPageAdapter, but uses
     * the cell_pro_splitt_analytics layout. The is_yes_no code of the item captured at
     * construction chooses which of three answer layouts each page shows.
     */
    public class CustomPageAdapterForSurvey extends PagerAdapter implements ToroPlayer{
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private SplittItem splittItem;
        /**
         * Only the background color is copied, because every survey page uses white text.
         */
        private final int pageBackgroundColor = backgrondColor;
        private int positionParent;


        /**
         * Starts at 0, so the reset below never runs for the pager of row 0. For any other row it
         * runs only on the first page instantiated.
         */
        private int prevPosition;

        CustomPageAdapterForSurvey(Context context, List<SplittItem> dataObjects, int position) {
            this.context = context;
            this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjects;
            this.positionParent = position;
            // Captured once for choosing the layout. The page count and page contents are still
            // read from the shared list on each call.
            this.splittItem = dataObjectList.get(position);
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
            View view = layoutInflater.inflate(R.layout.cell_pro_splitt_analytics, container, false);
            ImageView displayImage = view.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = view.findViewById(R.id.ivVideoBackground);
            TextView imageText = view.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = view.findViewById(R.id.flVideo);

            CardView view1 = view.findViewById(R.id.cvRowHide);

            LinearLayout llYesNo = view.findViewById(R.id.linearLayout);
            LinearLayout llMcq = view.findViewById(R.id.linearLayout1);
            LinearLayout llRating = view.findViewById(R.id.linearLayout2);

            // Unlike the plain pager, every page here, not just the first, uses the row color with
            // white text.
            imageText.setBackgroundColor(ContextCompat.getColor(context, pageBackgroundColor));
            imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

            if (prevPosition != positionParent) {
                mPosition = 0;
            }
            prevPosition = positionParent;

            // The codes match how the answers were built: "4" (from survey_one) shows the yes/no
            // block, "5" (from survey_zero) the multiple-choice block, and "6" (from survey_two)
            // the rating block. Any other code leaves all three as the layout inflates them. A
            // null code throws.
            if (splittItem.getIs_yes_no().equals("4")) {
                llYesNo.setVisibility(View.VISIBLE);
                llRating.setVisibility(View.GONE);
                llMcq.setVisibility(View.GONE);
            } else if (splittItem.getIs_yes_no().equals("5") ) {
                llYesNo.setVisibility(View.GONE);
                llMcq.setVisibility(View.VISIBLE);
                llRating.setVisibility(View.GONE);
            }  else if (splittItem.getIs_yes_no().equals("6")) {
                llYesNo.setVisibility(View.GONE);
                llMcq.setVisibility(View.GONE);
                llRating.setVisibility(View.VISIBLE);
            }

             if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                 imageText.setVisibility(View.INVISIBLE);
                 flVideo.setVisibility(View.VISIBLE);
                 ivVideoBackground.setVisibility(View.VISIBLE);
                 mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));
            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && (dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://") || dataObjectList.get(positionParent).getArlAnswers().get(position).contains("https://"))) {
                displayImage.setVisibility(View.VISIBLE);
                 imageText.setVisibility(View.INVISIBLE);
                 flVideo.setVisibility(View.INVISIBLE);
                 ivVideoBackground.setVisibility(View.INVISIBLE);
                // Image pages here show bannererrornew while loading and when loading fails.
                Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers().get(position)).placeholder(R.drawable.bannererrornew).error(R.drawable.bannererrornew).into(displayImage);
            } else {
                displayImage.setVisibility(View.INVISIBLE);
                 flVideo.setVisibility(View.INVISIBLE);
                 ivVideoBackground.setVisibility(View.INVISIBLE);
                 imageText.setVisibility(View.VISIBLE);
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                }
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem returned as this page's key.
            container.removeView((View) object);
        }

        SimpleExoPlayerViewHelper helper;

        Uri mediaUri;

        @NonNull
        @Override
        public View getPlayerView() {
            return null;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            if (helper == null && mediaUri != null) {
                // Created once until release, and only after some page has set mediaUri.
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }

            if (playbackInfo != null && helper != null) {
                helper.initialize( playbackInfo);
            }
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
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Always wants to play, and getPlayerOrder always returns 0.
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
     * Holder for non-video rows. It has no player state; its pager and header are filled by
     * onBindViewHolder.
     */
    private class SimpleSplittItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowPendingSplitsBinding binding;

        SimpleSplittItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            setListener();
        }

        private void setListener() {
            // Five views register for clicks, but onClick forwards only ivEdit; clicks on the
            // cover, profile picture, switch and video frame do nothing here.
            binding.ivCoverPic.setOnClickListener(this);
            binding.ivProfilePic.setOnClickListener(this);
            binding.commentSwitch.setOnClickListener(this);
            binding.flVideo.setOnClickListener(this);
            binding.ivEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivEdit:
                    // Passes the clicked view and the current adapter position, which can be -1
                    // while the holder is being removed.
                    listener.onItemClick(view, getAdapterPosition());
                    break;
            }
        }
    }
}

/*
 * Binds SplittItem records into RecyclerView rows of three kinds picked by getItemViewType: a
 * video row driven by a Toro player holder, a pro or survey row, and a plain row whose answers
 * page through a ViewPager. onBindViewHolder fills the row, writes the item's arlAnswers into the
 * shared splitItemsList, and then builds a PagerAdapter that reads those answers back by row
 * position, so answers must exist before the pager is set up. Taps open fragments, reach the
 * OnItemClickListener, or call apiLikeSplitt and apiCommentToggle, which change the views at once
 * and undo that if the request fails. Binding and paging write the shared fields backgrondColor,
 * textColor and mPosition, which pager pages read.
 */
package com.telletia.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.telletia.business.R;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.LikesFragment;
import com.telletia.business.fragment.SplittDetailsFragment;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.Connectivity;
import com.telletia.business.utils.CounterClass;
import com.telletia.business.utils.DialogUtils;
import com.telletia.business.utils.LogUtils;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.TimeStampFormatter;
import com.telletia.business.webservices.ApiExecutor;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the OnPageChangeListener of every row pager it sets up, so the page last selected
 * in any row lands in the one mPosition field.
 */
public class SplittAnalyticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    /**
     * Values returned by getItemViewType and matched again in onCreateViewHolder; a value other
     * than TYPE_VIDEO or TYPE_PRO gets the simple holder.
     */
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_PRO = 3;
    /**
     * The caller's list is stored as given, so changes the adapter makes to its items (answers,
     * like counts, like flags) are seen by the caller, and the pager adapters read this same list
     * by row position.
     */
    private final List<SplittItem> splitItemsList;
    /**
     * One layout resource is inflated for all three view types and bound as
     * RowBusinessAnalyticsSplitsBinding by every holder, so it has to contain each view any holder
     * touches, including the view with id player.
     */
    private final int layout;
    private final OnItemClickListener clicklistener;
    private final Context context;
    /**
     * Current time in whole seconds as text, taken once in the constructor; every created-at text
     * is measured against this one value, so those texts do not move on while the adapter lives.
     */
    private String currentMilli = "";
    private final PrefManager prefManager;
    /**
     * backgrondColor keeps a color resource id while textColor keeps a resolved color int. Every
     * bind overwrites both with its row's red or blue, and pages read them when instantiated, so a
     * page gets the colors of the most recent bind.
     */
    private int backgrondColor, textColor;
    /**
     * Decides for all rows whether commentGroup is shown.
     */
    private boolean isMyAnswer;

    /**
     * rowCell is the layout inflated for rows, and listener gets the taps the adapter does not
     * handle itself. The context is cast to Activity, FragmentActivity and BaseActivity in
     * binding, taps and request callbacks, so it has to be an activity of those types.
     */
    public SplittAnalyticsAdapter(int rowCell, List<SplittItem> homeSplittList, OnItemClickListener listener, Context context, boolean isMyAnswer) {

        this.layout = rowCell;
        this.splitItemsList = homeSplittList;
        this.clicklistener = listener;
        this.context = context;
        this.isMyAnswer = isMyAnswer;
        // Milliseconds are cut to whole seconds by integer division, e.g. 5999 ms gives "5".
        currentMilli = String.valueOf(System.currentTimeMillis() / 1000);
        // Supplies the customer id sent as user_id in the like and comment-toggle requests.
        prefManager = PrefManager.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The view type decides which holder wraps the view; each holder binds it and wires its
        // click listeners in its own constructor, once per holder rather than once per bind.
        return viewType == TYPE_VIDEO ? new SplittItemViewHolder(view) :
                viewType == TYPE_PRO ? new ProSplitItemViewHolder(view) :
                new SimpleSplittItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Video rows. Views are set again on every bind because a recycled holder still shows
        // whatever the row it held before left in them.
        if (holder instanceof SplittItemViewHolder) {
            SplittItem homeSplittData = splitItemsList.get(position);
            SplittItemViewHolder splittItemViewHolder = (SplittItemViewHolder) holder;
            // Set on every bind, as the holder may come from a row bound before.
            if (isMyAnswer)
                splittItemViewHolder.binding.commentGroup.setVisibility(View.VISIBLE);
            else
                splittItemViewHolder.binding.commentGroup.setVisibility(View.GONE);
            // Shows the player frame and hides pager, cover and title, since video rows build no
            // pager.
            showVideoUI(splittItemViewHolder);

            // Starts an asynchronous thumbnail load; the image arrives later, and only the newest
            // request of this holder is applied.
            splittItemViewHolder.setThumbnail(homeSplittData.getThumbnail());

            // A player URI is only bound when the banner contains "mp4" or ".mov". Otherwise
            // mediaUri is cleared, so a recycled holder does not play the previous row's video.
            if (homeSplittData.getBannerMedia() != null && !homeSplittData.getBannerMedia().isEmpty() &&
                    (homeSplittData.getBannerMedia().contains("mp4") || homeSplittData.getBannerMedia().contains(".mov")))
                splittItemViewHolder.bind(Uri.parse(homeSplittData.getBannerMedia()));
            else
                splittItemViewHolder.bind(null);

            // Anonymous authors get the fixed anonymous name and default picture, whatever
            // fullname and userimage hold.
            if (homeSplittData.isAnonymous()) {
                splittItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                splittItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {
                splittItemViewHolder.binding.tvUserName.setText(homeSplittData.getFullname());
                // With a null image URL neither load runs, and the default picture is shown.
                if (homeSplittData.getUserimage() != null) {
                    // Role types "3" and "4" get company_profile as placeholder and error image,
                    // other roles profile_img. Cancelling first stops a load started for this view
                    // by an earlier row from landing over the new one. The NO_CACHE and NO_STORE
                    // policies make Picasso fetch the image fresh on each bind and keep nothing.
                    // getRole_type() has to be non-null here and in the checks below.
                    if (homeSplittData.getRole_type().equalsIgnoreCase("3") || homeSplittData.getRole_type().equalsIgnoreCase("4")) {
                        Picasso.with(context).cancelRequest(splittItemViewHolder.binding.ivProfilePic);
                        Picasso.with(context).load(homeSplittData.getUserimage())
                                .transform(new CircleTranform())
                                .error(R.drawable.company_profile)
                                .placeholder(R.drawable.company_profile)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(splittItemViewHolder.binding.ivProfilePic);
                    } else {
                        Picasso.with(context).cancelRequest(splittItemViewHolder.binding.ivProfilePic);
                        Picasso.with(context).load(homeSplittData.getUserimage()).transform(new CircleTranform())
                                .error(R.drawable.profile_img).placeholder(R.drawable.profile_img)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(splittItemViewHolder.binding.ivProfilePic);
                    }
                } else {
                    // Cancelling keeps a load started for the previous row from replacing the
                    // default picture later.
                    Picasso.with(context).cancelRequest(splittItemViewHolder.binding.ivProfilePic);
                    splittItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
                }
            }
            // Role types "3" and "4" show reward or points and category, hide the post content and
            // tint the row dark red; other roles show the title in tvPostContent and tint dark
            // blue.
            if (homeSplittData.getRole_type().equalsIgnoreCase("3") || homeSplittData.getRole_type().equalsIgnoreCase("4")) {
                splittItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                splittItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);
                splittItemViewHolder.binding.tvPostContent.setVisibility(View.GONE);
                // A non-empty reward is shown as it is; otherwise the points go into the template,
                // e.g. point "20" gives "20 Splitt point" and a null point gives " Splitt point".
                if (homeSplittData.getReward() != null && !homeSplittData.getReward().equalsIgnoreCase(""))
                    splittItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(homeSplittData.getReward()));
                else
                    splittItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", homeSplittData.getPoint() != null ? homeSplittData.getPoint() : ""));
                splittItemViewHolder.binding.tvCategory.setText(String.valueOf(homeSplittData.getCategoryName() != null ? homeSplittData.getCategoryName() : ""));
                // Kept for pages built later, since this branch sets up no pager of its own.
                backgrondColor = R.color.colorDarkRed;
                textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
            } else {
                splittItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.GONE);
                splittItemViewHolder.binding.tvCategory.setVisibility(View.GONE);
                splittItemViewHolder.binding.tvPostContent.setVisibility(View.VISIBLE);
                splittItemViewHolder.binding.tvPostContent.setText(String.valueOf(homeSplittData.getSplittTitle()));
                backgrondColor = R.color.dark_blue;
                textColor = ContextCompat.getColor(context, R.color.dark_blue);
            }

            // String.valueOf turns a null description into the text "null".
            splittItemViewHolder.binding.tvTitle.setText(String.valueOf(homeSplittData.getSplittDescription()));
            splittItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(homeSplittData.getAnswerCount()));
            splittItemViewHolder.binding.tvLikeCount.setText(String.valueOf(homeSplittData.getLikeCount()));
            splittItemViewHolder.binding.tvViewsCount.setText(String.valueOf(homeSplittData.getViewCount()));
            splittItemViewHolder.binding.tvCommentCount.setText(String.valueOf(homeSplittData.getCommentCount()));

            // Each flag swaps its icon between the active and the idle drawable.
            splittItemViewHolder.binding.ivLike.setChecked(homeSplittData.isLike());
            splittItemViewHolder.binding.ivView.setImageResource(homeSplittData.isView() ? R.drawable.view_active : R.drawable.view_icon);
            splittItemViewHolder.binding.ivAnswer.setImageResource(homeSplittData.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            splittItemViewHolder.binding.ivComment.setImageResource(homeSplittData.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);

            // The created time is shown relative to currentMilli; a null or empty value clears the
            // text so a recycled row does not keep the old one.
            if (homeSplittData.getSplittCreatedAt() != null && homeSplittData.getSplittCreatedAt().length() > 0)
                splittItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(homeSplittData.getSplittCreatedAt(), currentMilli));
            else
                splittItemViewHolder.binding.tvTimeCreated.setText("");
            // A recycled holder may still run the countdown of its previous row; cancelling it
            // keeps two timers from writing into the same tvTimeLeft.
            if (splittItemViewHolder.timer != null) {
                splittItemViewHolder.timer.cancel();
            }
            // timeLeft is in seconds. A null or non-numeric value is caught, printed and left at
            // 0.
            long timeLeft = 0;
            try {
                timeLeft = Long.parseLong(homeSplittData.getTimeLeft());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Under one day the time counts down live, e.g. "3600" gives a CounterClass of 3600000
            // ms ticking every 1000 ms. From 86400 up a fixed text is built from the milliseconds,
            // e.g. 172800 gives 172800000. A 0 from a failed parse, or a negative value, takes the
            // countdown branch.
            if (timeLeft < 86400) {// 86400 Sec 24 hour
                // The context is cast to Activity for the timer, and the item is passed along with
                // an empty finish callback.
                splittItemViewHolder.timer = new CounterClass(timeLeft * 1000, 1000, splittItemViewHolder.binding.tvTimeLeft, (Activity) context, splitItemsList.get(position), () -> {
                });
                splittItemViewHolder.timer.start();
            } else {
                splittItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(timeLeft * 1000));
            }
        } else if (holder instanceof SimpleSplittItemViewHolder) {

            // Plain rows: the answers list for the pager is built first, from the item's answer
            // type.
            SplittItem homeSplittData = splitItemsList.get(position);

            SimpleSplittItemViewHolder simpleSplittItemViewHolder = (SimpleSplittItemViewHolder) holder;
            // The type string is matched case-insensitively, double space included. Page 0 is the
            // description, then one "X :" line per non-empty option; e.g. with only A and C filled
            // the list is description, A line, C line, so three pages.
            if (homeSplittData.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                List<String> arlAnswers = new ArrayList<>();
                arlAnswers.add(String.valueOf(homeSplittData.getSplittDescription()));
                if (homeSplittData.getAnswerA() != null && !homeSplittData.getAnswerA().isEmpty())
                    arlAnswers.add("A :" + homeSplittData.getAnswerA());
                if (homeSplittData.getAnswerB() != null && !homeSplittData.getAnswerB().isEmpty())
                    arlAnswers.add("B :" + homeSplittData.getAnswerB());
                if (homeSplittData.getAnswerC() != null && !homeSplittData.getAnswerC().isEmpty())
                    arlAnswers.add("C :" + homeSplittData.getAnswerC());
                if (homeSplittData.getAnswerD() != null && !homeSplittData.getAnswerD().isEmpty())
                    arlAnswers.add("D :" + homeSplittData.getAnswerD());
                // List.set returns the element it replaced, here the same object, so setArlAnswers
                // writes into the item stored in the list, which is where the pager adapter reads
                // it.
                splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
            }
            // Yes/No gives three pages: description, "Yes", "No".
            if (homeSplittData.getAnswerType().equalsIgnoreCase("Yes/No")) {
                List<String> arlAnswers = new ArrayList<>();
                arlAnswers.add(String.valueOf(homeSplittData.getSplittDescription()));
                arlAnswers.add("Yes");
                arlAnswers.add("No");
                splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
            }

            // Give_An_Answer gives one page, the description, which setUpViewpager then shows
            // without an indicator.
            if (homeSplittData.getAnswerType().equalsIgnoreCase("Give_An_Answer")) {
                List<String> arlAnswers = new ArrayList<>();
                arlAnswers.add(String.valueOf(homeSplittData.getSplittDescription()));
                splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
            }
            // An empty answer type gives the description plus each non-empty media string; the
            // pager shows these as video, image or text by their content. These checks call
            // getAnswerType(), which has to be non-null; a type matching none of them leaves
            // arlAnswers as the item already had it.
            if (homeSplittData.getAnswerType().equalsIgnoreCase("")) {
                List<String> arlAnswers = new ArrayList<>();
                arlAnswers.add(String.valueOf(homeSplittData.getSplittDescription()));
                if (homeSplittData.getSplittMediaOne() != null && !homeSplittData.getSplittMediaOne().isEmpty())
                    arlAnswers.add(homeSplittData.getSplittMediaOne());
                if (homeSplittData.getSplittMediaTwo() != null && !homeSplittData.getSplittMediaTwo().isEmpty())
                    arlAnswers.add(homeSplittData.getSplittMediaTwo());
                if (homeSplittData.getSplittMediaThree() != null && !homeSplittData.getSplittMediaThree().isEmpty())
                    arlAnswers.add(homeSplittData.getSplittMediaThree());
                if (homeSplittData.getSplittMediaFour() != null && !homeSplittData.getSplittMediaFour().isEmpty())
                    arlAnswers.add(homeSplittData.getSplittMediaFour());
                splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
            }

            if (isMyAnswer)
                simpleSplittItemViewHolder.binding.commentGroup.setVisibility(View.VISIBLE);
            else
                simpleSplittItemViewHolder.binding.commentGroup.setVisibility(View.GONE);

            if (homeSplittData.isAnonymous()) {
                simpleSplittItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                simpleSplittItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {
                simpleSplittItemViewHolder.binding.tvUserName.setText(homeSplittData.getFullname());
                if (homeSplittData.getUserimage() != null) {
                    if (homeSplittData.getRole_type().equalsIgnoreCase("3") || homeSplittData.getRole_type().equalsIgnoreCase("4")) {
                        Picasso.with(context).cancelRequest(simpleSplittItemViewHolder.binding.ivProfilePic);
                        Picasso.with(context).load(homeSplittData.getUserimage())
                                .transform(new CircleTranform())
                                .error(R.drawable.company_profile)
                                .placeholder(R.drawable.company_profile)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(simpleSplittItemViewHolder.binding.ivProfilePic);
                    } else {
                        Picasso.with(context).cancelRequest(simpleSplittItemViewHolder.binding.ivProfilePic);
                        Picasso.with(context).load(homeSplittData.getUserimage()).transform(new CircleTranform())
                                .error(R.drawable.profile_img).placeholder(R.drawable.profile_img)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(simpleSplittItemViewHolder.binding.ivProfilePic);
                    }
                } else {
                    Picasso.with(context).cancelRequest(simpleSplittItemViewHolder.binding.ivProfilePic);
                    simpleSplittItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
                }
            }
            // Inside the tinted branch, role "3" hides llSplittAnalytics and role "4" shows it.
            if (homeSplittData.getRole_type().equalsIgnoreCase("3") || homeSplittData.getRole_type().equalsIgnoreCase("4")) {
                if (homeSplittData.getRole_type().equalsIgnoreCase("3"))
                    simpleSplittItemViewHolder.binding.llSplittAnalytics.setVisibility(View.GONE);
                else
                    simpleSplittItemViewHolder.binding.llSplittAnalytics.setVisibility(View.VISIBLE);
                simpleSplittItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                simpleSplittItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);
                simpleSplittItemViewHolder.binding.tvPostContent.setVisibility(View.GONE);
                if (homeSplittData.getReward() != null && !homeSplittData.getReward().equalsIgnoreCase(""))
                    simpleSplittItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(homeSplittData.getReward()));
                else
                    simpleSplittItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", homeSplittData.getPoint() != null ? homeSplittData.getPoint() : ""));
                simpleSplittItemViewHolder.binding.tvCategory.setText(String.valueOf(homeSplittData.getCategoryName() != null ? homeSplittData.getCategoryName() : ""));
                backgrondColor = R.color.colorDarkRed;
                textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
                // Unlike the video row, the title view here also takes the row color as its
                // background.
                simpleSplittItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkRed));

            } else {
                simpleSplittItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.GONE);
                simpleSplittItemViewHolder.binding.tvCategory.setVisibility(View.GONE);
                simpleSplittItemViewHolder.binding.tvPostContent.setVisibility(View.VISIBLE);
                simpleSplittItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
                simpleSplittItemViewHolder.binding.tvPostContent.setText(String.valueOf(homeSplittData.getSplittTitle()));
                backgrondColor = R.color.dark_blue;
                textColor = ContextCompat.getColor(context, R.color.dark_blue);
            }

            // tvPostContent gets the title for every role here, though roles "3" and "4" keep it
            // hidden.
            simpleSplittItemViewHolder.binding.tvTitle.setText(String.valueOf(homeSplittData.getSplittDescription()));
            simpleSplittItemViewHolder.binding.tvPostContent.setText(String.valueOf(homeSplittData.getSplittTitle()));
            simpleSplittItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(homeSplittData.getAnswerCount()));
            simpleSplittItemViewHolder.binding.tvLikeCount.setText(String.valueOf(homeSplittData.getLikeCount()));
            simpleSplittItemViewHolder.binding.tvViewsCount.setText(String.valueOf(homeSplittData.getViewCount()));
            simpleSplittItemViewHolder.binding.tvCommentCount.setText(String.valueOf(homeSplittData.getCommentCount()));

            simpleSplittItemViewHolder.binding.ivLike.setChecked(homeSplittData.isLike());
            simpleSplittItemViewHolder.binding.ivView.setImageResource(homeSplittData.isView() ? R.drawable.view_active : R.drawable.view_icon);
            simpleSplittItemViewHolder.binding.ivAnswer.setImageResource(homeSplittData.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            simpleSplittItemViewHolder.binding.ivComment.setImageResource(homeSplittData.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);

            // The switch is checked when the comment status is "1" in any case and unchecked for
            // other values; a null status leaves the switch as it was.
            if (homeSplittData.getCommentStatus() != null)
                simpleSplittItemViewHolder.binding.commentSwitch.setChecked(homeSplittData.getCommentStatus().equalsIgnoreCase("1"));
            simpleSplittItemViewHolder.binding.ivLike.setChecked(homeSplittData.isLike());
            if (homeSplittData.getSplittCreatedAt() != null && homeSplittData.getSplittCreatedAt().length() > 0)
                simpleSplittItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(homeSplittData.getSplittCreatedAt(), currentMilli));
            else
                simpleSplittItemViewHolder.binding.tvTimeCreated.setText("");
            if (simpleSplittItemViewHolder.timer != null) {
                simpleSplittItemViewHolder.timer.cancel();
            }
            long timeLeft = 0;
            try {
                timeLeft = Long.parseLong(homeSplittData.getTimeLeft());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timeLeft < 86400) {// 86400 Sec 24 hour
                simpleSplittItemViewHolder.timer = new CounterClass(timeLeft * 1000, 1000, simpleSplittItemViewHolder.binding.tvTimeLeft, (Activity) context, splitItemsList.get(position), () -> {
                });
                simpleSplittItemViewHolder.timer.start();
            } else {
                simpleSplittItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(timeLeft * 1000));
            }
            // Runs last because the pager reads the arlAnswers and the colors set above.
            setUpViewpager(simpleSplittItemViewHolder, position, homeSplittData.getAnswerType());
        } else {
            // Pro and survey rows. getType() is non-null here, since getItemViewType returns
            // TYPE_PRO only for a non-null type.
            SplittItem homeSplittData = splitItemsList.get(position);
            ProSplitItemViewHolder proSplitItemViewHolder = (ProSplitItemViewHolder) holder;
            List<String> arlAnswers = new ArrayList<>();
            // For surveys Is_yes_no picks the question list: "5" takes survey_zero, "4"
            // survey_one, "6" survey_two, and each question becomes one page, with no description
            // page. Other values leave arlAnswers unset by this bind. Other types get the question
            // title, "Yes" and "No".
            if (homeSplittData.getType().equals("survey")) {
                if (homeSplittData.getIs_yes_no().equals("5")) {
                    // Questions are copied in list order; an empty survey list gives zero pages.
                    for (int i = 0; i < homeSplittData.getSurvey_zero().size(); i++) {
                        arlAnswers.add(homeSplittData.getSurvey_zero().get(i).getSurvey_question());
                    }
                    splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
                } else if (homeSplittData.getIs_yes_no().equals("4")) {
                    for (int i = 0; i < homeSplittData.getSurvey_one().size(); i++) {
                        arlAnswers.add(homeSplittData.getSurvey_one().get(i).getSurvey_question());
                    }
                    splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
                } else if (homeSplittData.getIs_yes_no().equals("6")) {
                    for (int i = 0; i < homeSplittData.getSurvey_two().size(); i++) {
                        arlAnswers.add(homeSplittData.getSurvey_two().get(i).getSurvey_question());
                    }
                    splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
                }
            } else {
                // Page 0 here is the question title rather than the description used by plain
                // rows.
                arlAnswers.add(String.valueOf(homeSplittData.getQuestionTitle()));
                arlAnswers.add("Yes");
                arlAnswers.add("No");
                splitItemsList.set(position, homeSplittData).setArlAnswers(arlAnswers);
            }

            if (isMyAnswer)
                proSplitItemViewHolder.binding.commentGroup.setVisibility(View.VISIBLE);
            else
                proSplitItemViewHolder.binding.commentGroup.setVisibility(View.GONE);

            if (homeSplittData.isAnonymous()) {
                proSplitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                proSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {
                proSplitItemViewHolder.binding.tvUserName.setText(homeSplittData.getFullname());
                if (homeSplittData.getUserimage() != null) {
                    if (homeSplittData.getRole_type().equalsIgnoreCase("3") || homeSplittData.getRole_type().equalsIgnoreCase("4")) {
                        Picasso.with(context).cancelRequest(proSplitItemViewHolder.binding.ivProfilePic);
                        Picasso.with(context).load(homeSplittData.getUserimage())
                                .transform(new CircleTranform())
                                .error(R.drawable.company_profile)
                                .placeholder(R.drawable.company_profile)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(proSplitItemViewHolder.binding.ivProfilePic);
                    } else {
                        Picasso.with(context).cancelRequest(proSplitItemViewHolder.binding.ivProfilePic);
                        Picasso.with(context).load(homeSplittData.getUserimage()).transform(new CircleTranform())
                                .error(R.drawable.profile_img).placeholder(R.drawable.profile_img)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(proSplitItemViewHolder.binding.ivProfilePic);
                    }
                } else {
                    Picasso.with(context).cancelRequest(proSplitItemViewHolder.binding.ivProfilePic);
                    proSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
                }
            }
            if (homeSplittData.getRole_type().equalsIgnoreCase("3") || homeSplittData.getRole_type().equalsIgnoreCase("4")) {
                if (homeSplittData.getRole_type().equalsIgnoreCase("3"))
                    proSplitItemViewHolder.binding.llSplittAnalytics.setVisibility(View.GONE);
                else
                    proSplitItemViewHolder.binding.llSplittAnalytics.setVisibility(View.VISIBLE);
                proSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                proSplitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);
                proSplitItemViewHolder.binding.tvPostContent.setVisibility(View.GONE);
                if (homeSplittData.getReward() != null && !homeSplittData.getReward().equalsIgnoreCase(""))
                    proSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(homeSplittData.getReward()));
                else
                    proSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", homeSplittData.getPoint() != null ? homeSplittData.getPoint() : ""));
                proSplitItemViewHolder.binding.tvCategory.setText(String.valueOf(homeSplittData.getCategoryName() != null ? homeSplittData.getCategoryName() : ""));
                backgrondColor = R.color.colorDarkRed;
                textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
                proSplitItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkRed));

            } else {
                proSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.GONE);
                proSplitItemViewHolder.binding.tvCategory.setVisibility(View.GONE);
                proSplitItemViewHolder.binding.tvPostContent.setVisibility(View.VISIBLE);
                proSplitItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue));
                proSplitItemViewHolder.binding.tvPostContent.setText(String.valueOf(homeSplittData.getSplittTitle()));
                backgrondColor = R.color.dark_blue;
                textColor = ContextCompat.getColor(context, R.color.dark_blue);
            }

            proSplitItemViewHolder.binding.tvTitle.setText(String.valueOf(homeSplittData.getSplittDescription()));
            proSplitItemViewHolder.binding.tvPostContent.setText(String.valueOf(homeSplittData.getSplittTitle()));
            proSplitItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(homeSplittData.getAnswerCount()));
            proSplitItemViewHolder.binding.tvLikeCount.setText(String.valueOf(homeSplittData.getLikeCount()));
            proSplitItemViewHolder.binding.tvViewsCount.setText(String.valueOf(homeSplittData.getViewCount()));
            proSplitItemViewHolder.binding.tvCommentCount.setText(String.valueOf(homeSplittData.getCommentCount()));

            proSplitItemViewHolder.binding.ivLike.setChecked(homeSplittData.isLike());
            proSplitItemViewHolder.binding.ivView.setImageResource(homeSplittData.isView() ? R.drawable.view_active : R.drawable.view_icon);
            proSplitItemViewHolder.binding.ivAnswer.setImageResource(homeSplittData.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            proSplitItemViewHolder.binding.ivComment.setImageResource(homeSplittData.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);

            if (homeSplittData.getCommentStatus() != null)
                proSplitItemViewHolder.binding.commentSwitch.setChecked(homeSplittData.getCommentStatus().equalsIgnoreCase("1"));
            proSplitItemViewHolder.binding.ivLike.setChecked(homeSplittData.isLike());
            if (homeSplittData.getSplittCreatedAt() != null && homeSplittData.getSplittCreatedAt().length() > 0)
                proSplitItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(homeSplittData.getSplittCreatedAt(), currentMilli));
            else
                proSplitItemViewHolder.binding.tvTimeCreated.setText("");
            if (proSplitItemViewHolder.timer != null) {
                proSplitItemViewHolder.timer.cancel();
            }
            long timeLeft = 0;
            try {
                timeLeft = Long.parseLong(homeSplittData.getTimeLeft());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timeLeft < 86400) {// 86400 Sec 24 hour
                proSplitItemViewHolder.timer = new CounterClass(timeLeft * 1000, 1000, proSplitItemViewHolder.binding.tvTimeLeft, (Activity) context, splitItemsList.get(position), () -> {
                });
                proSplitItemViewHolder.timer.start();
            } else {
                proSplitItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(timeLeft * 1000));
            }
            // equals is case-sensitive, matching the check that built the answers above, so the
            // answers and the pager kind agree.
            if (homeSplittData.getType().equals("survey"))
                setUpViewpagerForSurveySplitt(proSplitItemViewHolder, position);
            else
                setUpViewpagerForProSplitt(proSplitItemViewHolder, position);
        }
    }

    /**
     * Builds a new CustomPageAdapter on each bind, reading the answers of the item at position.
     * For Give_An_Answer the indicator is hidden instead of attached, as there is one page;
     * otherwise it follows the pager. Registering the indicator's DataSetObserver lets it redraw
     * if the page adapter reports a data change.
     */
    private void setUpViewpager(SimpleSplittItemViewHolder binding, int position, String answerType) {
        if (position >= 0) {
            CustomPageAdapter mCustomPagerAdapter = new CustomPageAdapter(context, splitItemsList, position);
            binding.binding.viewPager.setAdapter(mCustomPagerAdapter);
            if (answerType != null && answerType.equalsIgnoreCase("Give_An_Answer"))
                binding.binding.indicator.setVisibility(View.GONE);
            else
                binding.binding.indicator.setViewPager(binding.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(binding.binding.indicator.getDataSetObserver());
        }
        // Adds this adapter as a page listener on each call, whether or not a pager adapter was
        // set, so onPageSelected feeds mPosition from any row.
        binding.binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Same as setUpViewpager for pro rows, except the indicator is attached in every case.
     */
    private void setUpViewpagerForProSplitt(ProSplitItemViewHolder binding, int position) {
        if (position >= 0) {
            CustomPageAdapter mCustomPagerAdapter = new CustomPageAdapter(context, splitItemsList, position);
            binding.binding.viewPager.setAdapter(mCustomPagerAdapter);
            binding.binding.indicator.setViewPager(binding.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(binding.binding.indicator.getDataSetObserver());
        }
        binding.binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Survey rows use CustomPageAdapterForSurvey, whose pages come from the survey layout and the
     * item's Is_yes_no.
     */
    private void setUpViewpagerForSurveySplitt(ProSplitItemViewHolder binding, int position) {
        if (position >= 0) {
            CustomPageAdapterForSurvey mCustomPagerAdapter = new CustomPageAdapterForSurvey(context, splitItemsList, position);
            binding.binding.viewPager.setAdapter(mCustomPagerAdapter);
            binding.binding.indicator.setViewPager(binding.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(binding.binding.indicator.getDataSetObserver());
        }
        binding.binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Video rows keep pager, cover and title hidden and show flVideo in their place.
     */
    private void showVideoUI(SplittItemViewHolder splittItemViewHolder) {
        splittItemViewHolder.binding.flVideo.setVisibility(View.VISIBLE);
        splittItemViewHolder.binding.viewPager.setVisibility(View.INVISIBLE);
        splittItemViewHolder.binding.ivCoverPic.setVisibility(View.INVISIBLE);
        splittItemViewHolder.binding.tvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page last selected in any row pager. Pager adapters reset it to 0 when building pages for a
     * parent row other than their prevPosition; as prevPosition starts at 0 in a new adapter, the
     * first page built for row 3 resets it, while one built for row 0 does not.
     */
    private int mPosition;

    @Override
    public void onPageSelected(int position) {
        // Only records the selection; nothing in this adapter reacts to it at once.
        mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holder for plain rows. fragment keeps the last fragment opened from a tap, and timer the
     * countdown that onBindViewHolder cancels on rebind.
     */
    private class SimpleSplittItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowBusinessAnalyticsSplitsBinding binding;
        private Fragment fragment;
        private CounterClass timer;

        SimpleSplittItemViewHolder(View view) {
            super(view);
            // Binding and listeners are set once per holder; onClick looks up the item through
            // getAdapterPosition at tap time, so taps follow the row the holder currently shows.
            binding = DataBindingUtil.bind(view);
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
            binding.llSplittAnalytics.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dispatched by view id.
            switch (v.getId()) {
                // Opens CommentsFragment for this splitt in flContainer with tag "Accepted", with
                // is_from_comment set to true.
                case R.id.llComment: {
                    fragment = new CommentsFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("is_from_comment", true);
                    args.putString("splitt_id", splitItemsList.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(args);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                }
                case R.id.llSplittAnalytics:
                    clicklistener.onItemClick(binding.llSplittAnalytics, getAdapterPosition());
                    break;
                // Role type "4" opens SplittDetailsFragment; other roles do nothing on this tap.
                // The string switch needs getRole_type() non-null.
                case R.id.llView:
                    Bundle args = new Bundle();
                    switch (splitItemsList.get(getAdapterPosition()).getRole_type()) {
                        case "4":
                            fragment = new SplittDetailsFragment();
                            args.putString("splitt_id", splitItemsList.get(getAdapterPosition()).getSplittId());
                            fragment.setArguments(args);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                            break;
                        default:
                            break;
                    }
                    break;
                // Opens LikesFragment for the splitt id in the same container and tag.
                case R.id.tvLikeCount:
                    args = new Bundle();
                    fragment = new LikesFragment();
                    args.putString("splitt_id", String.valueOf(splitItemsList.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(args);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                // A CheckBox flips its checked state before its click listener runs, so
                // isChecked() is already the new state. The count moves from the stored value:
                // stored 5 and now checked shows and stores 6, now unchecked shows and stores 4.
                // The like flag is stored next, then the request goes out and undoes these steps
                // if it fails.
                case R.id.ivLike:
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(splitItemsList.get(getAdapterPosition()).getLikeCount() + 1));
                        splitItemsList.get(getAdapterPosition()).setLikeCount(splitItemsList.get(getAdapterPosition()).getLikeCount() + 1);
                    } else {
                        binding.tvLikeCount.setText(String.valueOf(splitItemsList.get(getAdapterPosition()).getLikeCount() - 1));
                        splitItemsList.get(getAdapterPosition()).setLikeCount(splitItemsList.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    splitItemsList.get(getAdapterPosition()).setLike(binding.ivLike.isChecked());
                    // The position passed here is the index the request callbacks later use to
                    // undo the stored count and flag.
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;
                case R.id.ivProfilePic:
                    // Profile taps reach the listener only when the author is not anonymous.
                    if (!splitItemsList.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;
                // The switch has already flipped, so its new state is what is sent;
                // apiCommentToggle flips it back if the request fails.
                case R.id.commentSwitch:
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(splitItemsList.get(getAdapterPosition()).getSplittId()));
                    break;
            }
        }
    }

    /**
     * Holder for pro and survey rows; its taps are handled as for plain rows.
     */
    public class ProSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowBusinessAnalyticsSplitsBinding binding;
        private Fragment fragment;
        private CounterClass timer;

        ProSplitItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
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
            binding.llSplittAnalytics.setOnClickListener(this);
        }

        /**
         * Same dispatch as SimpleSplittItemViewHolder.onClick.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llComment: {
                    fragment = new CommentsFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("is_from_comment", true);
                    args.putString("splitt_id", splitItemsList.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(args);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                }
                case R.id.llSplittAnalytics:
                    clicklistener.onItemClick(binding.llSplittAnalytics, getAdapterPosition());
                    break;
                case R.id.llView:
                    Bundle args = new Bundle();
                    switch (splitItemsList.get(getAdapterPosition()).getRole_type()) {
                        case "4":
                            fragment = new SplittDetailsFragment();
                            args.putString("splitt_id", splitItemsList.get(getAdapterPosition()).getSplittId());
                            fragment.setArguments(args);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.tvLikeCount:
                    args = new Bundle();
                    fragment = new LikesFragment();
                    args.putString("splitt_id", String.valueOf(splitItemsList.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(args);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.ivLike:
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(splitItemsList.get(getAdapterPosition()).getLikeCount() + 1));
                        splitItemsList.get(getAdapterPosition()).setLikeCount(splitItemsList.get(getAdapterPosition()).getLikeCount() + 1);
                    } else {
                        binding.tvLikeCount.setText(String.valueOf(splitItemsList.get(getAdapterPosition()).getLikeCount() - 1));
                        splitItemsList.get(getAdapterPosition()).setLikeCount(splitItemsList.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    splitItemsList.get(getAdapterPosition()).setLike(binding.ivLike.isChecked());
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;
                case R.id.ivProfilePic:
                    if (!splitItemsList.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;
                case R.id.commentSwitch:
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(splitItemsList.get(getAdapterPosition()).getSplittId()));
                    break;
            }
        }
    }

    /**
     * The size is read from the shared list each time, so changes to the list must be followed by
     * a notify call on the adapter.
     */
    @Override
    public int getItemCount() {
        return this.splitItemsList.size();
    }

    /**
     * Type "pro" or "survey" in any case gives TYPE_PRO and wins over the splitt type; otherwise
     * splittType "Video" gives TYPE_VIDEO and anything else TYPE_OTHER. E.g. type "Survey" with
     * splittType "Video" gives TYPE_PRO. A null type skips the first check, and splittType then
     * has to be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        boolean isBoolean = false;
        if (splitItemsList.get(position).getType() != null)
            isBoolean = splitItemsList.get(position).getType().equalsIgnoreCase("pro") || splitItemsList.get(position).getType().equalsIgnoreCase("survey");
        return isBoolean ? TYPE_PRO :
                (splitItemsList.get(position).getSplittType().equalsIgnoreCase("Video") ? TYPE_VIDEO :
                        TYPE_OTHER);
    }

    /**
     * Holder for video rows that is also a Toro player: the container calls initialize, play,
     * pause and release on it, and it passes them to a SimpleExoPlayerViewHelper built lazily for
     * the bound mediaUri.
     */
    private class SplittItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener {
        SimpleExoPlayerViewHelper helper;
        /**
         * Set by bind on every bind; null when the banner is not mp4 or .mov.
         */
        Uri mediaUri;
        private RowBusinessAnalyticsSplitsBinding binding;
        private Fragment fragment;
        private CounterClass timer;
        /**
         * Looked up by id rather than through the binding; it is also the view handed to the
         * player container.
         */
        SimpleExoPlayerView playerView;

        SplittItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            playerView = view.findViewById(R.id.player);
            setListener();
        }

        /**
         * Latest thumbnail request of this holder; a callback from an older request finds a
         * different future here and returns, so a recycled holder shows only its current row's
         * thumbnail.
         */
        private Future<Bitmap> thumbnailFuture;

        public void setThumbnail(String thumbnail) {
            // The local variable keeps this call's future for the comparison inside the callback.
            Future<Bitmap> bitmap = Ion.with(context).load(thumbnail).asBitmap();
            thumbnailFuture = bitmap;
            bitmap.setCallback((e, result) -> {
                if (bitmap != thumbnailFuture) {
                    return;
                }
                // A null result means the load failed; bannererrornew is then used both as player
                // artwork and as background. requireNonNull throws if that drawable cannot be
                // loaded.
                if (result != null) {
                    playerView.setDefaultArtwork(result);
                    binding.ivVideoBackground.setImageBitmap(result);
                } else {
                    playerView.setDefaultArtwork(((BitmapDrawable) Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bannererrornew))).getBitmap());
                    binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);
                }
            });
        }

        private void setListener() {
            binding.ivCoverPic.setOnClickListener(this);
            binding.llView.setOnClickListener(this);
            binding.llComment.setOnClickListener(this);
            binding.llSplittAnalytics.setOnClickListener(this);
            binding.llAnswer.setOnClickListener(this);
            binding.ivLike.setOnClickListener(this);
            binding.tvLikeCount.setOnClickListener(this);
            binding.ivProfilePic.setOnClickListener(this);
            binding.ivMenu.setOnClickListener(this);
            binding.commentSwitch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Video holder taps; besides the shared cases, llView also reports to the listener.
            switch (v.getId()) {
                case R.id.llView:
                    Bundle args = new Bundle();
                    // The break in this nested switch leaves only the nested switch, so the
                    // listener call below runs for every role, after the details fragment has been
                    // opened for role "4".
                    switch (splitItemsList.get(getAdapterPosition()).getRole_type()) {
                        case "4":
                            fragment = new SplittDetailsFragment();
                            args.putString("splitt_id", splitItemsList.get(getAdapterPosition()).getSplittId());
                            fragment.setArguments(args);
                            CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                            break;
                    }
                    clicklistener.onItemClick(binding.ivCoverPic, getAdapterPosition());
                    break;
                case R.id.llComment:
                    fragment = new CommentsFragment();
                    Bundle args1 = new Bundle();
                    args1.putBoolean("is_from_comment", true);
                    args1.putString("splitt_id", splitItemsList.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(args1);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.llSplittAnalytics:
                    clicklistener.onItemClick(binding.llSplittAnalytics, getAdapterPosition());
                    break;
                case R.id.tvLikeCount:
                    args = new Bundle();
                    fragment = new LikesFragment();
                    args.putString("splitt_id", String.valueOf(splitItemsList.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(args);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                case R.id.ivLike:
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(splitItemsList.get(getAdapterPosition()).getLikeCount() + 1));
                        splitItemsList.get(getAdapterPosition()).setLikeCount(splitItemsList.get(getAdapterPosition()).getLikeCount() + 1);
                    } else {
                        binding.tvLikeCount.setText(String.valueOf(splitItemsList.get(getAdapterPosition()).getLikeCount() - 1));
                        splitItemsList.get(getAdapterPosition()).setLikeCount(splitItemsList.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    splitItemsList.get(getAdapterPosition()).setLike(binding.ivLike.isChecked());
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;
                case R.id.ivProfilePic:
                    if (!splitItemsList.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;
                case R.id.commentSwitch:
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(splitItemsList.get(getAdapterPosition()).getSplittId()));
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
            // With no helper yet the player starts from a new PlaybackInfo.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            // A helper is built only once a media URI is bound; rows without mp4 or .mov media
            // stay without one, and play and pause then do nothing while isPlaying returns false.
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            // The helper resumes from the given playback state; a null state skips this step.
            if (playbackInfo != null && helper != null) helper.initialize(playbackInfo);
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
            // Dropping the helper makes the next initialize build a new one from the mediaUri
            // bound at that time.
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        @Override
        public boolean wantsToPlay() {
            // Playback is wanted when at least 85% of the row is visible in its parent.
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        @Override
        public int getPlayerOrder() {
            // The container orders players by adapter position.
            return getAdapterPosition();
        }


        @Override
        public void onSettled(Container container) {

        }

        /**
         * Only stores the URI; a helper is built from it in the next initialize that finds none.
         */
        void bind(Uri media) {
            this.mediaUri = media;
        }
    }

    /**
     * Pager adapter for survey rows. The page count is the size of the parent item's arlAnswers,
     * and each page comes from cell_pro_splitt_analytics with one of three answer layouts chosen
     * by the item's Is_yes_no. It also implements ToroPlayer with a lazily built helper, fed by
     * the last mp4 page instantiated.
     */
    public class CustomPageAdapterForSurvey extends PagerAdapter implements ToroPlayer {
        SimpleExoPlayerViewHelper helper;
        Uri mediaUri;
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        /**
         * positionParent is the row this pager serves; prevPosition starts at 0 and takes
         * positionParent after each page build.
         */
        private int positionParent, prevPosition;
        private SplittItem splittItem;

        CustomPageAdapterForSurvey(Context context, List<SplittItem> dataObjectList, int positionParent) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            this.positionParent = positionParent;
            // Taken once at construction; Is_yes_no is read from this item, while answers are read
            // from the list each time.
            splittItem = dataObjectList.get(positionParent);
        }

        @Override
        public int getCount() {
            // Needs arlAnswers set on the item at positionParent, which onBindViewHolder does
            // before creating this adapter; for Is_yes_no other than "4", "5" or "6" that bind
            // does not set it.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The object returned by instantiateItem is the page view itself, so identity is
            // enough.
            return view == object;
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            // Inflated unattached; addView below puts it into the pager.
            View itemView = layoutInflater.inflate(R.layout.cell_pro_splitt_analytics,
                    container, false);
            final ImageView displayImage = itemView.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = itemView.findViewById(R.id.ivVideoBackground);
            TextView imageText = itemView.findViewById(R.id.tvAnswer);
            final FrameLayout flVideo = itemView.findViewById(R.id.flVideo);
            final CardView cvRowHide = itemView.findViewById(R.id.cvRowHide);
            LinearLayout llYesNo = itemView.findViewById(R.id.linearLayout);
            LinearLayout llMcq = itemView.findViewById(R.id.linearLayout1);
            LinearLayout llRating = itemView.findViewById(R.id.linearLayout2);


            // Every survey page takes the row color from backgrondColor, a resource id resolved
            // here, as background, with white text.
            imageText.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
            imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

            // Resets the shared page index when this adapter serves a parent other than the one it
            // last recorded; see mPosition.
            if (prevPosition != positionParent) {
                mPosition = 0;
            }
            prevPosition = positionParent;
            // "4" shows llYesNo, "5" llMcq and "6" llRating, hiding the other two; other values
            // leave the visibility the layout gives.
            if (splittItem.getIs_yes_no().equals("4")) {
                llYesNo.setVisibility(View.VISIBLE);
                llRating.setVisibility(View.GONE);
                llMcq.setVisibility(View.GONE);
            } else if (splittItem.getIs_yes_no().equals("5")) {
                llYesNo.setVisibility(View.GONE);
                llMcq.setVisibility(View.VISIBLE);
                llRating.setVisibility(View.GONE);
            } else if (splittItem.getIs_yes_no().equals("6")) {
                llYesNo.setVisibility(View.GONE);
                llMcq.setVisibility(View.GONE);
                llRating.setVisibility(View.VISIBLE);
            }

            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0
                    && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                // Each mp4 page overwrites mediaUri as it is instantiated; initialize uses it only
                // while no helper exists.
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));
            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0
                    && (dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://") || dataObjectList.get(positionParent).getArlAnswers().get(position).contains("https://"))) {
                displayImage.setVisibility(View.VISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                // bannererrornew is shown while loading and if the load fails.
                Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers()
                        .get(position)).placeholder(R.drawable.bannererrornew).error(R.drawable.bannererrornew).into(displayImage);
            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                // A null or empty answer leaves the text the layout had.
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0)
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
            }
            // The page is added to the container and returned as its own key, matching
            // isViewFromObject.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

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
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null && helper != null) {
                helper.initialize(playbackInfo);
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
            // Playback is wanted regardless of visibility, at order 0.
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
     * Pager adapter for plain and pro rows, laid out from row_split_answer. The page count is the
     * parent item's arlAnswers size; page 0 is the question, tinted with the row color, and later
     * pages show answers in the row color on white. Media strings are shown as video, image or
     * text as in CustomPageAdapterForSurvey.
     */
    public class CustomPageAdapter extends PagerAdapter implements ToroPlayer {
        SimpleExoPlayerViewHelper helper;
        Uri mediaUri;
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private int positionParent, prevPosition;

        CustomPageAdapter(Context context, List<SplittItem> dataObjectList, int positionParent) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            this.positionParent = positionParent;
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
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            View itemView = layoutInflater.inflate(R.layout.row_split_answer,
                    container, false);
            final ImageView displayImage = itemView.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = itemView.findViewById(R.id.ivVideoBackground);
            TextView imageText = itemView.findViewById(R.id.tvAnswer);
            TextView tvAddAnswer = itemView.findViewById(R.id.tvAddAnswer);
            final FrameLayout flVideo = itemView.findViewById(R.id.flVideo);
            final CardView cvRowHide = itemView.findViewById(R.id.cvRowHide);
            // E.g. for a Yes/No row of a role "4" author, when that row's bind was the latest,
            // page 0 shows the description on dark red with white text, and pages 1 and 2 show
            // "Yes" and "No" in dark red on white.
            if (position == 0) {
                imageText.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                // textColor already holds a resolved color int, so it is set directly without
                // getColor.
                imageText.setTextColor(textColor);
            }
            if (prevPosition != positionParent) {
                mPosition = 0;
            }
            prevPosition = positionParent;
            // Give_An_Answer items show tvAddAnswer on their pages; other types hide it.
            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getAnswerType() != null && dataObjectList.get(positionParent).getAnswerType().equalsIgnoreCase("Give_An_Answer")) {
                tvAddAnswer.setVisibility(View.VISIBLE);
            } else {
                tvAddAnswer.setVisibility(View.GONE);
            }

            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0
                    && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));
            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0
                    && (dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://") || dataObjectList.get(positionParent).getArlAnswers().get(position).contains("https://"))) {
                displayImage.setVisibility(View.VISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                // bannererrornew is shown while loading and if the load fails.
                Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers()
                        .get(position)).placeholder(R.drawable.bannererrornew).error(R.drawable.bannererrornew).into(displayImage);
            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0)
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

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
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null && helper != null) {
                helper.initialize(playbackInfo);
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

    //apiLikeSplitt
    private void apiLikeSplitt(TextView tvLikeCount, CheckBox ivLike, int pos) {
        // Runs after the tap has already changed the view and the stored item. Connected, it posts
        // user_id and splitt_id; the body carries no like state.
        if (Connectivity.isConnected(context)) {
            JsonObject jsonObject = new JsonObject();
            // The user id comes from the stored preferences.
            jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
            jsonObject.addProperty("splitt_id", splitItemsList.get(pos).getSplittId());
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiLikeSplitt(jsonObject);
            // Logs the request URL and JSON body.
            LogUtils.infoLog("Like Splitt", ">>>apiLikeSplitt<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog("Like Splitt", ">>>apiLikeSplitt<<<request>>>" + new Gson().toJson(jsonObject));
            // enqueue sends the request asynchronously; Retrofit on Android delivers the callbacks
            // on the main thread, where the views are touched.
            call.enqueue(new Callback<ServiceResponse>() {

                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // Code 200 keeps the tap's changes and logs the message. Code 405 opens
                    // LoginActivity, clears data through BaseActivity and finishes the current
                    // activity. A missing code or any other code undoes the tap.
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            LogUtils.errorLog(SplittAnalyticsAdapter.class.getSimpleName(), serviceResponse.getMessage());
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            // The login screen is started before the data is cleared and the
                            // current activity finishes.
                            context.startActivity(new Intent(context, LoginActivity.class));
                            ((BaseActivity) context).clearData();
                            Activity activity = (Activity) context;
                            activity.finish();
                        } else {
                            // The undo reads the count back from the TextView, so that text has to
                            // parse as an integer. Checked means the tap liked, so e.g. "6"
                            // becomes "5" and the box is unchecked; unchecked goes the other way.
                            // setLike then stores the restored flag.
                            if (ivLike.isChecked()) {
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                                splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() - 1);
                                ivLike.setChecked(!ivLike.isChecked());
                            } else {
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                                ivLike.setChecked(ivLike.isChecked() ? false : true);
                                splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() + 1);
                            }
                            splitItemsList.get(pos).setLike(ivLike.isChecked());
                        }
                    } else {
                        // A missing body, e.g. on an HTTP error status, undoes the tap in the same
                        // way; when the undone tap was an unlike, the raw HTTP status message is
                        // also shown in a dialog.
                        if (ivLike.isChecked()) {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                            splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() - 1);
                            ivLike.setChecked(ivLike.isChecked() ? false : true);
                        } else {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                            splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() + 1);
                            ivLike.setChecked(ivLike.isChecked() ? false : true);
                            DialogUtils.showAlertDialog(context, response.raw().message());
                        }
                        splitItemsList.get(pos).setLike(ivLike.isChecked());
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // A network or conversion failure shows the server error dialog before the
                    // undo.
                    LogUtils.infoLog("Like Splitt", ">>>onFailure<<<" + t.toString());
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                    // Here the view and the item's stored like count and flag are all reverted.
                    if (ivLike.isChecked()) {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                        splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() - 1);
                    } else {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                        splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() + 1);
                    }
                    // The box flips only after the count branch, which needs the state left by the
                    // tap.
                    ivLike.setChecked(!ivLike.isChecked());
                    splitItemsList.get(pos).setLike(ivLike.isChecked());
                }
            });
        } else {
            // Offline, the optimistic changes to the view and to the item's stored count and flag
            // are undone right away and no request is sent.
            if (ivLike.isChecked()) {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() - 1);
            } else {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                splitItemsList.get(pos).setLikeCount(splitItemsList.get(pos).getLikeCount() + 1);
            }
            ivLike.setChecked(!ivLike.isChecked());
            splitItemsList.get(pos).setLike(ivLike.isChecked());
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * Builds a GestureDetector into gd for the row at positionParent. Its double-tap handler does
     * nothing on page 0 and, for any other page index in mPosition, shows the dialog that refuses
     * answering one's own splitt.
     */
    private void setUpDoubleTap(int positionParent) {
        final SplittItem splittItem = splitItemsList.get(positionParent);
        if (splittItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
            switch (mPosition) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
        } else if (splittItem.getAnswerType().equalsIgnoreCase("Yes/No")) {
            switch (mPosition) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
            }
        } else {
            switch (mPosition) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
        }

        GestureDetector.SimpleOnGestureListener listener;
        listener = new GestureDetector.SimpleOnGestureListener() {

            // Returning true from onDown lets the detector keep receiving the following events,
            // which double-tap detection needs.
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                switch (mPosition) {
                    case 0:
                        break;
                    default:
                        DialogUtils.showAlertDialogCallback(context, context.getString(R.string.you_are_not_allowed_to_answer_your_own_splitt), dialog -> {
                        });
                        break;
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }
        };
        // The detector is kept in the gd field.
        gd = new GestureDetector(context, listener);
    }

    private GestureDetector gd;

    /**
     * Called after the switch has already flipped; status is its new state.
     */
    private void apiCommentToggle(boolean status, CheckBox commentSwitch, String splittId) {
        if (Connectivity.isConnected(context)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
            jsonObject.addProperty("splitt_id", splittId);
            // comment_status goes as a JSON boolean, next to user_id and splitt_id.
            jsonObject.addProperty("comment_status", status);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiCommentToggle(jsonObject);
            LogUtils.infoLog("Like Splitt", ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {

                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // Only an HTTP success whose body holds response code 200 keeps the new state;
                    // a missing body or code, a different code, or an HTTP error flips the switch
                    // back. E.g. HTTP 200 with body code 400 flips it back.
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                LogUtils.infoLog("Like Splitt", ">>>onSuccess 200<<<" + categoryResponse.getMessage());
                            } else {
                                // The expression equals the negation of isChecked(), so this just
                                // inverts the switch.
                                commentSwitch.setChecked(!commentSwitch.isChecked() ? true : false);
                            }
                        } else
                            commentSwitch.setChecked(!commentSwitch.isChecked() ? true : false);
                    } else
                        commentSwitch.setChecked(!commentSwitch.isChecked() ? true : false);
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // A network failure flips the switch back with a log line and no dialog.
                    commentSwitch.setChecked(!commentSwitch.isChecked());
                    LogUtils.infoLog("Like Splitt", ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            // Offline, the dialog is shown and the switch flips back to its state before the click.
            commentSwitch.setChecked(!commentSwitch.isChecked());
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

}

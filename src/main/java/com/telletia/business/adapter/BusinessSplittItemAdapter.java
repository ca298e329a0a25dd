/*
 * Binds a list of splitt items into RecyclerView rows and handles what users do on those rows:
 * likes, the comment switch, moving to the likes, comments and details screens, answer dialogs and
 * double-tap answers. Each of these is sent as a Retrofit call built from a Gson JsonObject.
 * getItemViewType sorts each item into a video, simple or pro/survey row, and all three holders
 * bind the same layout through RowBusinessSplitsBinding. For simple and pro/survey rows,
 * onBindViewHolder first writes the item's arlAnswers list and only then builds the row's page
 * adapter, whose page count and pages read that list, so those two steps must keep this order.
 * Dialogs and tap handlers store the splitt id and chosen answer in adapter fields just before
 * calling the api methods, which read those fields when they build the request, while like and
 * comment-switch clicks change the screen first and the api methods undo the change when it is not
 * confirmed.
 */
package com.telletia.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.telletia.business.R;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.LikesFragment;
import com.telletia.business.fragment.SplittDetailsFragment;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnAnonymousDialogListener;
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
import com.telletia.business.webservices.model.APIErrorModel;
import com.telletia.business.webservices.model.SplittItem;
import com.telletia.business.webservices.response.ServiceResponse;
import com.telletia.business.widgets.MyTextView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView.Adapter which displays business splitts (video, simple and pro/survey).
 * <p>
 * It also listens to page changes on every row's ViewPager, so the single mPosition field holds
 * the page last selected in whichever pager moved most recently, not a value per row: mPosition,
 * splittAnswer and splittId are shared by every row's pager, not kept per row.
 * <p>
 * The dialog view fields, splittId, splittAnswer and timleft are adapter fields shared by all
 * rows. The rows' answer dialogs write their state into them and each dialog that opens
 * overwrites them, so they always refer to the most recently opened dialog and only one answer
 * dialog's state is tracked at a time.
 * <p>
 * The context is cast to FragmentActivity for navigation and to Activity when hiding the keyboard,
 * so it must be an activity of that kind.
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder: TYPE_VIDEO
     * gives a SplitItemViewHolder, TYPE_PRO gives a ProSplitItemViewHolder, and TYPE_OTHER, like
     * any other value, gives a SimpleSplitItemViewHolder.
     */
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_PRO = 3;
    /**
     * Holds the same text that getTAG returns; the api methods log through getTAG or through that
     * literal.
     */
    private final String TAG = "SplitItemAdapter";
    /**
     * Captured once when the adapter is created and stored as whole seconds since the epoch
     * despite the name, so every created-at label is measured against adapter creation rather than
     * against bind time. For example 12,345,678 ms becomes the string "12345", since the integer
     * division drops the milliseconds.
     */
    private String currentMilli = String.valueOf(System.currentTimeMillis() / 1000);
    /**
     * The caller's list, kept by reference and handed to every page adapter as its dataObjectList.
     * Binding and the tap handlers replace items' arlAnswers in place, and like handling changes
     * like counts and flags on the items, so the caller's list carries those changes. A null list
     * makes getItemCount report zero rows.
     */
    private List<SplittItem> list;
    /**
     * Answer rows of the multiple-choice dialog opened most recently; a row is hidden when its
     * option text is null or empty.
     */
    private LinearLayout llAnswerA;
    private LinearLayout llAnswerB;
    private LinearLayout llAnswerC;
    private LinearLayout llAnswerD;
    /**
     * Image rows of the photo dialog opened most recently; a row is hidden when its media URL is
     * null or empty.
     */
    private LinearLayout llImage1;
    private LinearLayout llImage2;
    private LinearLayout llImage3;
    private LinearLayout llImage4;
    /**
     * The one layout resource inflated for every view type; each holder binds it as
     * RowBusinessSplitsBinding, so this layout carries the views that all three row kinds use.
     */
    private int layout;
    /**
     * A color resource id, not a resolved color, set during each bind; the page adapters pass it
     * to ContextCompat.getColor when they draw the question page. Every bind sets the same value,
     * so rows never differ in it.
     */
    private int backgrondColor;
    /**
     * Large image that the photo dialogs use to show the decided option; the text dialogs hide it.
     */
    private ImageView ivSelectedImage;
    /**
     * Thumbnails of the four photo options in the photo dialog opened most recently.
     */
    private ImageView ivFirstImage;
    private ImageView ivSecondImage;
    private ImageView ivThirdImage;
    private ImageView ivFourthImage;
    /**
     * Splitt id of the row being answered. Dialogs and double-tap handlers set it just before an
     * answer call, and apiSendData, apiSendYesNoForProSplitt, apiSendDataForProSPlitt and
     * apiSendDataForSurveySPlitt read it when they build their request, not when the response
     * arrives.
     */
    private String splittId;
    /**
     * Answer picked by the latest radio click or double tap, such as "A" or the yes_small and
     * no_small strings; submit handlers and tap handlers pass it on to the api methods.
     */
    private String splittAnswer;
    /**
     * Receives profile-picture clicks, for non-anonymous items only, and menu clicks, each with
     * the row's adapter position.
     */
    private OnItemClickListener clicklistener;
    private Context context;
    /**
     * When true every row shows its comment group; when false the group is GONE.
     */
    private boolean isMyAnswer;
    /**
     * Time left of the item whose dialog opened last, parsed from getTimeLeft; zero selects the
     * final-decision title, any other value the current-decision title.
     */
    private long timleft;
    /**
     * Source of the customer id that every request sends as user_id.
     */
    private PrefManager prefManager;
    /**
     * A resolved color int, unlike backgrondColor, used as the text color of every answer page,
     * that is page index 1 and up.
     */
    private int textColor;
    private int mPosition;
    //views of dialog
    private TextView tvAnswerA;
    private TextView tvAnswerB;
    private TextView tvAnswerC;
    private TextView tvAnswerD;
    /**
     * Shows the item's final decision text; its title view switches between the final and the
     * current decision wording by timleft.
     */
    private TextView tvCurrentOrFinalSplittDecisionValue;
    private TextView tvCurrentOrFinalSplittDecisionTitle;

    /**
     * Keeps references only; no request or view work happens until RecyclerView creates and binds
     * holders. The context must be a FragmentActivity, since holders cast it for screen changes,
     * and a BaseActivity, since the 405 handling casts it to clear stored data.
     */
    public BusinessSplittItemAdapter(int layout, List<SplittItem> list, OnItemClickListener clickListener, Context context, boolean isMyAnswer, PrefManager prefManager) {
        this.layout = layout;
        this.list = list;
        this.clicklistener = clickListener;
        this.context = context;
        this.isMyAnswer = isMyAnswer;
        this.prefManager = prefManager;

    }

    /**
     * Inflates the shared layout without attaching it, because RecyclerView attaches holder views
     * itself, and wraps it in the holder class chosen by viewType. Each holder binds the layout
     * and sets its click listeners once, in its own constructor.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return (viewType == TYPE_VIDEO) ? new SplitItemViewHolder(v) : (viewType == TYPE_PRO) ? new ProSplitItemViewHolder(v) : new SimpleSplitItemViewHolder(v);
    }


    @Override
    public int getItemViewType(int position) {
        // A "pro" type (ignoring case) or a "survey" type gives TYPE_PRO, and it takes precedence
        // over the splitt type. Any other type, including null, falls through to the video test.
        boolean isPro = false;
        // For example a type of "PRO" counts as pro, but "Survey" does not, because "survey" is
        // compared exactly; such an item then falls through to the video test.
        if (list.get(position).getType() != null) {
            isPro = list.get(position).getType().equalsIgnoreCase("pro") || list.get(position).getType().equals("survey");
        }

        boolean isVideo = false;
        int type = TYPE_OTHER;
        if (isPro) {
            type = TYPE_PRO;
        } else {
            // A non-pro item needs a non-null splitt type, as equalsIgnoreCase is called on it;
            // "VIDEO" and "video" both give TYPE_VIDEO, and any other text gives TYPE_OTHER.
            isVideo = list.get(position).getSplittType().equalsIgnoreCase("Video");
            type = isVideo ? TYPE_VIDEO : TYPE_OTHER;

        }
        return type;
    }

    /**
     * Fills a new or recycled holder for the item at position. Each branch sets the same header,
     * counters and timer; the simple and pro branches also rebuild the item's arlAnswers and then
     * attach a fresh page adapter to the row's ViewPager, so all pager state, including survey
     * progress and the pro yes/no stage, starts over on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Video rows have no answer pager: showVideoUI hides it and the banner video plays in
        // flVideo through this holder's Toro player methods.
        if (viewHolder instanceof SplitItemViewHolder) {
            final SplittItem splittItem = list.get(position);
            final SplitItemViewHolder splitItemViewHolder = (SplitItemViewHolder) viewHolder;
            if (isMyAnswer) {
                Objects.requireNonNull(splitItemViewHolder.binding).commentGroup.setVisibility(View.VISIBLE);
            } else {
                Objects.requireNonNull(splitItemViewHolder.binding).commentGroup.setVisibility(View.GONE);
            }

            showVideoUI(splitItemViewHolder);

            // The thumbnail loads asynchronously, and only the newest request of this holder may
            // set the artwork.
            splitItemViewHolder.setThumbnail((splittItem.getThumbnail()));


            if (list.get(position).getBannerMedia() != null && !list.get(position).getBannerMedia().isEmpty() && (list.get(position).getBannerMedia().contains("mp4") || list.get(position).getBannerMedia().contains(".mov"))) {
                splitItemViewHolder.bind(Uri.parse(list.get(position).getBannerMedia()));
            } else {
                splitItemViewHolder.bind(null);
            }

            // Any pending Picasso load for the previous row is cancelled first, so it cannot
            // overwrite the anonymous placeholder set next.
            if (splittItem.isAnonymous()) {
                splitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(splitItemViewHolder.binding.ivProfilePic);
                splitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);

            } else {
                splitItemViewHolder.binding.tvUserName.setText(splittItem.getFullname());
                Picasso.with(context).cancelRequest(splitItemViewHolder.binding.ivProfilePic);
                // Both the network and the memory policies skip reading and writing their caches,
                // so the profile image is fetched again on every bind; the company drawable shows
                // while it loads and stays if it fails.
                Picasso.with(context).load(splittItem.getUserimage()).transform(new CircleTranform()).error(R.drawable.company_profile).placeholder(R.drawable.company_profile).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(splitItemViewHolder.binding.ivProfilePic);

            }

            // Reward and category views are made visible on every bind, whatever an earlier bind
            // of this holder set.
            splitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
            splitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);

            // A non-empty reward is shown as it is; otherwise the points text is built, for
            // example point "20" gives "20 Splitt point", and a null point gives " Splitt point".
            if (splittItem.getReward() != null && !splittItem.getReward().equalsIgnoreCase("")) {
                splitItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(splittItem.getReward()));

            } else {
                splitItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", splittItem.getPoint() != null ? splittItem.getPoint() : ""));

            }
            // A null category shows as empty text rather than the word "null".
            splitItemViewHolder.binding.tvCategory.setText(String.valueOf(splittItem.getCategoryName() != null ? splittItem.getCategoryName() : ""));
            // Set on each bind before any page adapter is built; the video branch builds none, but
            // the field is shared with the pages of the other rows.
            backgrondColor = R.color.colorDarkRed;
            textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
            // String.valueOf turns a null description into the text "null".
            splitItemViewHolder.binding.tvTitle.setText(String.valueOf(splittItem.getSplittDescription()));

            // Counts come straight from the item, and like handling edits that same item, so a
            // later rebind shows the edited numbers.
            splitItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(splittItem.getAnswerCount()));
            splitItemViewHolder.binding.tvLikeCount.setText(String.valueOf(splittItem.getLikeCount()));
            splitItemViewHolder.binding.tvViewsCount.setText(String.valueOf(splittItem.getViewCount()));
            splitItemViewHolder.binding.tvCommentCount.setText(String.valueOf(splittItem.getCommentCount()));
            splitItemViewHolder.binding.ivLike.setChecked(splittItem.isLike());

            // Each flag swaps its icon between the active and the plain drawable.
            splitItemViewHolder.binding.ivView.setImageResource(splittItem.isView() ? R.drawable.view_active : R.drawable.view_icon);
            splitItemViewHolder.binding.ivAnswer.setImageResource(splittItem.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            splitItemViewHolder.binding.ivComment.setImageResource(splittItem.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);


            // The label is relative to currentMilli; a null or empty created-at clears the text so
            // a recycled holder shows no stale time.
            if (splittItem.getSplittCreatedAt() != null && splittItem.getSplittCreatedAt().length() > 0) {
                splitItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splittItem.getSplittCreatedAt(), currentMilli));
            } else {
                splitItemViewHolder.binding.tvTimeCreated.setText("");
            }

            // A recycled holder may still run the countdown of the row it showed before;
            // cancelling it keeps two timers from writing into the same tvTimeLeft.
            if (splitItemViewHolder.timer != null) {
                splitItemViewHolder.timer.cancel();
            }
            //for print timer
            long seconds = 0;
            // A null or non-numeric time left throws inside parseLong and is caught, leaving
            // seconds at 0, which starts a countdown of zero length.
            try {
                seconds = Long.parseLong(splittItem.getTimeLeft());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Under one day, 86,400 s, the row counts down in one-second ticks, so 3,600 s becomes
            // a 3,600,000 ms timer; a day or more, such as 172,800 s, shows
            // getWeekDayTime(172,800,000) instead. Negative values also take the countdown branch.
            if (seconds < 86400) {
                // CounterClass gets the view it writes into, the activity and the item; the finish
                // callback passed here does nothing.
                splitItemViewHolder.timer = new CounterClass(seconds * 1000, 1000, splitItemViewHolder.binding.tvTimeLeft, (Activity) context, list.get(position), () -> {
                    //Do nothing

                });
                splitItemViewHolder.timer.start();

            } else {
                splitItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(seconds * 1000));

            }
        } else if (viewHolder instanceof SimpleSplitItemViewHolder) {
            final SplittItem splittItem = list.get(position);
            final SimpleSplitItemViewHolder simpleSplitItemViewHolder = (SimpleSplitItemViewHolder) viewHolder;

            // The answer type must match this text exactly, both spaces included, ignoring case
            // only. Options that are null or empty are left out, so A "Red", B "", C "Blue" and D
            // null give ["description", "A :Red", "C :Blue"], three pages. A null answer type
            // throws here.
            if (splittItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {

                List<String> answers = new ArrayList<>();  // array list of Strings
                answers.add(String.valueOf(splittItem.getSplittDescription()));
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

                // list.set returns the element it replaces, which is this same item, so
                // setArlAnswers lands on the item stored at position.
                list.set(position, splittItem).setArlAnswers(answers);

            } else if (splittItem.getAnswerType().equalsIgnoreCase("Yes/No")) {

                List<String> answers = new ArrayList<>();  // array list of Strings
                answers.add(String.valueOf(splittItem.getSplittDescription()));
                answers.add("Yes");
                answers.add("No");
                list.set(position, splittItem).setArlAnswers(answers);


            } else if (splittItem.getAnswerType().equalsIgnoreCase("Give_An_Answer")) {
                // A free answer has no options: the card shows only the question, as the pending
                // and analytics cards do.
                List<String> answers = new ArrayList<>();
                answers.add(String.valueOf(splittItem.getSplittDescription()));
                list.set(position, splittItem).setArlAnswers(answers);
            } else if (splittItem.getAnswerType().equalsIgnoreCase("")) {

                List<String> answers = new ArrayList<>();  // array list of Strings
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

                list.set(position, splittItem).setArlAnswers(answers);
            }

            if (isMyAnswer) {
                Objects.requireNonNull(simpleSplitItemViewHolder.binding).commentGroup.setVisibility(View.VISIBLE);
            } else {
                Objects.requireNonNull(simpleSplitItemViewHolder.binding).commentGroup.setVisibility(View.GONE);
            }
            if (splittItem.isAnonymous()) {
                simpleSplitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(simpleSplitItemViewHolder.binding.ivProfilePic);
                simpleSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {
                simpleSplitItemViewHolder.binding.tvUserName.setText(splittItem.getFullname());
                simpleSplitItemViewHolder.binding.tvUserName.setText(splittItem.getFullname());

                Picasso.with(context).load(splittItem.getUserimage()).transform(new CircleTranform()).error(R.drawable.company_profile).placeholder(R.drawable.company_profile).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(simpleSplitItemViewHolder.binding.ivProfilePic);
            }

            simpleSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
            simpleSplitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);
            if (splittItem.getReward() != null && !splittItem.getReward().equalsIgnoreCase("")) {
                simpleSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(splittItem.getReward()));
            } else {
                simpleSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", splittItem.getPoint() != null ? splittItem.getPoint() : ""));

            }
            simpleSplitItemViewHolder.binding.tvCategory.setText(String.valueOf(splittItem.getCategoryName() != null ? splittItem.getCategoryName() : ""));
            // Simple and pro rows paint the title strip with the same dark red that their question
            // page uses.
            simpleSplitItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkRed));
            backgrondColor = R.color.colorDarkRed;
            textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
            simpleSplitItemViewHolder.binding.tvTitle.setText(String.valueOf(splittItem.getSplittDescription()));

            simpleSplitItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(splittItem.getAnswerCount()));
            simpleSplitItemViewHolder.binding.tvLikeCount.setText(String.valueOf(splittItem.getLikeCount()));
            simpleSplitItemViewHolder.binding.tvViewsCount.setText(String.valueOf(splittItem.getViewCount()));
            simpleSplitItemViewHolder.binding.tvCommentCount.setText(String.valueOf(splittItem.getCommentCount()));

            simpleSplitItemViewHolder.binding.ivLike.setChecked(splittItem.isLike());
            simpleSplitItemViewHolder.binding.ivView.setImageResource(splittItem.isView() ? R.drawable.view_active : R.drawable.view_icon);
            simpleSplitItemViewHolder.binding.ivAnswer.setImageResource(splittItem.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            simpleSplitItemViewHolder.binding.ivComment.setImageResource(splittItem.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);
            // A status of "1", in any case, checks the switch, and any other text unchecks it; a
            // null status leaves the switch as the previous bind left it.
            if (splittItem.getCommentStatus() != null) {
                simpleSplitItemViewHolder.binding.commentSwitch.setChecked(splittItem.getCommentStatus().equalsIgnoreCase("1"));

            }


            simpleSplitItemViewHolder.binding.ivLike.setChecked(splittItem.isLike());

            if (splittItem.getSplittCreatedAt() != null && splittItem.getSplittCreatedAt().length() > 0) {
                simpleSplitItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splittItem.getSplittCreatedAt(), currentMilli));
            } else {
                simpleSplitItemViewHolder.binding.tvTimeCreated.setText("");
            }
            if (simpleSplitItemViewHolder.timer != null) {
                simpleSplitItemViewHolder.timer.cancel();
            }
            //for print timer
            long seconds = 0;
            try {
                seconds = Long.parseLong(splittItem.getTimeLeft());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same one-day threshold as the video branch: 86,399 s still counts down, while 86,400
            // s shows the week-day text.
            if (seconds < 86400) {

                simpleSplitItemViewHolder.timer = new CounterClass(seconds * 1000, 1000, simpleSplitItemViewHolder.binding.tvTimeLeft, (Activity) context, list.get(position), () -> {
                    //Do nothing

                });
                simpleSplitItemViewHolder.timer.start();

            } else {
                simpleSplitItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(seconds * 1000));

            }


            // Must run after arlAnswers is set above, because the new page adapter's getCount and
            // pages read that list.
            setUpViewpager(simpleSplitItemViewHolder, position);


        } else {
            // Pro splitt view holder (pro or survey splitt).
            final SplittItem splittItem = list.get(position);

            // Pro and survey rows share ProSplitItemViewHolder; the item type decides which
            // answers and which page adapter they get.
            final ProSplitItemViewHolder proSplitItemViewHolder = (ProSplitItemViewHolder) viewHolder;
            // Filled by one of the branches below and stored as the item's arlAnswers.
            List<String> answers = new ArrayList<>();
            // Exact "survey" match, as in getItemViewType; a null type is handled as a pro row.
            if (splittItem.getType() != null && splittItem.getType().equals("survey")) {

                // An is_yes_no of "0" builds six entries from the first survey_zero element: the
                // question, then the scale from strongly disagree to strongly agree. "2" builds
                // the question and one to five stars from the first survey_two element. Any other
                // value builds three entries from the first survey_one element: the question, yes
                // and no. The chosen list must hold at least one element.
                if (splittItem.getIs_yes_no().equals("2")) {
                    // Only the first question is set during binding; the survey page adapter loads
                    // later questions itself after each answer.
                    answers.add(splittItem.getSurvey_two().get(0).getSurvey_question());
                    answers.add(splittItem.getSurvey_two().get(0).getStar_one());
                    answers.add(splittItem.getSurvey_two().get(0).getStar_two());
                    answers.add(splittItem.getSurvey_two().get(0).getStar_three());
                    answers.add(splittItem.getSurvey_two().get(0).getStar_four());
                    answers.add(splittItem.getSurvey_two().get(0).getStar_five());
                    list.set(position, splittItem).setArlAnswers(answers);
                } else if (splittItem.getIs_yes_no().equals("0")) {

                    answers.add(splittItem.getSurvey_zero().get(0).getSurvey_question());
                    answers.add(splittItem.getSurvey_zero().get(0).getStrongly_disagree());
                    answers.add(splittItem.getSurvey_zero().get(0).getDisagree());
                    answers.add(splittItem.getSurvey_zero().get(0).getNuetral());
                    answers.add(splittItem.getSurvey_zero().get(0).getAgree());
                    answers.add(splittItem.getSurvey_zero().get(0).getStrongly_agree());


                    list.set(position, splittItem).setArlAnswers(answers);

                } else {
                    answers.add(splittItem.getSurvey_one().get(0).getSurvey_question());
                    answers.add(splittItem.getSurvey_one().get(0).getYes());
                    answers.add(splittItem.getSurvey_one().get(0).getNo());


                    list.set(position, splittItem).setArlAnswers(answers);
                }
            } else {
                // Pro rows start with three pages, the question title, "Yes" and "No"; the first
                // double tap on Yes or No swaps in that branch's question and four options.
                answers.add(String.valueOf(splittItem.getQuestionTitle()));
                answers.add("Yes");
                answers.add("No");
                list.set(position, splittItem).setArlAnswers(answers);
            }


            if (isMyAnswer) {
                Objects.requireNonNull(proSplitItemViewHolder.binding).commentGroup.setVisibility(View.VISIBLE);
            } else {
                Objects.requireNonNull(proSplitItemViewHolder.binding).commentGroup.setVisibility(View.GONE);
            }

            if (splittItem.isAnonymous()) {
                proSplitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(proSplitItemViewHolder.binding.ivProfilePic);
                proSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {
                proSplitItemViewHolder.binding.tvUserName.setText(splittItem.getFullname());
                proSplitItemViewHolder.binding.tvUserName.setText(splittItem.getFullname());

                Picasso.with(context).load(splittItem.getUserimage()).transform(new CircleTranform()).error(R.drawable.company_profile).placeholder(R.drawable.company_profile).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(proSplitItemViewHolder.binding.ivProfilePic);
            }

            proSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
            proSplitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);
            if (splittItem.getReward() != null && !splittItem.getReward().equalsIgnoreCase("")) {
                proSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(splittItem.getReward()));

            } else {
                proSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", splittItem.getPoint() != null ? splittItem.getPoint() : ""));
            }

            proSplitItemViewHolder.binding.tvCategory.setText(String.valueOf(splittItem.getCategoryName() != null ? splittItem.getCategoryName() : ""));

            proSplitItemViewHolder.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDarkRed));
            backgrondColor = R.color.colorDarkRed;
            textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
            proSplitItemViewHolder.binding.tvTitle.setText(String.valueOf(splittItem.getSplittDescription()));

            proSplitItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(splittItem.getAnswerCount()));
            proSplitItemViewHolder.binding.tvLikeCount.setText(String.valueOf(splittItem.getLikeCount()));
            proSplitItemViewHolder.binding.tvViewsCount.setText(String.valueOf(splittItem.getViewCount()));
            proSplitItemViewHolder.binding.tvCommentCount.setText(String.valueOf(splittItem.getCommentCount()));

            proSplitItemViewHolder.binding.ivLike.setChecked(splittItem.isLike());
            proSplitItemViewHolder.binding.ivView.setImageResource(splittItem.isView() ? R.drawable.view_active : R.drawable.view_icon);
            proSplitItemViewHolder.binding.ivAnswer.setImageResource(splittItem.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);

            proSplitItemViewHolder.binding.ivComment.setImageResource(splittItem.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);
            if (splittItem.getCommentStatus() != null) {
                proSplitItemViewHolder.binding.commentSwitch.setChecked(splittItem.getCommentStatus().equalsIgnoreCase("1"));

            }

            proSplitItemViewHolder.binding.ivLike.setChecked(splittItem.isLike());
            if (splittItem.getSplittCreatedAt() != null && splittItem.getSplittCreatedAt().length() > 0) {
                proSplitItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splittItem.getSplittCreatedAt(), currentMilli));
            } else {
                proSplitItemViewHolder.binding.tvTimeCreated.setText("");
            }

            if (proSplitItemViewHolder.timer != null) {
                proSplitItemViewHolder.timer.cancel();
            }
            //for print timer
            long seconds = 0;
            try {
                seconds = Long.parseLong(splittItem.getTimeLeft());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (seconds < 86400) {

                proSplitItemViewHolder.timer = new CounterClass(seconds * 1000, 1000, proSplitItemViewHolder.binding.tvTimeLeft, (Activity) context, list.get(position), () -> {
                    //Do nothing

                });
                proSplitItemViewHolder.timer.start();

            } else {
                proSplitItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(seconds * 1000));

            }
            // The survey adapter sends an answer and moves to the next question on each double
            // tap; the pro adapter uses a first tap for yes or no and a second tap for the option.
            if (splittItem.getType() != null && splittItem.getType().equals("survey")) {

                setUpViewpagerForSurveySplitt(proSplitItemViewHolder, position);
            } else {

                setUpViewpagerForProSplitt(proSplitItemViewHolder, position);
            }

        }

    }

    /**
     * Builds the row's pager adapter only for a real adapter position (RecyclerView.NO_POSITION is
     * -1). The page listener is added either way, and any earlier registration of this adapter is
     * removed first, so it is registered only once.
     */
    private void setUpViewpager(SimpleSplitItemViewHolder viewHolder, int parentPosition) {
        if (parentPosition >= 0) {
            CustomPageAdapter mCustomPagerAdapter = new CustomPageAdapter(context, list, parentPosition, viewHolder);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
        Objects.requireNonNull(viewHolder.binding).viewPager.removeOnPageChangeListener(this);
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    /**
     * Same steps as setUpViewpager, but with CustomPageAdapterForProSplitt, whose double taps work
     * in two stages.
     */
    private void setUpViewpagerForProSplitt(ProSplitItemViewHolder viewHolder, int parentPosition){
        if (parentPosition >= 0) {
            CustomPageAdapterForProSplitt mCustomPagerAdapter = new CustomPageAdapterForProSplitt(context, list, parentPosition, viewHolder);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            // The pro adapter calls notifyDataSetChanged when a yes/no tap swaps the pages, and
            // this observer keeps the indicator in step with the new page count.
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
        Objects.requireNonNull(viewHolder.binding).viewPager.removeOnPageChangeListener(this);
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    /**
     * Same steps as setUpViewpager, but with CustomPageAdapterForSurveySplitt, whose double taps
     * send an answer and then show the next question.
     */
    private void setUpViewpagerForSurveySplitt(ProSplitItemViewHolder viewHolder, int parentPosition){
        if (parentPosition >= 0) {
            CustomPageAdapterForSurveySplitt mCustomPagerAdapter = new CustomPageAdapterForSurveySplitt(context, list, parentPosition, viewHolder);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            // Each survey answer swaps in the next question through notifyDataSetChanged, and this
            // observer passes that change on to the indicator.
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }
        Objects.requireNonNull(viewHolder.binding).viewPager.removeOnPageChangeListener(this);
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    /**
     * Video rows make the pager, cover picture and title INVISIBLE rather than GONE, so those
     * views still take their space in the layout while flVideo shows the player.
     */
    private void showVideoUI(SplitItemViewHolder splitItemViewHolder) {
        Objects.requireNonNull(splitItemViewHolder.binding).flVideo.setVisibility(View.VISIBLE);
        splitItemViewHolder.binding.viewPager.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.ivCoverPic.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.tvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return list == null ? 0 : list.size();
    }

    /**
     * Log tag used by the api methods' log lines.
     */
    public String getTAG() {
        return "SplitItemAdapter";
    }

    /**
     * Runs after the like click has already flipped the checkbox, the count text and the item. A
     * 200 keeps that state; a 405 opens LoginActivity, clears stored data and finishes the
     * activity; any other reply, a failure or a missing connection undoes the flip. The undo
     * parses the count text, so that text must hold a plain integer.
     */
    private void apiLikeSplitt(TextView tvLikeCount, CheckBox ivLike, int position) {
        if (Connectivity.isConnected(context)) {
            // The request carries only the customer id and the splitt id, read from the item at
            // position when the call is built.
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", list.get(position).getSplittId());
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiLikeSplitt(request);
            // call.request() builds the request without running it, so the URL and JSON body are
            // logged before the call is queued.
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<request>>>" + new Gson().toJson(request));
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // A 200 only logs; the change the click already made stays in place.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            LogUtils.errorLog("SplitItemAdapter", "liked");
                        } else if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                            ((BaseActivity) context).clearData();
                            ((Activity) context).finish();
                        } else {
                            // Revert the optimistic like state
                            if (ivLike.isChecked()) {
                                // For example a like that took the count from 5 to 6 and checked
                                // the box goes back to 5 and unchecked; an unlike that took it
                                // from 6 to 5 goes back to 6 and checked.
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                                list.get(position).setLikeCount(list.get(position).getLikeCount()-1);
                                ivLike.setChecked(!ivLike.isChecked());
                            } else {
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                                ivLike.setChecked(!ivLike.isChecked());
                                list.get(position).setLikeCount(list.get(position).getLikeCount()+1);
                            }
                            // The item's like flag is copied from the box after the undo, so the
                            // item and the view agree again.
                            list.get(position).setLike(ivLike.isChecked());
                        }
                    } else {
                        // A response with no body, such as an HTTP error, undoes the change the
                        // same way.
                        if (ivLike.isChecked()) {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                            list.get(position).setLikeCount(list.get(position).getLikeCount()-1);
                            ivLike.setChecked(!ivLike.isChecked());
                        } else {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                            list.get(position).setLikeCount(list.get(position).getLikeCount()+1);
                            ivLike.setChecked(!ivLike.isChecked());
                            DialogUtils.showAlertDialog(context, response.raw().message());
                        }
                        list.get(position).setLike(ivLike.isChecked());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                    // Transport failures undo the click the same way, after the server-error
                    // alert.
                    if (ivLike.isChecked()) {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                        list.get(position).setLikeCount(list.get(position).getLikeCount()-1);
                    } else {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                        list.get(position).setLikeCount(list.get(position).getLikeCount()+1);
                    }
                    ivLike.setChecked(!ivLike.isChecked());
                    list.get(position).setLike(ivLike.isChecked());
                }
            });
        } else {
            // Without a connection no request is sent; the click is undone at once and the user is
            // asked to check the connection.
            if (ivLike.isChecked()) {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                list.get(position).setLikeCount(list.get(position).getLikeCount()-1);
            } else {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                list.get(position).setLikeCount(list.get(position).getLikeCount()+1);
            }
            ivLike.setChecked(!ivLike.isChecked());
            list.get(position).setLike(ivLike.isChecked());
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * The switch has already toggled when this runs, and status is its new state. Only a
     * successful HTTP reply whose body carries code 200 keeps it; any other code, a missing body
     * or code, an HTTP error, a failure or no connection flips the switch back.
     */
    private void apiCommentToggle(boolean status, CheckBox commentSwitch, String splittId) {
        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            // Sent as a JSON boolean, true or false, not as "1" or "0".
            request.addProperty("comment_status", status);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiCommentToggle(request);
            LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null &&
                                categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {
                                LogUtils.errorLog("SplitItemAdapter", categoryResponse.getMessage());
                            } else {
                                commentSwitch.setChecked(!commentSwitch.isChecked());
                            }
                        } else {
                            commentSwitch.setChecked(!commentSwitch.isChecked());
                        }
                    } else {
                        commentSwitch.setChecked(!commentSwitch.isChecked());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    commentSwitch.setChecked(!commentSwitch.isChecked());
                    LogUtils.infoLog("SplitItemAdapter", ">>>onFailure<<<" + t.toString());
                }
            });
        } else {
            commentSwitch.setChecked(!commentSwitch.isChecked());
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * The mPosition parameter shadows the field. Here it is the list row to update, not the
     * selected page. splittId comes from the field, so the caller must set it first for the same
     * row.
     */
    private void apiSendData(String splittOption, MyTextView tvAnswersCount,
                             ImageView ivAnswer, int mPosition) {
        // The progress dialog is obtained before the call and dismissed in both callbacks; a null
        // dialog is tolerated in each.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            // The same option value goes out as both answer and splitt_option.
            request.addProperty("answer", splittOption);
            request.addProperty("splitt_option", splittOption);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiAnswerSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // On 200 the row's answer count goes up by one in the text and in the
                        // item, so "12" becomes "13", and the answer icon turns active before the
                        // confirmation dialog shows.
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            tvAnswersCount.setText(String.valueOf(Integer.parseInt(tvAnswersCount.getText().toString()) + 1));
                            list.get(mPosition).setAnswerCount(list.get(mPosition).getAnswerCount() + 1);
                            ivAnswer.setImageResource(R.drawable.answer_active);
                            list.get(mPosition).setAnswer(true);
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), dialog -> {
                            });

                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            // OkHttp's string() reads the error body once; a second read would
                            // find it already consumed.
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((BaseActivity) context).clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll offsets are not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the page last selected in any row's pager. The double-tap handlers read their
        // own row's pager instead.
        mPosition = position;
    }

    /**
     * Required by the same listener interface; scroll states are not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds the double-tap detector for one page of a simple row, or returns null when the row's
     * time-left text already reads no time left when the page is built. The detector answers with
     * the page the row's pager shows when the second tap lands and sends it through apiSendData
     * for parentPosition.
     */
    private GestureDetector setUpDoubleTap(int parentPosition, SimpleSplitItemViewHolder viewHolder) {
        if (!viewHolder.binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
            // Captured when the detector is built; its answer type chooses the page mapping, while
            // the splitt id is read again from the list at tap time.
            SplittItem splitItem = list.get(parentPosition);
            // Each page gets its own detector, which its touch listener keeps.
            return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // The page shown in this row's own pager at tap time picks the answer.
                    int page = viewHolder.binding.viewPager.getCurrentItem();
                    // Stored in the field for the answer calls, which read it instead of taking
                    // it as an argument.
                    splittId = list.get(parentPosition).getSplittId();
                    // Map the selected page to the answer option (page 0 is the question itself)
                    if (splitItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                        // Multiple-choice pages 1 to 4 give the letters A to D.
                        switch (page) {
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
                    } else if (splitItem.getAnswerType().equalsIgnoreCase("Yes/No")) {
                        // Yes/No pages give the plain words "Yes" and "No", unlike the dialogs,
                        // which send the yes_small and no_small strings.
                        switch (page) {
                            case 1:
                                splittAnswer = "Yes";
                                break;
                            case 2:
                                splittAnswer = "No";
                                break;
                            default:
                                splittAnswer = "";
                                break;
                        }
                    } else {
                        // Every other answer type, the empty photo type included, maps pages 1 to
                        // 4 to A to D as multiple choice does.
                        switch (page) {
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
                    }
                    // Page 0 is the question and sends nothing; any other page sends the value
                    // chosen above for this row.
                    if (page != 0) {
                        apiSendData(splittAnswer, viewHolder.binding.tvAnswersCount, viewHolder.binding.ivAnswer, parentPosition);
                    }
                    return true;
                }

                // Long presses get only the default handling.
                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return true;
                }
            });
        }
        // Null means pages built after time ran out get no double-tap answers, and their touch
        // listener then consumes nothing.
        return null;
    }

    /**
     * Reports the first stage of a pro answer with only the user and the splitt id, so splittId
     * must already be set. On 200 the server message is shown as a toast; on other codes only a
     * non-empty message is; a failure just closes the progress dialog.
     */
    private void apiSendYesNoForProSplitt(){
        if (Connectivity.isConnected(context)){
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiUpdateYesNoProSlitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((BaseActivity) context).clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        }else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Sends the second stage of a pro answer: splittOption is the "Yes" or "No" picked first, and
     * splittAnswer is the letter picked second. The parameter hides the field of the same name,
     * while the splitt id still comes from the field.
     */
    private void apiSendDataForProSPlitt(String splittOption, String splittAnswer){
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittAnswer);
            request.addProperty("splitt_option", splittOption);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false)
                    .apiAnswerProSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call,
                                       @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), dialog -> {
                            });

                        } else if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                            if (apiErrorResponse.getResponse_code() == 405) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((BaseActivity) context).clearData();
                                ((Activity) context).finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Sends the answer given to a survey splitt
     *
     * @param surveytype  {@link String}
     * @param  questionType {@link String}
     */

    private void apiSendDataForSurveySPlitt(final String surveytype, String questionType, String userAnswer,final String  answerAnonymous) {
        // userAnswer is the index of the tapped page as text, so a tap on page 3 sends "3";
        // proSplittType is fixed to "survey", and the call uses the same endpoint as pro answers.
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            final JsonObject object = new JsonObject();
            object.addProperty("user_id", prefManager.getKeyCustomerId());
            object.addProperty("splitt_id", splittId);
            object.addProperty("survey_type_answer", userAnswer);
            object.addProperty("proSplittType", "survey");
            object.addProperty("survey_type", surveytype);
            object.addProperty("question_type", questionType);
            // "1" or "0" from the anonymity prompt, or the choice this page adapter stored for
            // later questions.
            object.addProperty("pro_is_anonymous",answerAnonymous);
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerProSplitt(object);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        final ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                           DialogUtils.showAlertDialogCallback(context,context.getString(R.string.great_choice),
                                    dialog -> {});
                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        }
                    } else {
                        if (response.errorBody() != null) {
                            APIErrorModel apiErrorResponse = null;
                            try {
                                apiErrorResponse = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                            } catch (JsonSyntaxException | IOException e) {
                                e.printStackTrace();
                            }
                            if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
                                DialogUtils.showAlertDialog(context, apiErrorResponse.getMessage());
                                if (apiErrorResponse.getResponse_code() == 405) {
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                    ((BaseActivity) context).clearData();
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // Failures are logged and the user sees the server error alert.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                }
            });
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Pager adapter for the questions of a survey splitt
     */
     public class CustomPageAdapterForSurveySplitt extends PagerAdapter {
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private int positionParent;
        /**
         * Index of the survey question on screen within the list that is_yes_no selects. It starts
         * at 0 in each new adapter, and each bind creates a new adapter and reloads question 0, so
         * progress starts over on rebind.
         */
        private int surveyPosition = 0;
        /**
         * Row this adapter last built a page for; as an int field it starts at 0, so a first build
         * for row 0 leaves mPosition untouched.
         */
        private int prevPosition;
        private boolean isDoubleTapped;
        private String splittOption;
        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        private ProSplitItemViewHolder viewHolder;
        /**
         * "0" until the anonymity prompt is answered, then the choice made there; later questions
         * of this adapter reuse it.
         */
        private String  isAnonymous = "0";

        /**
         * The list is shared with the outer adapter, so a later setArlAnswers on the row's item
         * changes what this adapter reports and builds.
         */
        CustomPageAdapterForSurveySplitt(Context context, List<SplittItem> dataObjectList, int pos, ProSplitItemViewHolder viewHolder) {
            this.context = context;
            this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            positionParent = pos;
            this.viewHolder = viewHolder;
        }

        /**
         * Reads the row's current arlAnswers each time, so after a question loads the count
         * follows the new list: six pages for the agree scale or stars, three for yes/no.
         */
        @Override
        public int getCount() {
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so view and key are the
            // same object.
            return view == object;
        }

        /**
         * Shows one answer of the current survey question; a double tap sends it
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without attaching; addView at the end puts it into the pager.
            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);

            final ImageView ivAnswer = (ImageView) view.findViewById(R.id.ivAnswer);
            final ImageView ivVideoBackground = (ImageView) view.findViewById(R.id.ivVideoBackground);
            final TextView tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
            final FrameLayout flVideo = (FrameLayout) view.findViewById(R.id.flVideo);
            final CardView cvRowHide = (CardView) view.findViewById(R.id.cvRowHide);

            // Page 0 holds the question and is drawn in the row's color with white text; answer
            // pages are white with textColor.
            if (position==0) {
                tvAnswer.setBackgroundColor(ContextCompat.getColor(context,backgrondColor));
                tvAnswer.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
            }
            else{
                tvAnswer.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhite));
                tvAnswer.setTextColor(textColor);

            }

            // mPosition is shared across all rows. It is reset whenever a page for a different
            // parent item is built; a double tap reads its own row's pager instead.
            if(prevPosition!=positionParent){
               mPosition = 0; // set swipe position to 0 if other splitt is swiped
             }
            prevPosition = positionParent;
            if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                ivAnswer.setVisibility(View.INVISIBLE);
                tvAnswer.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));

            } else {
                if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                        dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                        dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 &&
                        (dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://") || dataObjectList.get(positionParent).getArlAnswers().get(position).contains("https://"))) {
                    ivAnswer.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    // Image answers load through Picasso, with the placeholder shown while loading
                    // and kept if the load fails.
                    Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers().get(position)).placeholder(R.drawable.image_place_holder).error(R.drawable.image_place_holder).into(ivAnswer);
                } else {
                    ivAnswer.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    // An empty entry leaves the text view as it was inflated.
                    if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                            dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                            dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                        tvAnswer.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                    }
                }

            }
            // Each page gets its own touch listener with its own detector, created together with
            // the page.
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // no answers once the splitt has run out of time
                        if (!viewHolder.binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                            // Read at tap time, so it sees any answers already swapped into the
                            // item.
                            final SplittItem item = list.get(positionParent);
                            // The page shown in this row's own pager at tap time is the answer.
                            final int page = ((ViewPager) container).getCurrentItem();
                            // For example is_yes_no "2" with three star questions gives 3, and
                            // is_yes_no "1" counts survey_one. The list chosen must not be null,
                            // since size() is called on it.
                            final int questionCount = (item.getIs_yes_no().equals("0") ? item.getSurvey_zero() : item.getIs_yes_no().equals("2") ? item.getSurvey_two() : item.getSurvey_one()).size();
                            // The question page is not an answer, and nothing is sent once every
                            // question has been answered.
                            if (page == 0 || surveyPosition >= questionCount) {
                                return true;
                            }
                            // Set before any send, because apiSendDataForSurveySPlitt reads the
                            // field.
                            splittId = list.get(positionParent).getSplittId();
                            // Filled by loadNextQuestion and then stored as the item's arlAnswers.
                            List<String> modelList = new ArrayList<>();
                            // Loads the next question once the answer on screen has been sent and
                            // surveyPosition advanced: at once, or after the anonymity prompt.
                            final Runnable loadNextQuestion = () -> {
                                // The next question is loaded only while surveyPosition is below the
                                // size of the question list. Otherwise the pager keeps showing the
                                // last question's pages.
                                if (surveyPosition < questionCount) {
                                    // The new list replaces arlAnswers; notifyDataSetChanged, the
                                    // page adapter's own, then rebuilds the pages, and
                                    // setCurrentItem(0) shows the new question.
                                    if (item.getIs_yes_no().equals("2")) {
                                        modelList.add(item.getSurvey_two().get(surveyPosition).getSurvey_question());
                                        modelList.add(item.getSurvey_two().get(surveyPosition).getStar_one());
                                        modelList.add(item.getSurvey_two().get(surveyPosition).getStar_two());
                                        modelList.add(item.getSurvey_two().get(surveyPosition).getStar_three());
                                        modelList.add(item.getSurvey_two().get(surveyPosition).getStar_four());
                                        modelList.add(item.getSurvey_two().get(surveyPosition).getStar_five());
                                        list.set(positionParent, item).setArlAnswers(modelList);
                                        notifyDataSetChanged();
                                        ((ViewPager) container).setCurrentItem(0);
                                    } else if (item.getIs_yes_no().equals("0")) {
                                        modelList.add(item.getSurvey_zero().get(surveyPosition).getSurvey_question());
                                        modelList.add(item.getSurvey_zero().get(surveyPosition).getStrongly_disagree());
                                        modelList.add(item.getSurvey_zero().get(surveyPosition).getDisagree());
                                        modelList.add(item.getSurvey_zero().get(surveyPosition).getNuetral());
                                        modelList.add(item.getSurvey_zero().get(surveyPosition).getAgree());
                                        modelList.add(item.getSurvey_zero().get(surveyPosition).getStrongly_agree());
                                        list.set(positionParent, item).setArlAnswers(modelList);
                                        notifyDataSetChanged();
                                        ((ViewPager) container).setCurrentItem(0);
                                    } else {
                                        modelList.add(item.getSurvey_one().get(surveyPosition).getSurvey_question());
                                        modelList.add(item.getSurvey_one().get(surveyPosition).getYes());
                                        modelList.add(item.getSurvey_one().get(surveyPosition).getNo());
                                        list.set(positionParent, item).setArlAnswers(modelList);
                                        notifyDataSetChanged();
                                        ((ViewPager) container).setCurrentItem(0);
                                    }
                                }
                            };
                            // ask about anonymity before the first question only
                            if(item.getIs_anonymous_pro().equals("1") && surveyPosition == 0){
                                // Shown when is_anonymous_pro is "1"; either button sends the
                                // answer with its own flag, stores that flag in isAnonymous for
                                // later questions, advances surveyPosition and loads the next
                                // question.
                                DialogUtils.showAlertDialogForAnony(context, context.getString(R.string.answer_this_splitt_as_anony_user),
                                        new OnAnonymousDialogListener() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                isAnonymous = "1";
                                                if (item.getIs_yes_no().equals("0")) {
                                                    // surveyPosition is read when the button is pressed,
                                                    // still 0 here, so the first question's type goes
                                                    // with the answer.
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(page),"1");
                                                    // Advanced only after the send is queued, so the
                                                    // request carries the answered question and
                                                    // loadNextQuestion reads the next index.
                                                    surveyPosition = surveyPosition + 1;
                                                } else {
                                                    // is_yes_no "2" takes the question type from
                                                    // survey_two, and any other value takes it from
                                                    // survey_one.
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getIs_yes_no().equals("2") ? item.getSurvey_two().get(surveyPosition).getQuestion_type() : item.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(page),"1");
                                                    surveyPosition = surveyPosition + 1;
                                                }
                                                loadNextQuestion.run();
                                            }
                                            @Override
                                            public void onNegativeButtonClicked() {
                                                isAnonymous = "0";
                                                if (item.getIs_yes_no().equals("0")) {
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(page),"0");
                                                    surveyPosition = surveyPosition + 1;
                                                } else {
                                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getIs_yes_no().equals("2") ? item.getSurvey_two().get(surveyPosition).getQuestion_type() : item.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(page),"0");
                                                    surveyPosition = surveyPosition + 1;
                                                }
                                                loadNextQuestion.run();
                                            }
                                        });

                            }else {
                                // is_yes_no "0" selects the agree/disagree scale questions, "2" the
                                // star questions; any other value selects the yes/no questions.
                                if (item.getIs_yes_no().equals("0")) {
                                    // Later questions, or items without the anonymity option, send
                                    // the stored isAnonymous, which stays "0" unless the prompt
                                    // set it.
                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(page),isAnonymous);
                                    surveyPosition = surveyPosition + 1;
                                } else {
                                    apiSendDataForSurveySPlitt("survey", String.valueOf(item.getIs_yes_no().equals("2") ? item.getSurvey_two().get(surveyPosition).getQuestion_type() : item.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(page),isAnonymous);
                                    surveyPosition = surveyPosition + 1;
                                }
                                // The answer is queued and the next question shown at once,
                                // without waiting for the server's reply.
                                loadNextQuestion.run();
                            }
                        }
                        return true;
                    }
                });

                // Passes every event to the detector and consumes it, so the card receives the
                // whole gesture, second tap included.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            // The page must be in the container before it is returned as its key.
            container.addView(view);
            return view;
        }

        /**
         * Keys are page Views, and a View's toString is not answer text, so indexOf normally finds
         * nothing and POSITION_NONE makes the pager drop and rebuild each page after
         * notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = dataObjectList.get(positionParent).getArlAnswers().indexOf(object.toString());
            if (index == -1)
                return POSITION_NONE;
            else
                return index;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }

    /**
     * Page adapter for simple rows; a page's double tap goes through the outer setUpDoubleTap
     * detector and apiSendData, so this adapter keeps no answer state of its own.
     */
    public class CustomPageAdapter extends PagerAdapter implements ToroPlayer {
        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        private LayoutInflater layoutInflater;
        private Context context;
        private List<SplittItem> dataObjectList;
        private int positionParent;
        private SimpleSplitItemViewHolder viewHolder;
        /**
         * Starts at 0, as in the survey adapter.
         */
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
            // One page per arlAnswers entry built in onBindViewHolder: the description followed by
            // the options.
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
            // Same colors as the survey pages: the question page in the row color, answer pages
            // white.
            if (position == 0) {
                imageText.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(textColor);
            }
            // positionParent is never reassigned, so only the first page built for a row other
            // than 0 resets the shared selected page.
            if (prevPosition != positionParent)
                mPosition = 0;
            prevPosition = positionParent;
            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);

                // mediaUri keeps the URL of the last mp4 page built, and initialize wraps that
                // one.
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));


            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && (dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://") || dataObjectList.get(positionParent).getArlAnswers().get(position).contains("https://"))) {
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
            // A new detector per page, built with this row's position; it is null when time had
            // run out as the page was built.
            GestureDetector gd = setUpDoubleTap(positionParent, viewHolder);


            // While gd is null or no time is left, the touch is not consumed.
            cvRowHide.setOnTouchListener((View v, MotionEvent event) -> gd != null && !viewHolder.binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left)) && gd.onTouchEvent(event));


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

        /**
         * An empty PlaybackInfo is returned until initialize has built a helper.
         */
        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        /**
         * A helper is built only after an mp4 page has set mediaUri; with a non-null playbackInfo
         * and no helper, requireNonNull throws.
         */
        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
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

        /**
         * Clearing helper lets a later initialize build a new one.
         */
        @Override
        public void release() {
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        /**
         * This player asks to play whenever offered and its order is fixed at 0, unlike video
         * rows, which order by adapter position.
         */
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
     * Page adapter for pro rows whose double taps work in two stages: the first tap on Yes or No
     * reports that stage, swaps in the branch's question and options and arms isDoubleTapped; the
     * next tap sends the branch with the picked letter. Each bind builds a new adapter, so the
     * stage starts over.
     */
    public class CustomPageAdapterForProSplitt extends PagerAdapter {
        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        /**
         * False until a Yes or No tap picks a branch; it stays true for this adapter's life, so
         * every later tap sends an answer.
         */
        private boolean isDoubleTapped;
        private int prevPosition;
        private LayoutInflater layoutInflater;
        private Context context;
        private List<SplittItem> dataObjectList;
        /**
         * "Yes" or "No" from the first stage, sent with each second-stage answer.
         */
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
            // The count follows arlAnswers: three pages before the branch tap and five after it.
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
                // Reads the outer fields through the qualified this, the same values the other
                // page adapters use.
                imageText.setBackgroundColor(ContextCompat.getColor(context, BusinessSplittItemAdapter.this.backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(BusinessSplittItemAdapter.this.textColor);
            }
            // Same one-time reset of the shared selected page as in the simple page adapter.
            if (prevPosition != positionParent)
                BusinessSplittItemAdapter.this.mPosition = 0;
            prevPosition = positionParent;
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
            
            // Each page gets its own detector. It reads the outer list, its row's pager and the
            // shared answer fields at tap time.
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                // Built with the page, but isDoubleTapped and splittOption belong to the adapter,
                // so a branch picked on one page holds for every page of the row.
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                    // The first double tap picks Yes/No and loads that branch's answers,
                    // the next one sends the selected answer.
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // After time runs out the tap is consumed and nothing is sent.
                        if (viewHolder.binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                            return true;
                        }
                        // Read at tap time from the shared list, so the second stage sees the
                        // branch answers the first stage wrote.
                        final SplittItem splittItem = list.get(positionParent);
                        // The page shown in this row's own pager at tap time picks the answer.
                        int page = ((ViewPager) container).getCurrentItem();

                        // Set on every tap, before either api call reads it.
                        splittId = list.get(positionParent).getSplittId();

                        if (isDoubleTapped) {
                            // Pages 1 to 4 of the branch map to A to D.
                            switch (page) {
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
                            // splittOption here holds the Yes or No chosen by the first tap.
                            apiSendDataForProSPlitt(splittOption, splittAnswer);
                        } else {
                            // Only a pro row's tap on page 1 (Yes) or 2 (No) picks a branch; other
                            // first taps send nothing and leave the next tap a first tap.
                            if (!splittItem.getType().equalsIgnoreCase("pro") || (page != 1 && page != 2)) {
                                return true;
                            }
                            // Armed before the first-stage call and the page swap, so the next
                            // double tap goes to the answer stage even if that call fails.
                            isDoubleTapped = true;
                            // Reports the first stage with only the splitt id; which branch was
                            // chosen goes out later as splittOption.
                            apiSendYesNoForProSplitt();
                            List<String> answers = new ArrayList<>();
                            if (splittItem.getType().equalsIgnoreCase("pro")) {
                                switch (page) {
                                    case 1:
                                        // A tap on Yes gives five pages, questionOne and then Ay
                                        // to Dy, and the pager returns to the question page.
                                        splittOption = "Yes";
                                        answers.add(String.valueOf(splittItem.getQuestionOne()));
                                        answers.add(splittItem.getAnswerAy());
                                        answers.add(splittItem.getAnswerBy());
                                        answers.add(splittItem.getAnswerCy());
                                        answers.add(splittItem.getAnswerDy());
                                        list.set(positionParent, splittItem).setArlAnswers(answers);
                                        notifyDataSetChanged();
                                        ((ViewPager) container).setCurrentItem(0);
                                        break;
                                    case 2:
                                        // A tap on No gives questionTwo and then An to Dn, again
                                        // five pages.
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
                    return true;
                }

            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Same key lookup as the survey adapter: page Views do not match answer text, so pages
            // are rebuilt on notifyDataSetChanged.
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
     * Holder for pro and survey rows. Listeners are set once when the holder is created, and every
     * click looks up its item with getAdapterPosition at click time, so the holder follows
     * whichever row it currently shows.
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

        /**
         * ivCoverPic and flVideo get this listener too, but onClick has no case for them and
         * ignores their clicks.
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
            binding.flVideo.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivProfilePic:
                    // Anonymous authors have no profile to open, so their picture click does
                    // nothing.
                    if (!list.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());

                    break;
                case R.id.ivLike:
                    // The checkbox has already toggled when the click arrives, so isChecked is the
                    // new state: liking a count of 7 shows 8 at once, and apiLikeSplitt undoes it
                    // if the server does not confirm.
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);

                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);

                    }
                    list.get(getAdapterPosition()).setLike(binding.ivLike.isChecked());
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;
                case R.id.commentSwitch:

                    // Passes the switch's new state; apiCommentToggle flips the switch back when
                    // the server does not confirm.
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    break;
                case R.id.tvLikeCount:
                    // Opens the likes list for this splitt; String.valueOf turns a null id into
                    // "null".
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
                    // Role types "2", "3" and "4" open the splitt details; any other value does
                    // nothing, and a null role type throws, as a switch on a String does.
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
                    // Once the countdown text reads no time left, the answer button does nothing.
                    if (binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
                        return;
                    }
                    // Pro rows answer through the yes/no dialog only, whatever their answer type.
                    openDialogYesNo();
                    break;
                default:
                    break;
            }

        }

        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);

            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);

            /*Radio Buttons for ABCD*/
            final RadioButton rbALatest = dialog.findViewById(R.id.rbALatest);
            final RadioButton rbBLatest = dialog.findViewById(R.id.rbBLatest);
            final RadioButton rbCLatest = dialog.findViewById(R.id.rbCLatest);
            final RadioButton rbDLatest = dialog.findViewById(R.id.rbDLatest);

            llAnswerA = dialog.findViewById(R.id.llAnswerA);
            llAnswerB = dialog.findViewById(R.id.llAnswerB);
            llAnswerC = dialog.findViewById(R.id.llAnswerC);
            llAnswerD = dialog.findViewById(R.id.llAnswerD);

            splittId = list.get(getAdapterPosition()).getSplittId();

            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }
            tvAnswerA = dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = dialog.findViewById(R.id.tvAnswerD);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);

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

            rbALatest.setOnClickListener(v -> {
                rbALatest.setChecked(true);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "A";
            });
            rbBLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(true);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "B";
            });
            rbCLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(true);
                rbDLatest.setChecked(false);
                splittAnswer = "C";
            });
            rbDLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(true);
                splittAnswer = "D";
            });
            //adding click listener
            btnCancel.setOnClickListener(view1 -> dialog.dismiss());
            btnSubmit.setOnClickListener(view1 -> {
                if (!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked() && !rbDLatest.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });

        }

        /**
         * Yes/no answer dialog for a pro row: it writes the shared splittId and dialog fields,
         * lets the user pick Yes or No, and on submit calls apiSendData for this row with the
         * chosen string.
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

            // Stored before the dialog can be submitted, since apiSendData reads the field rather
            // than a parameter.
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            // Unlike binding, this parse has no guard: a null or non-numeric time left throws
            // here.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            // Each radio listener sets both buttons itself, so exactly one stays checked after a
            // click.
            rbYes.setOnClickListener(v -> {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
                // The answer is the yes_small string resource, so the text sent follows that
                // resource.
                splittAnswer = context.getString(R.string.yes_small);
            });
            rbNo.setOnClickListener(v -> {
                rbYes.setChecked(false);
                rbNo.setChecked(true);
                splittAnswer = context.getString(R.string.no_small);
            });
            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            //adding click listener
            btnCancel.setOnClickListener(view1 -> dialog.dismiss());
            // Submit is refused with a toast until one option is checked; otherwise the answer
            // goes out for this row, the keyboard is hidden and the dialog closes.
            btnSubmit.setOnClickListener(view1 -> {
                        if (!rbYes.isChecked() && !rbNo.isChecked()) {
                            CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                        } else {
                            apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                            CommonUtils.hideSoftKeyboard((Activity) context);
                            dialog.dismiss();
                        }

                    }
            );

        }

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

    /**
     * Holder for rows that are neither pro, survey nor video. Like the pro holder it sets its
     * listeners once and reads the item at click time; its answer button opens one of three
     * dialogs chosen by answer type.
     */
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
            switch (v.getId()) {
                case R.id.ivLike:
                    // Same optimistic like handling as the pro holder: the new checkbox state
                    // moves the count by one before the call.
                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);
                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    list.get(getAdapterPosition()).setLike(binding.ivLike.isChecked());
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());

                    break;
                case R.id.commentSwitch:
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));

                    break;

                case R.id.llView:
                    Bundle bundle = new Bundle();
                    // Same role-type routing as the pro holder: "2", "3" and "4" open the details,
                    // other values do nothing.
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
                    // Opens the comments screen for this splitt, flagged with is_from_comment.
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

                    // The three tests are separate ifs, but their strings differ, so at most one
                    // dialog opens; "Give_An_Answer" and any other type open none.
                    if (!binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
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
                    if (!list.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;

            }
        }

        /**
         * Multiple-choice dialog: it writes the option views into the shared fields, hides options
         * without text, shows the current or final decision, and on submit sends the letter picked
         * through apiSendData for this row.
         */
        private void openDialogMultipleChoice() {
            // custom dialog
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            RadioButton rbALatest = (RadioButton) dialog.findViewById(R.id.rbALatest);
            RadioButton rbBLatest = (RadioButton) dialog.findViewById(R.id.rbBLatest);
            RadioButton rbCLatest = (RadioButton) dialog.findViewById(R.id.rbCLatest);
            RadioButton rbDLatest = (RadioButton) dialog.findViewById(R.id.rbDLatest);
            llAnswerA = (LinearLayout) dialog.findViewById(R.id.llAnswerA);
            llAnswerB = (LinearLayout) dialog.findViewById(R.id.llAnswerB);
            llAnswerC = (LinearLayout) dialog.findViewById(R.id.llAnswerC);
            llAnswerD = (LinearLayout) dialog.findViewById(R.id.llAnswerD);

            // Must be set here, as apiSendData reads the field.
            splittId = list.get(getAdapterPosition()).getSplittId();

            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            // No guard here: a null or non-numeric time left throws, unlike during binding.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);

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

            // An option with null or empty text loses its row, so an item with only A and B set
            // shows two choices.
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
            // The decision text is shown as it comes, for example "B".
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            // Each radio listener sets all four buttons, so only the clicked one stays checked,
            // and it records that button's letter.
            rbALatest.setOnClickListener(v -> {
                rbALatest.setChecked(true);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "A";
            });

            rbBLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(true);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "B";
            });

            rbCLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(true);
                rbDLatest.setChecked(false);
                splittAnswer = "C";
            });

            rbDLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(true);
                splittAnswer = "D";
            });

            btnCancel.setOnClickListener(view -> dialog.dismiss());

            // Refused with a toast until one option is checked; the letter sent is the one the
            // last radio click stored.
            btnSubmit.setOnClickListener(view -> {
                if (!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked() && !rbDLatest.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Yes/no dialog with the same flow as the pro holder's; the stored answer is the yes_small
         * or no_small string.
         */
        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            RadioButton rbYes = (RadioButton) dialog.findViewById(R.id.rbYes);
            RadioButton rbNo = (RadioButton) dialog.findViewById(R.id.rbNo);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);

            splittId = list.get(getAdapterPosition()).getSplittId();

            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);

            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            rbYes.setOnClickListener((View v) -> {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
                splittAnswer = context.getString(R.string.yes_small);
            });

            rbNo.setOnClickListener((View v) -> {
                rbYes.setChecked(false);
                rbNo.setChecked(true);
                splittAnswer = context.getString(R.string.no_small);
            });

            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            btnCancel.setOnClickListener((View v) -> {
                dialog.dismiss();
            });

            btnSubmit.setOnClickListener((View v) -> {
                if (!rbYes.isChecked() && !rbNo.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Photo dialog: up to four option images, the decided option's image when a decision is
         * set, and a submit that sends the picked letter A to D.
         */
        private void openDialogPhoto() {

            Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);


            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);

            llImage1 = dialog.findViewById(R.id.llImage1);
            llImage2 = dialog.findViewById(R.id.llImage2);
            llImage3 = dialog.findViewById(R.id.llImage3);
            llImage4 = dialog.findViewById(R.id.llImage4);
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);

            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);


            // Parsed without a guard, as in the other dialogs.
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
            llRadioImage.setVisibility(View.VISIBLE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.GONE);


            // Each non-empty media URL loads into its slot; an empty one hides that slot's row.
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
            // Only the letters A to D show a decision image: they hide the text value and load the
            // matching media into ivSelectedImage; other values load nothing.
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


            // Refused with a toast until one image is checked; otherwise the stored letter goes
            // out for this row.
            btnSubmit.setOnClickListener(view -> {

                if (!rbImage1.isChecked() && !rbImage2.isChecked() && !rbImage3.isChecked() && !rbImage4.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {

                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());


                    CommonUtils.hideSoftKeyboard((Activity) context);


                    dialog.dismiss();
                }

            });


        }
    }

    /**
     * Row holder that also acts as a Toro player, so the container can start, pause and release
     * its video as the row scrolls.
     * Holds the row binding. Submitting the dialog passes the row's answer-count and answer views
     * to apiSendData.
     */
    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener {
        private final RowBusinessSplitsBinding binding;
        /**
         * Built lazily in initialize from mediaUri and dropped in release.
         */
        SimpleExoPlayerViewHelper helper;
        /**
         * Banner video URI set by bind, or null when the banner is not a video.
         */
        Uri mediaUri;
        /**
         * Looked up by id rather than through the binding; it also receives the thumbnail as its
         * default artwork.
         */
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
         * The newest thumbnail request; callbacks of older requests compare against it and drop
         * their result.
         */
        private Future<Bitmap> thumbnailFuture;

        /**
         * Starts an Ion bitmap load for the row's thumbnail and records it as the newest request
         * before attaching the callback, so the staleness check compares against the right value.
         */
        void setThumbnail(String thumbnail) {

            Future<Bitmap> bitmap = Ion.with(context)
                    .load(thumbnail).asBitmap();
            thumbnailFuture = bitmap;


            bitmap.setCallback((e, result) -> {
                // For example a holder bound to row 3 and then to row 9 before row 3's bitmap
                // arrives ignores row 3's result, since thumbnailFuture now points at row 9's
                // request.
                if (bitmap != thumbnailFuture) {
                    return;
                }
                if (result != null) {
                    playerView.setDefaultArtwork(result);
                  binding.ivVideoBackground.setImageBitmap(result);

                } else {
                    // On a failed load the error drawable becomes the artwork; its bitmap is taken
                    // by casting it to BitmapDrawable.
                    playerView.setDefaultArtwork(((BitmapDrawable) Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.bannererrornew))).getBitmap());
                    binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);
                }
            });

        }

        /**
         * flVideo gets no click listener here, unlike in the other holders.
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

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {


                case R.id.commentSwitch:
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    break;
                case R.id.ivLike:

                    if (binding.ivLike.isChecked()) {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() + 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() + 1);

                    } else {
                        binding.tvLikeCount.setText(String.valueOf(list.get(getAdapterPosition()).getLikeCount() - 1));
                        list.get(getAdapterPosition()).setLikeCount(list.get(getAdapterPosition()).getLikeCount() - 1);
                    }
                    list.get(getAdapterPosition()).setLike(binding.ivLike.isChecked());
                    apiLikeSplitt(binding.tvLikeCount, binding.ivLike, getAdapterPosition());
                    break;

                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;

                case R.id.ivProfilePic:
                    if (!list.get(getAdapterPosition()).isAnonymous()) {
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    }
                    break;

                case R.id.llAnswer:
                    // Same gate and dispatch as the simple holder: no answer once time runs out,
                    // and the answer type picks the dialog.
                    if (!binding.tvTimeLeft.getText().toString().equalsIgnoreCase(context.getString(R.string.no_time_left))) {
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

                // Each case has its own block, so each can declare its own bundle variable.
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

        /**
         * Toro plays the banner video in this view.
         */
        @Override
        @NonNull
        public View getPlayerView() {
            return playerView;
        }

        @Override
        @NonNull
        public PlaybackInfo getCurrentPlaybackInfo() {
            // An empty PlaybackInfo is returned until a helper exists.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        /**
         * Builds the helper only while it is null and a video URI is set; a row without a video
         * gets no helper, and the playback info is then ignored.
         */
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

        /**
         * Setting helper to null lets a later initialize build one for the row the holder shows
         * next.
         */
        @Override
        public void release() {
            if (helper != null) {


                helper.release();
                helper = null;
            }
        }

        /**
         * Plays only when the visible fraction that ToroUtil.visibleAreaOffset reports for the
         * item view within its parent is at least 0.85, so 0.9 plays and 0.75 does not.
         */
        @Override
        public boolean wantsToPlay() {
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        @Override
        public int getPlayerOrder() {
            // Players are ordered by adapter position; while the holder has no position this is
            // RecyclerView.NO_POSITION, -1.
            return getAdapterPosition();
        }

        @Override
        public void onSettled(Container container) {

        }

        /**
         * Only records the URI; the player itself is built later, in initialize.
         */
        void bind(Uri video) {
            mediaUri = video;
        }

        /**
         * Multiple-choice dialog for a video row, with the same steps as the simple holder's.
         */
        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            final Button btnCancel = dialog.findViewById(R.id.btnCancel);
            final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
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
            RadioButton rbALatest = dialog.findViewById(R.id.rbALatest);
            RadioButton rbBLatest = dialog.findViewById(R.id.rbBLatest);
            RadioButton rbCLatest = dialog.findViewById(R.id.rbCLatest);
            RadioButton rbDLatest = dialog.findViewById(R.id.rbDLatest);
            tvAnswerA = dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = dialog.findViewById(R.id.tvAnswerD);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);
            splittId = list.get(getAdapterPosition()).getSplittId();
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
            // Parsed without a guard; a null or non-numeric time left throws.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }

            rbALatest.setOnClickListener(v -> {
                rbALatest.setChecked(true);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "A";
            });
            rbBLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(true);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(false);
                splittAnswer = "B";
            });
            rbCLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(true);
                rbDLatest.setChecked(false);
                splittAnswer = "C";
            });
            rbDLatest.setOnClickListener(v -> {
                rbALatest.setChecked(false);
                rbBLatest.setChecked(false);
                rbCLatest.setChecked(false);
                rbDLatest.setChecked(true);
                splittAnswer = "D";
            });
            btnCancel.setOnClickListener(view -> dialog.dismiss());
            btnSubmit.setOnClickListener(view -> {
                if (!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked() && !rbDLatest.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Yes/no dialog for a video row; submit sends the yes_small or no_small string for this
         * row.
         */
        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            final Button btnCancel = dialog.findViewById(R.id.btnCancel);
            final Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
            final LinearLayout llRadioMCQ = dialog.findViewById(R.id.llRadioGroupABCDLatest);
            final LinearLayout llRadioImage = dialog.findViewById(R.id.llRadioGroupImageLatest);
            final LinearLayout llRadioYes = dialog.findViewById(R.id.llRadioGroupYesNo);
            final RadioButton rbYes = dialog.findViewById(R.id.rbYes);
            final RadioButton rbNo = dialog.findViewById(R.id.rbNo);

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage = dialog.findViewById(R.id.ivSelectedImage);
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }
            rbYes.setOnClickListener(v -> {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
                splittAnswer = context.getString(R.string.yes_small);
            });
            rbNo.setOnClickListener(v -> {
                rbYes.setChecked(false);
                rbNo.setChecked(true);
                splittAnswer = context.getString(R.string.no_small);
            });
            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());
            btnCancel.setOnClickListener(view -> dialog.dismiss());
            btnSubmit.setOnClickListener(view -> {
                if (!rbYes.isChecked() && !rbNo.isChecked()) {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                } else {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Photo dialog for a video row, with the same four image slots and decision display as the
         * simple holder's.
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

            llRadioImage.setVisibility(View.VISIBLE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.GONE);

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
                // Checks for a picked image first; with none, a toast asks for one and nothing is
                // sent.
                if (rbImage1.isChecked() || rbImage2.isChecked() || rbImage3.isChecked() || rbImage4.isChecked()) {
                    apiSendData(splittAnswer, binding.tvAnswersCount, binding.ivAnswer, getAdapterPosition());
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                } else {
                    CommonUtils.showToast(context, context.getString(R.string.please_select_one_option));
                }
            });
        }
    }
}

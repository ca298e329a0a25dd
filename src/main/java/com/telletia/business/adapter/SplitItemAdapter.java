/*
 * Turns a list of SplittItem records into RecyclerView rows and sends the user's likes,
 * comment-switch changes and answers to the server through Retrofit calls. getItemViewType picks
 * one of three holders. onBindViewHolder fills the row, rebuilds the item's page strings from its
 * answer fields, and then builds a nested ViewPager whose page adapter reads those strings and the
 * palette fields set during the same bind. Answers come from dialogs or double taps on pager
 * pages: these first write the adapter-level splittId and splittAnswer, or survey and stage state
 * inside the page adapter, and then call a send method that reads them. Likes and comment-switch
 * changes show on screen first and are reverted when the request does not succeed. Several paths
 * cast the context to an activity to open fragments, start a purchase flow or return to
 * LoginActivity.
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
import android.widget.EditText;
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
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.telletia.business.R;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.databinding.RowSplitsBinding;
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.ConsumerSplittDetailsFragment;
import com.telletia.business.fragment.LikesFragment;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.fragment.SplittDetailsFragment;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.CounterCompletionListener;
import com.telletia.business.interfaces.OnAlertDialogListener;
import com.telletia.business.interfaces.OnAnonymousDialogListener;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.interfaces.OnLoadMoreListener;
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
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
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
 * Adapter for the splitt feed: it displays the list of all the added splitts. It binds three
 * kinds of Splitt card: SplitItemViewHolder shows banner video, SimpleSplitItemViewHolder shows
 * answer options, and every other holder is cast to ProSplitItemViewHolder for survey or pro items.
 * <p>
 * It also serves as the page-change listener for every row's pager, so mPosition, splittId and
 * splittAnswer are shared by all rows and hold whatever the last pager or setUpDoubleTap call
 * left. The other fields are shared by all rows too: the color fields hold whatever the most
 * recently bound row set, and the answer dialogs write their views and the chosen answer into
 * these adapter-level fields. The dialog views are reassigned each time a dialog opens, so
 * splittId, splittAnswer, timleft and the dialog views always describe the most recently opened
 * dialog and never point into a RecyclerView row.
 * <p>
 * The context must be a BaseActivity, because callbacks cast it to Activity and to BaseActivity.
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private final String TAG = SplitItemAdapter.class.getSimpleName();
    /**
     * The item list is kept by reference, not copied, so the caller, this adapter and every page
     * adapter it creates all see the same objects. Binding and the double-tap handlers store each
     * item's page strings into it through setArlAnswers, and like clicks change its like counts in
     * place.
     */
    private List<SplittItem> list = new ArrayList<>();
    /**
     * Receives ivMenu, ivProfilePic and ivCoverPic clicks together with the holder's adapter
     * position. Every holder calls it without a null check, so the caller has to pass a listener.
     */
    private OnItemClickListener clicklistener;
    /**
     * View types returned by getItemViewType. onCreateViewHolder turns TYPE_VIDEO into
     * SplitItemViewHolder and TYPE_PRO into ProSplitItemViewHolder; TYPE_OTHER, like any other
     * value, becomes SimpleSplitItemViewHolder.
     */
    static final int TYPE_OTHER = 1;
    static final int TYPE_VIDEO = 2;
    private static final int TYPE_PRO = 3;
    private final int TYPE_LOADING = 2;
    /**
     * One layout resource is inflated for all three view types. Each holder binds it through
     * RowSplitsBinding, so the layout has to contain every view any holder touches, such as
     * viewPager, indicator, flVideo, player and commentSwitch.
     */
    private int layout;
    private Context context;
    private boolean isLoading;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView recyclerView;
    /**
     * Source of the customer id that every request in this adapter sends as user_id.
     */
    private PrefManager prefManager;
    /**
     * Whole seconds since the epoch as a string, taken once when the adapter is built, e.g.
     * 12345678 ms gives "12345".
     * <p>
     * Reference time passed to TimeStampFormatter.getCommentTime to word each item's creation
     * time.
     */
    private String currentMilli = String.valueOf(System.currentTimeMillis() / 1000);
    private String splittId;
    private boolean isMuted;
    private String splittAnswer;
    /**
     * backgrondColor holds a color resource id, while textColor holds a resolved color int. The
     * page adapters therefore pass backgrondColor through ContextCompat.getColor and hand
     * textColor to setTextColor as it is. Storing a resolved color in backgrondColor would make
     * that lookup fail.
     */
    private int color, textColor, backgrondColor;
    private int answerTypeLocal = 0;
    /**
     * 0 means no answer page is chosen: setUpDoubleTap maps it to an empty answer, and a double
     * tap does nothing while it is 0.
     * <p>
     * This is the page index that the double-tap handler reads in every pager. It is shared by all
     * rows and is reset to 0 in instantiateItem when a pager for a different row builds its pages.
     * Shared by every pager this adapter creates; the survey answer is sent as this value, and it
     * is reset to 0 whenever a pager is bound to a different row.
     */
    private int mPosition; // currently selected page in the view pager
    private Target target;
    /**
     * Host fragment. onBindViewHolder uses it only to show or hide a ProfileFragment's recycler.
     */
    private Fragment fragment;
    /**
     * Seconds left for the splitt whose answer dialog opened last. The dialogs parse it from
     * getTimeLeft with no fallback, so that value has to be numeric when a dialog opens. A value
     * of 0 picks the final-decision title, and any other value picks the current-decision title.
     */
    private long timleft;

    /**
     * Detector built by the latest setUpDoubleTap call. CustomPageAdapter copies it into a local
     * right after calling setUpDoubleTap, because the next page built for any row replaces this
     * field.
     */
    private GestureDetector gd;
    private int lastPosition;
    /**
     * When true, every row shows its commentGroup; when false, the group is hidden. It is fixed at
     * construction.
     */
    private boolean isMyAnswer;

    private EditText etSubmitAnswer;
    private ImageView ivFirstImage, ivSecondImage, ivThirdImage, ivFourthImage, ivSelectedImage;
    private LinearLayout llAnswerA, llAnswerB, llAnswerC, llAnswerD;
    private LinearLayout llImage1, llImage2, llImage3, llImage4;
    private TextView tvAnswerA, tvAnswerB, tvAnswerC, tvAnswerD;
    private TextView tvCurrentOrFinalSplittDecisionTitle, tvCurrentOrFinalSplittDecisionValue;
    private TextView tvYes, tvNo;

    /**
     * Every argument is stored as given. The context is later cast to Activity, FragmentActivity
     * and BaseActivity. prefManager and clicklistener are used without null checks.
     */
    public SplitItemAdapter(int layout, List<SplittItem> list, OnItemClickListener clicklistener, Context context, boolean isMyAnswer, PrefManager prefManager, Fragment fragment) {
        this.layout = layout;
        this.list = list;
        this.clicklistener = clicklistener;
        this.context = context;
        this.isMyAnswer = isMyAnswer;
        this.prefManager = prefManager;
        this.fragment = fragment;
    }

    /**
     * The same row layout is inflated for every type, and only the holder class differs. For
     * example, viewType 3 (TYPE_PRO) gives ProSplitItemViewHolder, 2 gives SplitItemViewHolder,
     * and 1 or any unknown value gives SimpleSplitItemViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        RecyclerView.ViewHolder vh;

        if (viewType == TYPE_VIDEO) {
            vh = new SplitItemViewHolder(view);
        } else {
            if (viewType == TYPE_PRO) {
                vh = new ProSplitItemViewHolder(view);
            } else
                vh = new SimpleSplitItemViewHolder(view);
        }

        return vh;
    }

    /**
     * A non-null type equal to "pro", in any case, wins over splittType. Otherwise splittType
     * "Video", in any case, gives TYPE_VIDEO, and every other splittType gives TYPE_OTHER. For
     * example, type "PRO" with splittType "Video" is TYPE_PRO, and a null type with splittType
     * "Image" is TYPE_OTHER. splittType is dereferenced without a check, so non-pro items need
     * one.
     */
    @Override
    public int getItemViewType(int position) {
        if ((list.get(position).getType() != null) && (list.get(position).getType().equalsIgnoreCase("pro"))) {
            return TYPE_PRO;
        } else return list.get(position).getSplittType().equalsIgnoreCase("Video") ? TYPE_VIDEO : TYPE_OTHER;
    }

    /**
     * Binds one row. For the two pager row kinds it also rebuilds the item's page strings before
     * creating its pager. Every branch writes the adapter-wide palette fields from the item's
     * role, and the pager built at the end of the same bind reads them.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // When the host is a ProfileFragment, every bind checks the list again. An empty list
        // hides the fragment's recycler; otherwise the recycler is shown with wrap-content height.
        // This runs once per row bound, not once per data change.
        if (fragment instanceof ProfileFragment) {
            if (list.size() < 1) {
                ((ProfileFragment) fragment).binding.rvHomeRecycler.setVisibility(View.GONE);
            } else {
                ((ProfileFragment) fragment).binding.rvHomeRecycler.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = ((ProfileFragment) fragment).binding.rvHomeRecycler.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((ProfileFragment) fragment).binding.rvHomeRecycler.setLayoutParams(params);
            }

        }
        // Video rows play the banner in the player area, so no pager is built here; only user,
        // stats, palette and countdown are bound.
        if (holder instanceof SplitItemAdapter.SplitItemViewHolder) {
            final SplittItem data = list.get(position);
            SplitItemAdapter.SplitItemViewHolder holder1 = (SplitItemViewHolder) holder;

            if (isMyAnswer) {
                holder1.binding.commentGroup.setVisibility(View.VISIBLE);
            } else {
                holder1.binding.commentGroup.setVisibility(View.GONE);
            }

            // The video layout is forced on each bind because a holder may be reused. The
            // thumbnail request starts first. Then bind(null) clears the previous item's media
            // URI, so a recycled holder cannot hand the old video to the player when the new
            // banner is not a video.
            showVideoUI(holder1);
            holder1.setThumbnail(data.getThumbnail());
            holder1.bind(null);
            // Only a non-empty banner containing "mp4" or ".mov" becomes playable. For example, a
            // banner ending in ".mov" is bound as a Uri, while one ending in ".jpg" leaves
            // mediaUri null, so initialize creates no helper.
            if (list.get(position).getBannerMedia() != null && !list.get(position).getBannerMedia().isEmpty()) {
                if (list.get(position).getBannerMedia().contains("mp4") ||
                        list.get(position).getBannerMedia().contains(".mov")) {

                    holder1.bind(Uri.parse(list.get(position).getBannerMedia()));

                }
            }


            // Anonymous items first cancel any pending Picasso request on the avatar, so a late
            // response started for the holder's previous item cannot replace the placeholder.
            if (data.isAnonymous()) {
                holder1.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(holder1.binding.ivProfilePic);
                holder1.binding.ivProfilePic.setImageResource(R.drawable.circleerrornew);
            } else {
                // The first letter is upper-cased, so "sam lee" becomes "Sam lee". The name must
                // be non-null and non-empty, because substring(0, 1) throws on an empty string.
                String userName = data.getFullname();
                userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
                holder1.binding.tvUserName.setText(userName);

                // Picasso's network and memory caches are both bypassed, so each bind downloads
                // and decodes the avatar again. The circle transform and the placeholder apply in
                // the meantime.
                Picasso.with(context)
                        .load(data.getUserimage())
                        .transform(new CircleTranform())
                        .error(R.drawable.circleerrornew)
                        .placeholder(R.drawable.circleerrornew)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(holder1.binding.ivProfilePic);
            }


            // Roles "3" and "4" show the reward or points line and use the dark red palette. Any
            // other role, or none, hides that line and uses dark blue. The palette is written to
            // the shared fields even though this row builds no pager.
            if (data.getRole_type() != null) {
                if (data.getRole_type().equalsIgnoreCase("3") || data.getRole_type().equalsIgnoreCase("4")) {
                    holder1.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                    holder1.binding.tvCategory.setVisibility(View.VISIBLE);
                    // A non-empty reward is shown as it is. Otherwise the points text is
                    // formatted: point "50" gives "50 Splitt point", and a null point gives "
                    // Splitt point".
                    if (data.getReward() != null && !data.getReward().equalsIgnoreCase("")) {
                        holder1.binding.tvRewardOrPoints.setText(String.valueOf(data.getReward()));
                    } else {
                        holder1.binding.tvRewardOrPoints.setText(String.format("%s Splitt point",
                                data.getPoint() != null ? data.getPoint() : ""));
                    }
                    backgrondColor = R.color.colorDarkRed;
                    textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
                } else {
                    holder1.binding.tvRewardOrPoints.setVisibility(View.GONE);

                    holder1.binding.tvCategory.setVisibility(View.VISIBLE);
                    backgrondColor = R.color.dark_blue;
                    textColor = ContextCompat.getColor(context, R.color.dark_blue);
                }
            } else {
                holder1.binding.tvRewardOrPoints.setVisibility(View.GONE);
                holder1.binding.tvCategory.setVisibility(View.VISIBLE);
                backgrondColor = R.color.dark_blue;
                textColor = ContextCompat.getColor(context, R.color.dark_blue);
            }

            holder1.binding.tvCategory.setText(String.valueOf(
                    data.getCategoryName() != null ? data.getCategoryName() : ""));
            // String.valueOf turns a null description into the text "null" instead of throwing.
            holder1.binding.tvTitle.setText(String.valueOf(data.getSplittDescription()));

            holder1.binding.tvAnswersCount.setText(String.valueOf(data.getAnswerCount()));
            holder1.binding.tvLikeCount.setText(String.valueOf(data.getLikeCount()));
            holder1.binding.tvViewsCount.setText(String.valueOf(data.getViewCount()));
            holder1.binding.tvCommentCount.setText(String.valueOf(data.getCommentCount()));


            // The checkbox mirrors the stored like flag. The ivLike click handler later reads the
            // toggled state to decide between adding and removing a like.
            holder1.binding.ivLike.setChecked(data.isLike());

            // Each activity icon switches to its active drawable when the item's flag for that
            // action is set.
            holder1.binding.ivView.setImageResource(
                    data.isView() ? R.drawable.view_active : R.drawable.view_icon);
            holder1.binding.ivAnswer.setImageResource(
                    data.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            holder1.binding.ivComment.setImageResource(
                    data.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);


            // Creation time is worded against currentMilli, which was fixed when the adapter was
            // built, not at bind time. A null or empty timestamp clears the label, so a recycled
            // row keeps no old text.
            if (data.getSplittCreatedAt() != null && data.getSplittCreatedAt().length() > 0) {
                holder1.binding.tvTimeCreated.
                        setText(TimeStampFormatter.getCommentTime(
                                data.getSplittCreatedAt(), currentMilli));
            } else {
                holder1.binding.tvTimeCreated.setText("");
            }

            // A recycled holder may still run a countdown for its previous item. Cancelling it
            // first stops two timers from writing into the same tvTimeLeft.
            if (holder1.timer != null) {
                holder1.timer.cancel();
            }

            long secondsToFinish;

            // A null or non-numeric time left is caught and treated as 0 seconds. That value then
            // takes the countdown branch with a zero duration.
            try {
                secondsToFinish = Long.parseLong(data.getTimeLeft());
            } catch (Exception e) {
                secondsToFinish = 0;
                e.printStackTrace();

            }
            // time left is in seconds: less than a day counts down live, otherwise a date is shown
            if (secondsToFinish < 24 * 60 * 60) {
                // CounterClass takes milliseconds and ticks every 1000 ms, so 3600 seconds left
                // starts it at 3,600,000 ms. It also receives the label, the activity and the
                // item. The completion listener is empty, so nothing else changes when it reaches
                // zero.
                holder1.timer = new CounterClass((secondsToFinish) * 1000, 1000,
                        holder1.binding.tvTimeLeft, (Activity) context, list.get(position), new CounterCompletionListener() {
                    @Override
                    public void onCounterComplete() {
                    }
                });

                holder1.timer.start();
            } else {
                // The long case passes secondsToFinish * 1000, the remaining duration in
                // milliseconds, to getWeekDayTime. For example, 172,800 seconds becomes
                // 172,800,000.
                holder1.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(secondsToFinish * 1000));
            }

        } else if (holder instanceof SplitItemAdapter.SimpleSplitItemViewHolder) {
            final SplittItem data = list.get(position);
            SplitItemAdapter.SimpleSplitItemViewHolder holder1 = (SimpleSplitItemViewHolder) holder;
            // The answer type has to match exactly, ignoring case, including the two spaces before
            // the parenthesis. The pages are the description followed by each non-empty option
            // with its letter. For example, A "Red", B "Blue" and empty C and D give three pages:
            // the description, "A : Red" and "B : Blue".
            if (data.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                List<String> baseList = new ArrayList<String>();
                baseList.add(String.valueOf(data.getSplittDescription()));
                if (data.getAnswerA() != null && !data.getAnswerA().isEmpty()) {
                    baseList.add("A : " + data.getAnswerA());
                }
                if (data.getAnswerB() != null && !data.getAnswerB().isEmpty()) {
                    baseList.add("B : " + data.getAnswerB());
                }
                if (data.getAnswerC() != null && !data.getAnswerC().isEmpty()) {
                    baseList.add("C : " + data.getAnswerC());
                }

                if (data.getAnswerD() != null && !data.getAnswerD().isEmpty()) {
                    baseList.add("D : " + data.getAnswerD());
                }
                // list.set returns the element it replaces, which is data itself. So this stores
                // the page list on the item in place and leaves the list unchanged.
                list.set(position, data).setArlAnswers(baseList);

            }

            // Yes/No items always get three pages: the description, "Yes" and "No". Page 1
            // therefore maps to "Yes" later and page 2 to "No".
            if (data.getAnswerType().equalsIgnoreCase("Yes/No")) {
                List<String> baseList = new ArrayList<String>();
                baseList.add(String.valueOf(data.getSplittDescription()));
                baseList.add("Yes");
                baseList.add("No");
                list.set(position, data).setArlAnswers(baseList);
            }

            if (data.getAnswerType().equalsIgnoreCase("")) {
                List<String> baseList = new ArrayList<String>();
                baseList.add(String.valueOf(data.getSplittDescription()));

                if (data.getSplittMediaOne() != null && !data.getSplittMediaOne().isEmpty()) {
                    baseList.add(data.getSplittMediaOne());
                }
                if (data.getSplittMediaTwo() != null && !data.getSplittMediaTwo().isEmpty()) {
                    baseList.add(data.getSplittMediaTwo());
                }
                if (data.getSplittMediaThree() != null && !data.getSplittMediaThree().isEmpty()) {
                    baseList.add(data.getSplittMediaThree());
                }
                if (data.getSplittMediaFour() != null && !data.getSplittMediaFour().isEmpty()) {
                    baseList.add(data.getSplittMediaFour());
                }
                list.set(position, data).setArlAnswers(baseList);
            }

            if (isMyAnswer) {
                holder1.binding.commentGroup.setVisibility(View.VISIBLE);
            } else {
                holder1.binding.commentGroup.setVisibility(View.GONE);
            }

            if (data.isAnonymous()) {
                holder1.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(holder1.binding.ivProfilePic);
                holder1.binding.ivProfilePic.setImageResource(R.drawable.circleerrornew);
            } else {
                String userName = data.getFullname();
                userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
                holder1.binding.tvUserName.setText(userName);
                // The image is loaded only when there is a URL. Otherwise the default picture is
                // shown, not the one a recycled row showed before.
                if (data.getUserimage() != null && !data.getUserimage().isEmpty()) {


                    Picasso.with(context)
                            .load(data.getUserimage())
                            .transform(new CircleTranform())
                            .error(R.drawable.circleerrornew)
                            .placeholder(R.drawable.circleerrornew)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(holder1.binding.ivProfilePic);
                } else {
                    Picasso.with(context).cancelRequest(holder1.binding.ivProfilePic);
                    holder1.binding.ivProfilePic.setImageResource(R.drawable.circleerrornew);
                }

            }

            // Same role rule as video rows. Here the title background is also painted, red for
            // roles "3" and "4" and dark blue otherwise, and the category text is set inside each
            // branch.
            if (data.getRole_type() != null) {
                if (data.getRole_type().equalsIgnoreCase("3") || data.getRole_type().equalsIgnoreCase("4")) {
                    holder1.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                    holder1.binding.tvCategory.setVisibility(View.VISIBLE);
                    if (data.getReward() != null && !data.getReward().equalsIgnoreCase("")) {
                        holder1.binding.tvRewardOrPoints.setText(String.valueOf(data.getReward()));
                    } else {
                        holder1.binding.tvRewardOrPoints.setText(String.format("%s Splitt point",
                                data.getPoint() != null ? data.getPoint() : ""));
                    }
                    holder1.binding.tvCategory.setText(String.valueOf(
                            data.getCategoryName() != null ? data.getCategoryName() : ""));
                    holder1.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.colorDarkRed));
                    backgrondColor = R.color.colorDarkRed;
                    textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
                } else {
                    holder1.binding.tvRewardOrPoints.setVisibility(View.GONE);
                    holder1.binding.tvCategory.setVisibility(View.VISIBLE);
                    holder1.binding.tvTitle.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.dark_blue));
                    backgrondColor = R.color.dark_blue;
                    holder1.binding.tvCategory.setText(String.valueOf(
                            data.getCategoryName() != null ? data.getCategoryName() : ""));
                    textColor = ContextCompat.getColor(context, R.color.dark_blue);
                }
            } else {
                holder1.binding.tvRewardOrPoints.setVisibility(View.GONE);
                holder1.binding.tvCategory.setVisibility(View.VISIBLE);
                holder1.binding.tvCategory.setText(String.valueOf(
                        data.getCategoryName() != null ? data.getCategoryName() : ""));
                holder1.binding.tvTitle.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.dark_blue));
                backgrondColor = R.color.dark_blue;

                textColor = ContextCompat.getColor(context, R.color.dark_blue);
            }

            holder1.binding.tvTitle.setText(String.valueOf(data.getSplittDescription()));
            holder1.binding.tvAnswersCount.setText(String.valueOf(data.getAnswerCount()));
            holder1.binding.tvLikeCount.setText(String.valueOf(data.getLikeCount()));
            holder1.binding.tvViewsCount.setText(String.valueOf(data.getViewCount()));
            holder1.binding.tvCommentCount.setText(String.valueOf(data.getCommentCount()));

            holder1.binding.ivLike.setChecked(data.isLike());

            holder1.binding.ivView.setImageResource(
                    data.isView() ? R.drawable.view_active : R.drawable.view_icon);
            holder1.binding.ivAnswer.setImageResource(
                    data.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            holder1.binding.ivComment.setImageResource(
                    data.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);

            // Only "1", in any case, checks the switch. Any other non-null status unchecks it, and
            // a null status leaves the switch as it was.
            if (data.getCommentStatus() != null)
                holder1.binding.commentSwitch.
                        setChecked(data.getCommentStatus().equalsIgnoreCase("1"));

            holder1.binding.ivLike.setChecked(data.isLike());


            if (data.getSplittCreatedAt() != null && data.getSplittCreatedAt().length() > 0) {
                holder1.binding.tvTimeCreated.
                        setText(TimeStampFormatter.getCommentTime(
                                data.getSplittCreatedAt(), currentMilli));
            } else {
                holder1.binding.tvTimeCreated.setText("");
            }

            if (holder1.timer != null) {
                holder1.timer.cancel();
            }

            long secondsToFinish;

            try {
                secondsToFinish = Long.parseLong(data.getTimeLeft());
            } catch (Exception e) {
                secondsToFinish = 0;
                e.printStackTrace();

            }
            if (secondsToFinish < 24 * 60 * 60) {
                holder1.timer = new CounterClass((secondsToFinish) * 1000, 1000,
                        holder1.binding.tvTimeLeft, (Activity) context, list.get(position), new CounterCompletionListener() {
                    @Override
                    public void onCounterComplete() {
                    }
                });

                holder1.timer.start();
            } else {
                holder1.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(secondsToFinish * 1000));
            }

            // The pager is built last because its page adapter reads this item's page list and the
            // palette fields written above.
            setUpViewpager(holder1, position);
        } else {

            // Every holder that is neither of the other two kinds is cast to the pro holder here.
            final SplittItem data = list.get(position);
            SplitItemAdapter.ProSplitItemViewHolder proSplitItemViewHolder = (ProSplitItemViewHolder) holder;
            List<String> listafterType = new ArrayList<>();
            // A survey starts at its first question. With is_yes_no "0" it reads survey_zero,
            // giving the question plus five agreement labels (six pages). Any other value reads
            // survey_one, giving question, yes and no (three pages). The chosen survey list must
            // be non-empty.
            if (data.getType() != null && data.getType().equals("survey")) {

                if (data.getIs_yes_no().equals("0")) {
                    listafterType.add(data.getSurvey_zero().get(0).getSurvey_question());
                    listafterType.add(data.getSurvey_zero().get(0).getStrongly_disagree());
                    listafterType.add(data.getSurvey_zero().get(0).getDisagree());
                    listafterType.add(data.getSurvey_zero().get(0).getNuetral());
                    listafterType.add(data.getSurvey_zero().get(0).getAgree());
                    listafterType.add(data.getSurvey_zero().get(0).getStrongly_agree());
                    list.set(position, data).setArlAnswers(listafterType);
                } else {
                    listafterType.add(data.getSurvey_one().get(0).getSurvey_question());
                    listafterType.add(data.getSurvey_one().get(0).getYes());
                    listafterType.add(data.getSurvey_one().get(0).getNo());
                    list.set(position, data).setArlAnswers(listafterType);
                }

            } else {

                // Non-survey pro items open with a Yes/No choice on the question title. A double
                // tap on page 1 or 2 later replaces these pages with that branch's questions.
                listafterType.add(String.valueOf(data.getQuestionTitle()));
                listafterType.add("Yes");
                listafterType.add("No");
                list.set(position, data).setArlAnswers(listafterType);
            }

            // The binding is checked non-null once here; the later uses in this branch rely on
            // that check.
            if (isMyAnswer) {
                Objects.requireNonNull(proSplitItemViewHolder.binding).commentGroup.setVisibility(View.VISIBLE);
            } else {
                Objects.requireNonNull(proSplitItemViewHolder.binding).commentGroup.setVisibility(View.GONE);
            }

            if (data.isAnonymous()) {
                proSplitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                Picasso.with(context).cancelRequest(proSplitItemViewHolder.binding.ivProfilePic);
                // Pro rows use profile_img as the anonymous picture instead of circleerrornew.
                proSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {
                proSplitItemViewHolder.binding.tvUserName.setText(data.getFullname());
                // The role is dereferenced without a null check here and again below, so pro items
                // must carry a role type. Roles "3" and "4" fall back to company_profile. Other
                // roles fall back to profile_img, after any pending request is cancelled.
                if (data.getRole_type().equalsIgnoreCase("3")
                        || data.getRole_type().equalsIgnoreCase("4")) {
                    proSplitItemViewHolder.binding.tvUserName.setText(data.getFullname());
                    Picasso.with(context)
                            .load(data.getUserimage())
                            .transform(new CircleTranform())
                            .error(R.drawable.company_profile)
                            .placeholder(R.drawable.company_profile)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(proSplitItemViewHolder.binding.ivProfilePic);
                } else {
                    Picasso.with(context).cancelRequest(proSplitItemViewHolder.binding.ivProfilePic);
                    Picasso.with(context)
                            .load(data.getUserimage())
                            .transform(new CircleTranform())
                            .error(R.drawable.profile_img)
                            .placeholder(R.drawable.profile_img)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(proSplitItemViewHolder.binding.ivProfilePic);

                }

            }

            // Same palette rule as the other rows. It paints the title background and records the
            // palette for the survey or pro pager built below.
            if (data.getRole_type().equalsIgnoreCase("3") || data.getRole_type().equalsIgnoreCase("4")) {
                proSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                proSplitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);
                if (data.getReward() != null && !data.getReward().equalsIgnoreCase("")) {
                    proSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(data.getReward()));
                } else {
                    proSplitItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point",
                            data.getPoint() != null ? data.getPoint() : ""));
                }
                proSplitItemViewHolder.binding.tvCategory.setText(String.valueOf(
                        data.getCategoryName() != null ? data.getCategoryName() : ""));
                proSplitItemViewHolder.binding.tvTitle.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorDarkRed));
                backgrondColor = R.color.colorDarkRed;
                textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
            } else {
                proSplitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.GONE);
                proSplitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);
                proSplitItemViewHolder.binding.tvCategory.setText(String.valueOf(
                        data.getCategoryName() != null ? data.getCategoryName() : ""));
                proSplitItemViewHolder.binding.tvTitle.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.dark_blue));
                backgrondColor = R.color.dark_blue;
                textColor = ContextCompat.getColor(context, R.color.dark_blue);
            }


            proSplitItemViewHolder.binding.tvTitle.setText(String.valueOf(data.getSplittDescription()));
            proSplitItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(data.getAnswerCount()));
            proSplitItemViewHolder.binding.tvLikeCount.setText(String.valueOf(data.getLikeCount()));
            proSplitItemViewHolder.binding.tvViewsCount.setText(String.valueOf(data.getViewCount()));
            proSplitItemViewHolder.binding.tvCommentCount.setText(String.valueOf(data.getCommentCount()));

            proSplitItemViewHolder.binding.ivLike.setChecked(data.isLike());

            proSplitItemViewHolder.binding.ivView.setImageResource(
                    data.isView() ? R.drawable.view_active : R.drawable.view_icon);
            proSplitItemViewHolder.binding.ivAnswer.setImageResource(
                    data.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            proSplitItemViewHolder.binding.ivComment.setImageResource(
                    data.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);

            if (data.getCommentStatus() != null)
                proSplitItemViewHolder.binding.commentSwitch.
                        setChecked(data.getCommentStatus().equalsIgnoreCase("1"));

            proSplitItemViewHolder.binding.ivLike.setChecked(data.isLike());


            if (data.getSplittCreatedAt() != null && data.getSplittCreatedAt().length() > 0) {
                proSplitItemViewHolder.binding.tvTimeCreated.
                        setText(TimeStampFormatter.getCommentTime(
                                data.getSplittCreatedAt(), currentMilli));
            } else {
                proSplitItemViewHolder.binding.tvTimeCreated.setText("");
            }

            if (proSplitItemViewHolder.timer != null) {
                proSplitItemViewHolder.timer.cancel();
            }

            long secondsToFinish;

            try {
                secondsToFinish = Long.parseLong(data.getTimeLeft());
            } catch (Exception e) {
                secondsToFinish = 0;
                e.printStackTrace();

            }
            if (secondsToFinish < 24 * 60 * 60) {
                proSplitItemViewHolder.timer = new CounterClass((secondsToFinish) * 1000, 1000,
                        proSplitItemViewHolder.binding.tvTimeLeft, (Activity) context, list.get(position), () -> {
                });

                proSplitItemViewHolder.timer.start();
            } else {
                proSplitItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(secondsToFinish * 1000));
            }
            // Survey items get the pager that steps through questions. All other pro items get the
            // two-stage Yes/No pager.
            if (data.getType() != null && data.getType().equals("survey")) {
                setUpViewpagerForSurveySplitt(proSplitItemViewHolder, position);
            } else {
                setUpViewpagerForProSplitt(proSplitItemViewHolder, position);
            }

        }
    }

    /**
     * Each bind creates a new page adapter for this row and attaches the indicator to it. It then
     * registers the indicator's observer, so the indicator follows later page-list changes. A
     * negative position skips the adapter but still re-registers the listener.
     */
    private void setUpViewpager(@NonNull SimpleSplitItemViewHolder viewHolder, final int position) {
        if (position >= 0) {
            CustomPageAdapter mCustomPagerAdapter = new CustomPageAdapter(context, list, position, 1);
            viewHolder.binding.viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);
            // Register a adapter data observer when you register your Pager Adapter
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());

        }
        // Removing before adding keeps this adapter registered at most once on a recycled pager,
        // so onPageSelected writes the shared mPosition once per page change.
        viewHolder.binding.viewPager.removeOnPageChangeListener(this);
        viewHolder.binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Same steps as setUpViewpager, but with the survey page adapter. That adapter keeps its own
     * question index, and each rebind creates a fresh one, so the index starts over at 0.
     */
    private void setUpViewpagerForSurveySplitt(@NonNull ProSplitItemViewHolder viewHolder, final int position) {
        if (position >= 0) {
            CustomPageAdapterForSurveySplitt mCustomPagerAdapter = new CustomPageAdapterForSurveySplitt(context, list, position);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);

            // Register a adapter data observer when you register your Pager Adapter
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }

        Objects.requireNonNull(viewHolder.binding).viewPager.removeOnPageChangeListener(this);
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    /**
     * Same steps with the pro page adapter. Its stage flag lives in the adapter, so rebinding the
     * row returns it to the Yes/No stage.
     */
    private void setUpViewpagerForProSplitt(@NonNull ProSplitItemViewHolder viewHolder, final int position) {
        if (position >= 0) {
            CustomPageAdapterForProSplitt mCustomPagerAdapter = new CustomPageAdapterForProSplitt(context, list, position);
            Objects.requireNonNull(viewHolder.binding).viewPager.setAdapter(mCustomPagerAdapter);
            viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);

            // Register a adapter data observer when you register your Pager Adapter
            mCustomPagerAdapter.registerDataSetObserver(viewHolder.binding.indicator.getDataSetObserver());
        }

        Objects.requireNonNull(viewHolder.binding).viewPager.removeOnPageChangeListener(this);
        Objects.requireNonNull(viewHolder.binding).viewPager.addOnPageChangeListener(this);
    }

    /**
     * Shows the video frame and hides the pager, cover and title. INVISIBLE, unlike GONE, keeps
     * their space, so the row keeps the size it has with those views present.
     */
    private void showVideoUI(@NonNull SplitItemViewHolder splitItemViewHolder) {
        splitItemViewHolder.binding.flVideo.setVisibility(View.VISIBLE);
        splitItemViewHolder.binding.viewPager.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.ivCoverPic.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.tvTitle.setVisibility(View.INVISIBLE);
    }

    private void showTextUI(@NonNull SimpleSplitItemViewHolder splitItemViewHolder) {
        splitItemViewHolder.binding.flVideo.setVisibility(View.INVISIBLE);
        splitItemViewHolder.binding.ivCoverPic.setVisibility(View.VISIBLE);
        splitItemViewHolder.binding.ivCoverPic.setImageResource(0);
        splitItemViewHolder.binding.ivCoverPic.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightGrey));
        splitItemViewHolder.binding.tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * A null list reports no rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns a fixed log tag that the request logging uses.
     */
    public String getTAG() {
        return "SplitItemAdapter";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Every pager this adapter sets up reports here. So mPosition holds the page last selected in
     * whichever pager moved most recently, which is not necessarily the row tapped next.
     */
    @Override
    public void onPageSelected(int position) {
        this.mPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called after the click handler has already changed the count for the toggled checkbox. Each
     * path that does not succeed undoes that change. A checked box was a new like, so the label
     * and the stored count drop by one and the box unchecks: 5 goes back to 4. An unchecked box
     * was an unlike, so both rise by one. The label must hold a plain integer for parseInt.
     */
    private void apiLikeSplitt(@NonNull TextView tvLikeCount, @NonNull CheckBox ivLike, final int position) {

        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            // The body carries only the user id and the splitt id, with no like state.
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", list.get(position).getSplittId());

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiLikeSplitt(request);
            // Logs the URL and the JSON body at info level before the call is queued.
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<url>>>" + call.request().url().toString());
            LogUtils.infoLog(getTAG(), ">>>apiLikeSplitt<<<request>>>" + new Gson().toJson(request));

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    // A parsed body decides by its response code. A response with no body goes to
                    // the revert branch further down.
                    if (response != null && response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // A 200 code keeps the optimistic count and checkbox as they are.
                        if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            //success
                        } else if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 405) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                            ((BaseActivity) context).clearData();
                            ((Activity) context).finish();
                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else {
                            // undo the like state shown on screen

                            if (ivLike.isChecked()) {
                                // The label and the model are both corrected, so a later rebind
                                // also shows the reverted count.
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));

                                list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);
                                ivLike.setChecked(!ivLike.isChecked());
                            } else {
                                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                                ivLike.setChecked(ivLike.isChecked() ? false : true);

                                list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
                            }
                        }

                    } else {
                        // With no body, the same revert runs. Only the revert of an unlike also
                        // shows the raw HTTP status message in an alert.
                        if (ivLike.isChecked()) {
                            tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));

                            list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);

                            ivLike.setChecked(ivLike.isChecked() ? false : true);
                        } else {
                            String likeCountStringNow = tvLikeCount.getText().toString();
                            int likeCountIntNow = Integer.parseInt(likeCountStringNow);
                            int inc = likeCountIntNow + 1;
                            String likeCountStringNext = String.valueOf(inc);
                            tvLikeCount.setText(likeCountStringNext);
                            list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
                            ivLike.setChecked(ivLike.isChecked() ? false : true);
                            DialogUtils.showAlertDialog(context, response.raw().message());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServiceResponse> call, @NonNull Throwable t) {
                    // On network failure and when offline, the label, the list item's count and
                    // the checkbox are reverted.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                    if (ivLike.isChecked()) {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                        list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);
                    } else {
                        tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                        list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
                    }
                    ivLike.setChecked(!ivLike.isChecked());
                }
            });
        } else {
            if (ivLike.isChecked()) {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) - 1));
                list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);
            } else {
                tvLikeCount.setText(String.valueOf(Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
            }
            ivLike.setChecked(!ivLike.isChecked());
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));

        }
    }

    /**
     * The switch is expected to already show the requested status. It is flipped back on any
     * outcome except a 200 response code, and also when offline, where the alert is shown too.
     */
    public void apiCommentToggle(boolean status, CheckBox commentSwitch, String splittId) {

        if (Connectivity.isConnected(context)) {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            // comment_status is sent as a JSON boolean, while binding reads the item's
            // commentStatus as the string "1".
            request.addProperty("comment_status", status);

            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiCommentToggle(request);
            LogUtils.infoLog(getTAG(), ">>>apiReportSplitt<<<url>>>" + call.request().url().toString());

            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (response.isSuccessful()) {
                        ServiceResponse categoryResponse = response.body();
                        if (categoryResponse != null && categoryResponse.getResponseCode() != null) {
                            if (categoryResponse.getResponseCode() == 200) {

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
     * Api to upload data.
     */
    private void apiSendData(String splittOption) {
        // Sends an answer for the adapter-level splittId, which the caller must set just before;
        // the dialogs and setUpDoubleTap both do so. The same value fills both answer and
        // splitt_option, for example "B" for the second choice or "Yes".
        if (Connectivity.isConnected(context)) {
            // The progress dialog exists only on the connected path. Both callbacks dismiss it
            // before showing anything else.
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittOption);
            request.addProperty("splitt_option", splittOption);


            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        // A 200 code shows the great-choice alert, whose button callback does
                        // nothing. The row is not rebound, so its counts stay as they were.
                        if (serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), new OnAlertDialogListener() {
                                @Override
                                public void onPositiveButtonClicked(Dialog dialog) {


                                }
                            });


                        } else if ((serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 402)
                                || (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 426)) {
                            ((BaseActivity) context).doInAppPurchaseTask();
                        } else if (serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {

                            CommonUtils.showToast(context, serviceResponse.getMessage());
                        }
                    } else if (response.errorBody() != null) {
                        APIErrorModel apiErrorResponse = null;
                        try {
                            apiErrorResponse = new Gson().fromJson(response.errorBody().string(), APIErrorModel.class);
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
                    // On a network failure the dialog closes and a generic server-error alert is
                    // shown.
                    LogUtils.infoLog(getTAG(), ">>>onFailure<<<" + t.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));
                }


            });
        }

        else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Picks the answer for the selected page and sets up the double-tap gesture that sends it.
     *
     * @param parentPosition position of the splitt in the list
     */
    private void setUpDoubleTap(final int parentPosition) {
        SplittItem splittItem = list.get(parentPosition);
        // splittId is set for this row on every call, overwriting whatever a dialog or another row
        // left, so the next apiSendData targets this row.
        splittId = list.get(parentPosition).getSplittId();

        // Pages 1 to 4 map to letters, so mPosition 3 gives "C". Page 0, the description, and any
        // page past 4 give an empty answer.
        if (splittItem.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
            // The answer is fixed here from mPosition at the time of this call. A double tap calls
            // this again for its own row, so the value sent follows the page at tap time.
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
        }

        else if (splittItem.getAnswerType().equalsIgnoreCase("Yes/No")) {
            // Page 1 is "Yes" and page 2 is "No", matching the order binding uses for the pages.
            // Page 0 gives an empty answer.
            switch (mPosition) {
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
        }
       else{
            // Image splitts, and any other type, use letters. The first media URL is on page 1, so
            // page 2 answers "B" for the second image.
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
        }





        // A new detector replaces gd on every call, including the call made from inside a double
        // tap. Pages that already copied an older detector keep using it.
        gd = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown makes the detector report the down event as
                    // handled. The view then keeps receiving the gesture, so a double tap can be
                    // detected.
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(final MotionEvent e) {
                        // The page's touch listener has just set mPosition to its pager's current
                        // item. On page 0 nothing is sent. Any other page recomputes splittAnswer
                        // for this row and sends it, so page 2 of a Yes/No item sends "No".
                        if (mPosition != 0) {
                            setUpDoubleTap(parentPosition);
                            apiSendData(splittAnswer);
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }

                    @Override
                    public boolean onDoubleTapEvent(final MotionEvent e) {

                        return true;
                    }
                });

    }

    /**
     * Reports only the row's splittId, with no option, when a pro pager's first-stage double tap
     * lands on Yes or No. Both 200 and other codes show the body's message as a toast. A network
     * failure only logs and closes the progress dialog, with no alert.
     */
    private void apiSendYesNoForProSplitt() {
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);

            // A separate endpoint from the answer calls; the body holds only user_id and
            // splitt_id.
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiUpdateYesNoProSlitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            CommonUtils.showToast(context, serviceResponse.getMessage());


                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // Error bodies follow the same parse-and-alert rule as apiSendData,
                        // including the return to login on 405.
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
        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }
    }

    /**
     * Api to upload data.
     */
    private void apiSendDataForProSPlitt(String splittOption, String splittAnswer) {
        // Sends the first-stage option and the second-stage letter for the adapter-level splittId.
        // For example, tapping No and then the third branch option sends option "No" with answer
        // "C". Unlike apiSendData, no code here starts the purchase flow.
        if (Connectivity.isConnected(context)) {
            Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject request = new JsonObject();
            request.addProperty("user_id", prefManager.getKeyCustomerId());
            request.addProperty("splitt_id", splittId);
            request.addProperty("answer", splittAnswer);
            request.addProperty("splitt_option", splittOption);


            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerProSplitt(request);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {

                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), new OnAlertDialogListener() {
                                @Override
                                public void onPositiveButtonClicked(Dialog dialog) {

                                }
                            });


                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {

                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }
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
     * The type Custom page adapter for survey splitt.
     */
    public class CustomPageAdapterForSurveySplitt extends PagerAdapter {
        SimpleExoPlayerViewHelper helper;
        Uri mediaUri;
        private Context context;
        private LayoutInflater layoutInflater;
        private List<SplittItem> dataObjectList;
        private int positionParent;
        /**
         * Starts at 0, so the first page built for any row other than row 0 resets the shared
         * mPosition. Later pages built for the same row leave it alone.
         */
        private int prevPosition;
        private boolean isDoubleTapped;
        /**
         * Index of the next survey question in this pager. It rises by one with each answer and
         * lives only in this adapter, so rebinding the row, which creates a new adapter, starts
         * again at question 0.
         */
        private int surveyPosition = 0;
        /**
         * The choice made in the anonymity prompt, sent as pro_is_anonymous with the later
         * answers. It stays "0" unless the prompt's positive button was pressed.
         */
        private String isAnonymous = "0";
        private String splittOption;

        /**
         * Instantiates a new Custom page adapter for survey splitt.
         *
         * @param context        the context
         * @param dataObjectList the data object list
         * @param position       the position
         */
        CustomPageAdapterForSurveySplitt(Context context, List<SplittItem> dataObjectList, int position) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.dataObjectList = dataObjectList;
            this.positionParent = position;
        }

        /**
         * The page count is the size of the item's page list, so binding must set that list before
         * this adapter is attached. A five-point question gives 6 pages, and a yes/no question
         * gives 3.
         */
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

            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);

            ImageView displayImage = view.findViewById(R.id.ivAnswer);
            final ImageView ivVideoBackground = view.findViewById(R.id.ivVideoBackground);
            TextView tvAnswers = view.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = (FrameLayout) view.findViewById(R.id.flVideo);
            CardView cvRowHide = view.findViewById(R.id.cvRowHide);

            if (position == 0) {
                tvAnswers.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                tvAnswers.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                tvAnswers.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                tvAnswers.setTextColor(textColor);
            }

            // Reset the selected answer when this pager is reused for another row
            if (prevPosition != positionParent) {
                mPosition = 0;
            }

            // Recorded after the check, so only a change of row triggers the reset.
            prevPosition = positionParent;

            // The "mp4" test comes first, so an http URL to an mp4 file is shown as video, not
            // loaded as an image. For video pages only mediaUri is recorded, and the page shows
            // the frame and its background image.
            if (dataObjectList != null && dataObjectList.get(positionParent) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 &&
                    dataObjectList.get(positionParent).getArlAnswers().get(position).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                tvAnswers.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));

            } else {

                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null &&
                        dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0 && (dataObjectList.get(positionParent).getArlAnswers().get(position).contains("http://") || dataObjectList.get(positionParent).getArlAnswers().get(position).contains("https://"))) {
                    displayImage.setVisibility(View.VISIBLE);
                    tvAnswers.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    // Loaded with no placeholder, so the image view stays empty until the image
                    // arrives.
                    Picasso.with(context).load(dataObjectList.get(positionParent).getArlAnswers().get(position)).into(displayImage);
                } else {
                    displayImage.setVisibility(View.INVISIBLE);
                    flVideo.setVisibility(View.INVISIBLE);
                    ivVideoBackground.setVisibility(View.INVISIBLE);
                    tvAnswers.setVisibility(View.VISIBLE);
                    // An empty or null string leaves tvAnswer with the layout's default text.
                    if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0) {
                        tvAnswers.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                    }
                }
            }

            // Every page gets its own detector. The listener returns true for every event, so the
            // card consumes its touches and the detector sees whole gestures.
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {


                        // splittId is set from this pager's row before any send, so
                        // apiSendDataForSurveySPlitt posts for this row even if a dialog for
                        // another row set the field earlier.
                        final SplittItem splitItem = list.get(positionParent);
                        splittId = list.get(positionParent).getSplittId();
                        final List<String> arlSurvey = new ArrayList<>();
                        // The page shown in this row's own pager at tap time is the answer. The
                        // question page (0) is none, and nothing is sent once all are answered.
                        final int page = ((ViewPager) container).getCurrentItem();
                        // For example, with three questions, a fourth double tap finds
                        // surveyPosition at 3, equal to the count, and returns.
                        if (page == 0 || surveyPosition >= surveyCount(splitItem)) {
                            return true;
                        }
                        // The prompt appears only for the first question of a survey whose
                        // is_anonymous_pro is "1". Answers to later questions reuse the
                        // isAnonymous value the prompt stored, and surveys without that flag send
                        // "0".
                        if (splitItem.getIs_anonymous_pro().equals("1") && surveyPosition == 0) {
                            // On this path the page and question are taken now and surveyPosition
                            // advances at once; the answer is sent only when a dialog button is
                            // pressed.
                            final int answerPage = page;
                            final int questionIndex = surveyPosition;
                            surveyPosition++;
                            DialogUtils.showAlertDialogForAnony(context, context.getString(R.string.answer_this_splitt_as_anony_user), new OnAnonymousDialogListener() {

                                @Override
                                public void onPositiveButtonClicked() {
                                    // Stores "1" for the later questions and also sends "1" with
                                    // this answer.
                                    isAnonymous = "1";
                                    if (splitItem.getIs_yes_no().equals("0")) {
                                        // question_type comes from the question index captured at
                                        // tap time. The answer is the page index as text, so page
                                        // 4 on a five-point question sends "4".
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_zero().get(questionIndex).getQuestion_type()), String.valueOf(answerPage), "1");
                                    } else {
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_one().get(questionIndex).getQuestion_type()), String.valueOf(answerPage), "1");
                                    }
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    isAnonymous = "0";
                                    if (splitItem.getIs_yes_no().equals("0")) {
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_zero().get(questionIndex).getQuestion_type()), String.valueOf(answerPage), "0");
                                    } else {
                                        apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_one().get(questionIndex).getQuestion_type()), String.valueOf(answerPage), "0");
                                    }
                                }
                            });

                        } else {
                            // Sends first and advances afterwards, so the request uses the current
                            // question. The first answer uses question 0 and leaves surveyPosition
                            // at 1.
                            if (splitItem.getIs_yes_no().equals("0")) {
                                apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_zero().get(surveyPosition).getQuestion_type()), String.valueOf(page), isAnonymous);
                                surveyPosition++;
                            } else {
                                apiSendDataForSurveySPlitt("survey", String.valueOf(splitItem.getSurvey_one().get(surveyPosition).getQuestion_type()), String.valueOf(page), isAnonymous);
                                surveyPosition++;
                            }
                        }

                        // Loads the next question only while surveyPosition is below the size of
                        // the survey list in use. After the last question, the pager keeps its
                        // current pages.
                        if (surveyPosition < surveyCount(splitItem)) {
                            // Swapping the page list and calling notifyDataSetChanged makes
                            // getItemPosition look up each old page in the new list. Pages that
                            // are not found are reported as POSITION_NONE and rebuilt.
                            // setCurrentItem(0) then shows the new question.
                            if (splitItem.getIs_yes_no().equals("0")) {
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getSurvey_question());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getStrongly_disagree());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getDisagree());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getNuetral());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getAgree());
                                arlSurvey.add(splitItem.getSurvey_zero().get(surveyPosition).getStrongly_agree());
                                list.set(positionParent, splitItem).setArlAnswers(arlSurvey);
                                notifyDataSetChanged();
                                ((ViewPager) container).setCurrentItem(0);
                            } else {
                                arlSurvey.add(splitItem.getSurvey_one().get(surveyPosition).getSurvey_question());
                                arlSurvey.add(splitItem.getSurvey_one().get(surveyPosition).getYes());
                                arlSurvey.add(splitItem.getSurvey_one().get(surveyPosition).getNo());
                                list.set(positionParent, splitItem).setArlAnswers(arlSurvey);
                                notifyDataSetChanged();
                                ((ViewPager) container).setCurrentItem(0);
                            }

                        }
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    // Returning true claims the whole touch stream for this card, whatever the
                    // detector did with the event.
                    return true;
                }
            });

            // The page is added to the container before it is returned, because isViewFromObject
            // matches the returned object against the container's child views.
            container.addView(view);


            return view;
        }

        /**
         * Number of questions in the survey list that is_yes_no selects: "0" uses survey_zero, and
         * any other value uses survey_one.
         */
        private int surveyCount(SplittItem item) {
            return item.getIs_yes_no().equals("0") ? item.getSurvey_zero().size() : item.getSurvey_one().size();
        }

        /**
         * Looks up the page object's toString text in the current page list. A miss (-1) becomes
         * POSITION_NONE, which tells ViewPager to destroy that page and build it again after
         * notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = dataObjectList.get(positionParent).getArlAnswers().indexOf(object.toString());

            if (index == -1) {
                index = POSITION_NONE;
            }

            return index;
        }

        /**
         * Removes the page view; nothing else is kept per page.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);

        }
    }

    /**
     * Posts one survey answer for the adapter-level splittId. Every caller passes "survey" as
     * question, which goes into survey_type, and proSplittType is always "survey". answerValue is
     * the chosen page index, such as "2" for the second option, and isAnonymous is "1" or "0".
     */
    private void apiSendDataForSurveySPlitt(String question, String questionType, String answerValue, String isAnonymous) {
        if (Connectivity.isConnected(context)) {
            final Dialog progressDialog = DialogUtils.getProgressDialog(context);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", prefManager.getKeyCustomerId());
            jsonObject.addProperty("splitt_id", splittId);
            jsonObject.addProperty("survey_type_answer", answerValue);
            jsonObject.addProperty("proSplittType", "survey");
            jsonObject.addProperty("survey_type", question);
            jsonObject.addProperty("question_type", questionType);
            jsonObject.addProperty("pro_is_anonymous", isAnonymous);
            // Uses the same endpoint as apiSendDataForProSPlitt; only the fields in the body
            // differ.
            Call<ServiceResponse> call = ApiExecutor.getApiClient(context, false).apiAnswerProSplitt(jsonObject);
            call.enqueue(new Callback<ServiceResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServiceResponse> call, @NonNull Response<ServiceResponse> response) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    if (response.body() != null) {


                        final ServiceResponse serviceResponse = response.body();
                        if (serviceResponse != null && serviceResponse.getResponseCode() != null && serviceResponse.getResponseCode() == 200) {
                            DialogUtils.showAlertDialogCallback(context, context.getString(R.string.great_choice), dialog -> {
                            });

                        } else {
                            if (serviceResponse != null && serviceResponse.getMessage() != null && !serviceResponse.getMessage().isEmpty()) {
                                CommonUtils.showToast(context, serviceResponse.getMessage());
                            }


                        }

                    } else if (response.errorBody() != null) {
                        APIErrorModel apiError = null;
                        try {
                            apiError = new Gson().fromJson(Objects.requireNonNull(response.errorBody()).string(), APIErrorModel.class);
                        } catch (JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                        if (apiError != null && apiError.getMessage() != null) {
                            DialogUtils.showAlertDialog(context, apiError.getMessage());
                            if (apiError.getResponse_code() == 405) {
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
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    DialogUtils.showAlertDialog(context, context.getString(R.string.server_error));

                }

            });

        } else {
            DialogUtils.showAlertDialog(context, context.getString(R.string.pls_check_your_internet_connection));
        }

    }

    /**
     * Pager for non-survey pro rows, with two stages. The first stage shows the question title
     * with Yes and No pages. After a double tap on Yes or No, the second stage shows that branch's
     * question and four options. isDoubleTapped records the stage for each adapter, and binding
     * makes a new adapter, so a rebind returns to the first stage.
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
        /**
         * Yes or No as picked in the first stage. Every second-stage answer sends it as
         * splitt_option.
         */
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
            // Three pages in the first stage, and five once a branch is chosen.
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return (view == object);
        }

        /**
         * Builds pages with the same color and content rules as the survey pager: page 0 uses the
         * row's background color, and each string is shown as video, image or text.
         */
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

            if (position == 0) {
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

            if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && (dataObjectList.get(positionParent).getArlAnswers().get(position)).length() > 0 && (dataObjectList.get(positionParent).getArlAnswers().get(position)).contains("mp4")) {
                displayImage.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.VISIBLE);
                ivVideoBackground.setVisibility(View.VISIBLE);
                mediaUri = Uri.parse(dataObjectList.get(positionParent).getArlAnswers().get(position));
            } else if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && (dataObjectList.get(positionParent).getArlAnswers().get(position)).length() > 0 && ((dataObjectList.get(positionParent).getArlAnswers().get(position)).contains("http://") || (dataObjectList.get(positionParent).getArlAnswers().get(position)).contains("https://"))) {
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
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && (dataObjectList.get(positionParent).getArlAnswers().get(position)).length() > 0) {
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
                }
            }

            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    // event when double tap occurs
                    public boolean onDoubleTap(MotionEvent e) {
                        final SplittItem splittItem = list.get(positionParent);

                        splittId = list.get(positionParent).getSplittId();
                        // The page shown in this row's own pager at tap time picks the answer.
                        final int page = ((ViewPager) container).getCurrentItem();
                        // Second stage: the page picks a letter, so page 2 sends "B" with the
                        // stored splittOption. Page 0 and any page past 4 give an empty letter.
                        if (isDoubleTapped) {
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
                            apiSendDataForProSPlitt(splittOption, splittAnswer);

                        } else {
                            // A first double tap on a page other than Yes or No does nothing; on
                            // those two pages the flag moves this pager to the second stage.
                            if (page != 1 && page != 2) {
                                return true;
                            }
                            // The flag is set before the request, so this pager moves to the
                            // second stage even if the Yes/No request fails or the device is
                            // offline.
                            isDoubleTapped = true;

                            // The request is queued and the pages change right away, without
                            // waiting for the response.
                            apiSendYesNoForProSplitt();
                            List<String> answers = new ArrayList<>();
                            // Branch questions load only when the type is "pro" in any case.
                            // Otherwise the flag is set and the pages stay as they were.
                            if (splittItem.getType().equalsIgnoreCase("pro")) {
                                switch (page) {
                                    case 1:
                                        // Yes loads questionOne with getAnswerAy to getAnswerDy,
                                        // and No loads questionTwo with getAnswerAn to
                                        // getAnswerDn. Each gives five pages, so a second-stage
                                        // tap on page 1 to 4 maps to A to D.
                                        splittOption = "Yes";

                                        answers.add(String.valueOf(splittItem.getQuestionOne()));
                                        answers.add(splittItem.getAnswerAy());
                                        answers.add(splittItem.getAnswerBy());
                                        answers.add(splittItem.getAnswerCy());
                                        answers.add(splittItem.getAnswerDy());

                                        (list.set(positionParent, splittItem)).setArlAnswers(answers);
                                        // notifyDataSetChanged drops the old pages through
                                        // getItemPosition, and setCurrentItem(0) moves back to the
                                        // new question page.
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

            // Added before returning, for the same reason as in the survey pager.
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
            container.removeView((View) object);
        }
    }

    /*ProSplitItemViewHolder class where all the views are been initialized and the onClickListener are been bound*/
    // Shows the answer dialogs for a split item (multiple choice, yes/no and photo choices)
    // and submits the chosen answer.
    public class ProSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Fragment fragment;
        SimpleExoPlayerViewHelper helper;
        SimpleExoPlayerView playerView;
        /**
         * Countdown for the bound item. Binding cancels it before starting a new one.
         */
        private CounterClass timer;
        private final RowSplitsBinding binding;

        /**
         * @param v View for initializing the components
         */

        public ProSplitItemViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
            // Listeners are set once, when the holder is created. They read the bound item through
            // getAdapterPosition at click time, so they follow rebinds.
            setListener();
        }

        /*SetListener used for the onClickListener of the row views*/
        private void setListener() {
            // flVideo taps reach the default case in onClick and do nothing.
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
            Bundle bundle;
            // Each case reads the item at the current adapter position, which is the row the
            // holder shows now, not the one it was created for.
            switch (view.getId()) {
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                    break;
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // status being requested. apiCommentToggle flips it back if the request does not
                // succeed.
                case R.id.commentSwitch:
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    break;
                case R.id.ivProfilePic:
                    // Anonymous items ignore profile taps; other items pass the avatar view to
                    // clicklistener.
                    if (!list.get(getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                    break;
                case R.id.tvLikeCount:
                    // Opens LikesFragment with the splitt id as its argument.
                    bundle = new Bundle();
                    fragment = new LikesFragment();
                    bundle.putString("splitt_id", String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                // The checkbox has already toggled, so checked means a new like. The label and the
                // stored count rise by one from the stored count (4 becomes 5), and unchecked
                // lowers both. apiLikeSplitt reverts this if the request fails.
                case R.id.ivLike:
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
                    // Comments open with is_from_comment set to true and the splitt id as
                    // arguments.
                    fragment = new CommentsFragment();
                    new Bundle();
                    bundle = new Bundle();
                    bundle.putBoolean("is_from_comment", true);
                    bundle.putString("splitt_id", list.get(getAdapterPosition()).getSplittId());
                    fragment.setArguments(bundle);
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "Accepted");
                    break;
                // Three independent checks. An empty type opens the image dialog, and a type
                // matching none of them opens nothing.
                case R.id.llAnswer:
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
                    // The details screen depends on the role: "2" opens
                    // ConsumerSplittDetailsFragment, and "3" and "4" open SplittDetailsFragment.
                    // After the switch, the cover view is also reported to clicklistener, for
                    // unknown roles too. getRole_type must be non-null, because a switch on a null
                    // string throws.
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

        /**
         * Uses the shared dialog_answer layout with only the A to D group visible. Each radio
         * button clears the other three and writes its letter into splittAnswer. Submit sends it
         * through apiSendData for the splittId set below. An empty option hides its row, so with
         * only A and B filled, rows C and D disappear.
         */
        private void openDialogMultipleChoice() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);

            RadioButton rbALatest = dialog.findViewById(R.id.rbALatest);
            RadioButton rbBLatest = dialog.findViewById(R.id.rbBLatest);
            RadioButton rbCLatest = dialog.findViewById(R.id.rbCLatest);
            RadioButton rbDLatest = dialog.findViewById(R.id.rbDLatest);
            llAnswerA =  dialog.findViewById(R.id.llAnswerA);
            llAnswerB =  dialog.findViewById(R.id.llAnswerB);
            llAnswerC =  dialog.findViewById(R.id.llAnswerC);
            llAnswerD =  dialog.findViewById(R.id.llAnswerD);
            // splittId is written when the dialog opens, and apiSendData reads it at submit.
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            // 0 seconds left selects the final-decision title, and anything else selects the
            // current-decision title. The value must parse as a long.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage =  dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if(timleft==0)
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            else
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            tvAnswerA =  (TextView) dialog.findViewById(R.id.tvAnswerA);
            tvAnswerB = (TextView) dialog.findViewById(R.id.tvAnswerB);
            tvAnswerC = (TextView) dialog.findViewById(R.id.tvAnswerC);
            tvAnswerD = (TextView) dialog.findViewById(R.id.tvAnswerD);
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.VISIBLE);
            llRadioYes.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getAnswerA() != null &&!list.get(getAdapterPosition()).getAnswerA().isEmpty())
                tvAnswerA.setText(list.get(getAdapterPosition()).getAnswerA());
            else
                llAnswerA.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getAnswerB() != null &&!list.get(getAdapterPosition()).getAnswerB().isEmpty())
                tvAnswerB.setText(list.get(getAdapterPosition()).getAnswerB());
            else
                llAnswerB.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getAnswerC() != null &&!list.get(getAdapterPosition()).getAnswerC().isEmpty())
                tvAnswerC.setText(list.get(getAdapterPosition()).getAnswerC());
            else
                llAnswerC.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getAnswerD() != null &&!list.get(getAdapterPosition()).getAnswerD().isEmpty())
                tvAnswerD.setText(list.get(getAdapterPosition()).getAnswerD());
            else
                llAnswerD.setVisibility(View.GONE);


                // Letter splitts show the decision as text, so the image view stays hidden.
                ivSelectedImage.setVisibility(View.GONE);
                tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());


            rbALatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(true);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
                    splittAnswer="A";
                }
            });

            rbBLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(true);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
                    splittAnswer="B";
                }
            });

            rbCLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(true);
                    rbDLatest.setChecked(false);
                    splittAnswer="C";
                }
            });

            rbDLatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbALatest.setChecked(false);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(true);
                    splittAnswer="D";
                }
            });

            btnCancel.setOnClickListener(view -> dialog.dismiss());

            // Submit is refused with a toast until one of the four buttons is checked.
            // splittAnswer then holds the letter of the last button clicked. The keyboard is
            // hidden before the dialog closes.
            btnSubmit.setOnClickListener(view -> {
                if(!rbALatest.isChecked() && !rbBLatest.isChecked() && !rbCLatest.isChecked()  && !rbDLatest.isChecked())
                {
                    CommonUtils.showToast(context,"Please select one option.");
                }
                else
                {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();

                }
            });


        }

        /**
         * Same flow with the Yes/No group. splittAnswer becomes "Yes" or "No" and is sent
         * unchanged.
         */
        private void openDialogYesNo() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            RadioButton rbYes = dialog.findViewById(R.id.rbYes);
            RadioButton rbNo = dialog.findViewById(R.id.rbNo);
            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);
            tvYes =  dialog.findViewById(R.id.tvYes);
            tvNo = dialog.findViewById(R.id.tvNo);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage =  dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue.setVisibility(View.VISIBLE);
            if(timleft==0)
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            else
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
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

            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());



            btnCancel.setOnClickListener(view -> dialog.dismiss());


            btnSubmit.setOnClickListener(view -> {
                if (!rbYes.isChecked() && !rbNo.isChecked()) {
                    CommonUtils.showToast(context, "Please select one option.");
                } else {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();

                }
            });

        }

        /**
         * Image variant: up to four media images, each with a radio button, and an empty media URL
         * hides its row. The buttons write A to D in order, matching the page-to-letter mapping
         * the pager double tap uses.
         */
        private void openDialogPhoto() {
            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);
            llImage1 = (LinearLayout) dialog.findViewById(R.id.llImage1);
            llImage2 =  (LinearLayout) dialog.findViewById(R.id.llImage2);
            llImage3 =  (LinearLayout) dialog.findViewById(R.id.llImage3);
            llImage4 =  (LinearLayout) dialog.findViewById(R.id.llImage4);
            ivSelectedImage =  dialog.findViewById(R.id.ivSelectedImage);
            splittId = list.get(getAdapterPosition()).getSplittId();
            tvCurrentOrFinalSplittDecisionValue =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle =  dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());
            ivSelectedImage.setVisibility(View.VISIBLE);
            if(timleft==0)
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            else
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            RadioButton rbImage1 =  dialog.findViewById(R.id.rbImage1);
            RadioButton rbImage2 =  dialog.findViewById(R.id.rbImage2);
            RadioButton rbImage3 =  dialog.findViewById(R.id.rbImage3);
            RadioButton rbImage4 =  dialog.findViewById(R.id.rbImage4);
            ivFirstImage = (ImageView) dialog.findViewById(R.id.ivFirstImage);
            ivSecondImage = (ImageView) dialog.findViewById(R.id.ivSecondImage);
            ivThirdImage = (ImageView) dialog.findViewById(R.id.ivThirdImage);
            ivFourthImage = (ImageView) dialog.findViewById(R.id.ivFourthImage);
            llRadioImage.setVisibility(View.VISIBLE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getSplittMediaOne() != null &&!list.get(getAdapterPosition()).getSplittMediaOne().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaOne()).into(ivFirstImage);
            else
                llImage1.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getSplittMediaTwo() != null &&!list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaTwo()).into(ivSecondImage);
            else
                llImage2.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getSplittMediaThree() != null &&!list.get(getAdapterPosition()).getSplittMediaThree().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaThree()).into(ivThirdImage);
            else
                llImage3.setVisibility(View.GONE);
            if(list.get(getAdapterPosition()).getSplittMediaFour() != null &&!list.get(getAdapterPosition()).getSplittMediaFour().isEmpty())
                Picasso.with(context).load(list.get(getAdapterPosition()).getSplittMediaFour()).into(ivFourthImage);
            else
                llImage4.setVisibility(View.GONE);
            rbImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(true);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(false);
                    splittAnswer="A";
                }
            });

            rbImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(false);
                    rbImage2.setChecked(true);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(false);
                    splittAnswer="B";
                }
            });

            rbImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(false);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(true);
                    rbImage4.setChecked(false);
                    splittAnswer="C";
                }
            });

            rbImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbImage1.setChecked(false);
                    rbImage2.setChecked(false);
                    rbImage3.setChecked(false);
                    rbImage4.setChecked(true);
                    splittAnswer="D";
                }
            });
            // Show the image of the current or final decision instead of its letter
            if(list.get(getAdapterPosition()).getFinalSplittDecision() != null)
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


            btnCancel.setOnClickListener(view -> dialog.dismiss());


            btnSubmit.setOnClickListener(view -> {
                if(!rbImage1.isChecked() && !rbImage2.isChecked() && !rbImage3.isChecked()  && !rbImage4.isChecked())
                {
                    CommonUtils.showToast(context,"Please select one option.");
                }
                else
                {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();

                }
            });

        }
    }

    /**
     * Holder for rows that are neither video nor pro. Its clicks follow the pro holder's routes,
     * but onClick wraps them in try/catch, so an exception from any click is printed and swallowed
     * instead of crashing.
     */
    public class SimpleSplitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleExoPlayerView playerView;
        SimpleExoPlayerViewHelper helper;
        private CounterClass timer;
        private final RowSplitsBinding binding;
        private Fragment fragment;

        public SimpleSplitItemViewHolder(View view) {
            super(view);
            this.binding = DataBindingUtil.bind(view);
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
                switch (view.getId()) {
                    case R.id.ivProfilePic:
                        if (!list.get(getAdapterPosition()).isAnonymous()) {
                            clicklistener.onItemClick(binding.ivProfilePic, getAdapterPosition());
                        }

                        break;
                    case R.id.ivLike:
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
                        // Checks the position against the list size before indexing. The click is
                        // still reported to clicklistener when the role matches no case.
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
                            clicklistener.onItemClick(binding.ivCoverPic, getAdapterPosition());
                        }
                        break;
                    case R.id.ivMenu:
                        clicklistener.onItemClick(binding.ivMenu, getAdapterPosition());
                        break;
                    case R.id.commentSwitch:
                        apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(getAdapterPosition()).getSplittId()));
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same multiple-choice dialog as the pro holder's version.
         */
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
                // Tests the positive case first, with the same outcome as the pro holder: send,
                // hide the keyboard and dismiss, or show a toast when nothing is picked.
                if (rbALatest.isChecked() || rbBLatest.isChecked() || rbCLatest.isChecked() || rbDLatest.isChecked()) {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                } else {
                    CommonUtils.showToast(context, "Please select one option.");
                }
            });
        }

        /**
         * Same Yes/No flow as the pro holder.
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

            llRadioImage.setVisibility(View.GONE);
            llRadioMCQ.setVisibility(View.GONE);
            llRadioYes.setVisibility(View.VISIBLE);

            tvYes = (TextView) dialog.findViewById(R.id.tvYes);
            tvNo = (TextView) dialog.findViewById(R.id.tvNo);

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

            ivSelectedImage.setVisibility(View.GONE);
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(getAdapterPosition()).getFinalSplittDecision());

            btnCancel.setOnClickListener(view -> {
                dialog.dismiss();
            });

            btnSubmit.setOnClickListener(view -> {

                if (rbYes.isChecked() || rbNo.isChecked()) {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                } else {
                    CommonUtils.showToast(context, "Please select one option.");
                }

            });
        }

        /**
         * Same image dialog as the pro holder, including the decision-image rule.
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
     * Pager for simple rows. Its pages follow the same color and content rules as the other two
     * pagers, but each page wires a double-tap detector from setUpDoubleTap. The ToroPlayer
     * methods delegate to helper, which exists only after initialize runs with a recorded
     * mediaUri.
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
            return dataObjectList.get(positionParent).getArlAnswers().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View) object;
        }

        /**
         * Each page build calls setUpDoubleTap for this row, which also resets the adapter-level
         * splittId and gd. The page then copies gd into its own touch listener.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = layoutInflater.inflate(R.layout.row_split_answer, container, false);
            ImageView displayImage = (ImageView) view.findViewById(R.id.ivAnswer);
            ImageView ivVideoBackground = (ImageView) view.findViewById(R.id.ivVideoBackground);
            TextView imageText = (TextView) view.findViewById(R.id.tvAnswer);
            FrameLayout flVideo = (FrameLayout) view.findViewById(R.id.flVideo);
            CardView cvRowHide = (CardView) view.findViewById(R.id.cvRowHide);
            if (position == 0) {
                imageText.setBackgroundColor(ContextCompat.getColor(context, backgrondColor));
                imageText.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                imageText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                imageText.setTextColor(textColor);

            }
            // Resets the shared mPosition when this pager first builds pages for a row other than
            // 0.
            if (prevPosition != positionParent) {
                mPosition = 0;
            }
            prevPosition = positionParent;

            if (prevPosition != positionParent) {
                mPosition = 0;
            }
            prevPosition = positionParent;

            // answers containing "mp4" are videos, "http://" or "https://" images, everything else plain text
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
                Picasso.with(context)
                        .load(dataObjectList.get(positionParent).getArlAnswers().get(position))
                        .into(displayImage);
            } else {
                displayImage.setVisibility(View.INVISIBLE);
                flVideo.setVisibility(View.INVISIBLE);
                ivVideoBackground.setVisibility(View.INVISIBLE);
                imageText.setVisibility(View.VISIBLE);
                if (dataObjectList != null && dataObjectList.get(positionParent) != null && dataObjectList.get(positionParent).getArlAnswers().get(position) != null && dataObjectList.get(positionParent).getArlAnswers().get(position).length() > 0)
                    imageText.setText(dataObjectList.get(positionParent).getArlAnswers().get(position));
            }

            // setUpDoubleTap has to run before gd is copied below. The answer it computes now is
            // computed again at tap time.
            setUpDoubleTap(positionParent);
            // Each page keeps the detector built for its own row. Returning false when it is null
            // lets the touch pass on.
            final GestureDetector pageGd = gd;
            final ViewPager pager = (ViewPager) container;
            // Before the detector runs, the shared mPosition is set to this pager's current page.
            // The double-tap handler then reads the page of the pager that was actually touched,
            // not the last one that fired onPageSelected.
            cvRowHide.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (pageGd != null) {
                        mPosition = pager.getCurrentItem();
                        return pageGd.onTouchEvent(motionEvent);

                    }
                    return false;
                }
            });
            // Added to the container before returning, so isViewFromObject can match it.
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
            // Without a helper, a new PlaybackInfo is returned instead of null.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null) helper.initialize(playbackInfo);
        }

        @Override
        public void play() {
            // play and pause do nothing until initialize has built a helper.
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

        /**
         * Setting helper to null after release lets the next initialize build a new one.
         */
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

    /**
     * Row holder that can also play video through the Toro player interface.
     * Each row holder is also a Toro player, so the Container can auto-play the row's promo video
     * and release it as rows scroll.
     */
    public class SplitItemViewHolder extends RecyclerView.ViewHolder implements ToroPlayer, View.OnClickListener {
        private final RowSplitsBinding binding;
        private CounterClass timer;
        private Fragment fragment;
        /**
         * Set by bind. Null means the row has no playable banner, so initialize builds no helper
         * and play does nothing.
         */
        Uri mediaUri;
        SimpleExoPlayerViewHelper helper;
        SimpleExoPlayerView playerView;

        public SplitItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // playerView is looked up by id, not through the binding. setThumbnail and
            // getPlayerView use it.
            playerView = (SimpleExoPlayerView) itemView.findViewById(R.id.player);
            setListener();

        }

        private Future<Bitmap> thumbnailFuture;

        /**
         * Loads the thumbnail asynchronously, so the callback may run after the holder has been
         * rebound to another row; a callback for an older bind is then ignored.
         */
        public void setThumbnail(String thumbnail) {
            // Ion loads the URL as a Bitmap asynchronously. The local future is kept so the
            // callback can compare it with the field.
            Future<Bitmap> bitmap = Ion.with(context).load(thumbnail).asBitmap();
            thumbnailFuture = bitmap;
            bitmap.setCallback(new FutureCallback<Bitmap>() {
                @Override
                public void onCompleted(Exception e, Bitmap result) {
                    if (bitmap != thumbnailFuture) {
                        return;
                    }

                    // A loaded bitmap becomes both the player's default artwork and the background
                    // image, so both show the same picture.
                    if (result != null) {
                        playerView.setDefaultArtwork(result);
                        binding.ivVideoBackground.setImageBitmap(result);
                    } else {
                        // fall back to the error banner when the thumbnail could not be loaded
                        playerView.setDefaultArtwork(((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.bannererrornew)).getBitmap());
                        binding.ivVideoBackground.setImageResource(R.drawable.bannererrornew);

                    }
                }
            });

        }

        /**
         * Unlike the other two holders, this one gives flVideo no click listener.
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

        /**
         * Same click routes as the other holders, with neither a list-size check nor try/catch.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llView:
                    Bundle bundle = new Bundle();
                    switch (list.get(this.getAdapterPosition()).getRole_type()) {
                        case "2":
                            fragment = new ConsumerSplittDetailsFragment();
                            bundle.putString("splitt_id",list.get(this.getAdapterPosition()).getSplittId());
                            fragment.setArguments(bundle);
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
                    clicklistener.onItemClick(binding.ivCoverPic, this.getAdapterPosition());
                    break;
                case R.id.ivMenu:
                    clicklistener.onItemClick(binding.ivMenu, this.getAdapterPosition());
                    break;

                case R.id.ivProfilePic:
                    if (!list.get(this.getAdapterPosition()).isAnonymous())
                        clicklistener.onItemClick(binding.ivProfilePic, this.getAdapterPosition());
                    break;
                case R.id.ivLike:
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
                    apiCommentToggle(binding.commentSwitch.isChecked(), binding.commentSwitch, String.valueOf(list.get(this.getAdapterPosition()).getSplittId()));
                    break;
                case R.id.llAnswer:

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
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        /**
         * A helper is made only when none exists and a media URI is set. After release sets it to
         * null, the next initialize uses the current mediaUri. Playback info is applied only when
         * both are present.
         */
        @Override
        public void initialize(@NonNull Container container, PlaybackInfo playbackInfo) {
            if (helper == null && mediaUri != null) {
                helper = new SimpleExoPlayerViewHelper(container, this, mediaUri);
            }
            if (playbackInfo != null && helper != null) helper.initialize(playbackInfo);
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
            // Reports false until a helper exists.
            return helper != null && helper.isPlaying();
        }

        @Override
        public void release() {
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        /**
         * Asks to play only when ToroUtil reports a visible-area offset of at least 0.85 for this
         * player inside its parent.
         */
        @Override
        public boolean wantsToPlay() {
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        /**
         * Players are ordered by adapter position, so earlier rows come first.
         */
        @Override
        public int getPlayerOrder() {
            return getAdapterPosition();
        }

        @Override
        public void onSettled(Container container) {

        }

        /**
         * Only records the URI. initialize builds the helper from it.
         */
        void bind(Uri media) {
            this.mediaUri = media;

        }

        /**
         * Same multiple-choice dialog as the other holders, except that picking an option also
         * sets answerTypeLocal to 1. The title is chosen after the options are filled.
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
            // splittId is written when the dialog opens, and apiSendData reads it at submit.
            splittId = list.get(this.getAdapterPosition()).getSplittId();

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
            // Parsed here with no fallback, so getTimeLeft must be numeric for this dialog to
            // open.
            timleft = Long.parseLong(list.get(this.getAdapterPosition()).getTimeLeft());
            tvCurrentOrFinalSplittDecisionValue.setText(list.get(this.getAdapterPosition()).getFinalSplittDecision());
            if (timleft == 0) {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            } else {
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.current_splitt_decision);
            }
            rbALatest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rbALatest.setChecked(true);
                    rbBLatest.setChecked(false);
                    rbCLatest.setChecked(false);
                    rbDLatest.setChecked(false);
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
         * Same Yes/No flow as the other holders. The chosen word is sent as both the answer and
         * the option.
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
                if (!(rbYes.isChecked()) && !(rbNo.isChecked()))
                    CommonUtils.showToast(context, "Please select one option.");
                else {
                    apiSendData(splittAnswer);
                    CommonUtils.hideSoftKeyboard((Activity) context);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Shows the answer dialog for an image split: loads up to four images,
         * shows the final decision when there is one and submits the chosen option.
         */
        private void openDialogPhoto() {

            final Dialog dialog = DialogUtils.createDialog(context, R.layout.dialog_answer, 0);
            final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            final Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

            final LinearLayout llRadioMCQ = (LinearLayout) dialog.findViewById(R.id.llRadioGroupABCDLatest);
            final LinearLayout llRadioImage = (LinearLayout) dialog.findViewById(R.id.llRadioGroupImageLatest);
            final LinearLayout llRadioYes = (LinearLayout) dialog.findViewById(R.id.llRadioGroupYesNo);

            llImage1 = (LinearLayout) dialog.findViewById(R.id.llImage1);
            llImage2 = (LinearLayout) dialog.findViewById(R.id.llImage2);
            llImage3 = (LinearLayout) dialog.findViewById(R.id.llImage3);
            llImage4 = (LinearLayout) dialog.findViewById(R.id.llImage4);

            // splittId is written when the dialog opens, and apiSendData reads it at submit.
            splittId = list.get(getAdapterPosition()).getSplittId();

            ivSelectedImage = (ImageView) dialog.findViewById(R.id.ivSelectedImage);
            tvCurrentOrFinalSplittDecisionValue = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionValue);
            tvCurrentOrFinalSplittDecisionTitle = (TextView) dialog.findViewById(R.id.tvCurrentOrFinalSplittDecisionTitle);

            // 0 seconds left selects the final-decision title, and anything else selects the
            // current-decision title. The value must parse as a long.
            timleft = Long.parseLong(list.get(getAdapterPosition()).getTimeLeft());

            ivSelectedImage.setVisibility(View.VISIBLE);
            if (timleft == 0){
                tvCurrentOrFinalSplittDecisionTitle.setText(R.string.final_decesion);
            }else{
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

            // Each non-empty media URL loads into its image, and an empty one hides that row. With
            // two images, rows three and four disappear.
            if (list.get(getAdapterPosition()).getSplittMediaOne() != null && !list.get(getAdapterPosition()).getSplittMediaOne().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaOne())
                        .into(ivFirstImage);
            }else {
                llImage1.setVisibility(View.GONE);
            }
            if (list.get(getAdapterPosition()).getSplittMediaTwo() != null && !list.get(getAdapterPosition()).getSplittMediaTwo().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaTwo())
                        .into(ivSecondImage);
            }else {
                llImage2.setVisibility(View.GONE);
            }

            if (list.get(getAdapterPosition()).getSplittMediaThree() != null && !list.get(getAdapterPosition()).getSplittMediaThree().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaThree())
                        .into(ivThirdImage);
            }else {
                llImage3.setVisibility(View.GONE);
            }


            if (list.get(getAdapterPosition()).getSplittMediaFour() != null && !list.get(getAdapterPosition()).getSplittMediaFour().isEmpty()) {
                Picasso.with(context)
                        .load(list.get(getAdapterPosition()).getSplittMediaFour())
                        .into(ivFourthImage);
            }else {
                llImage4.setVisibility(View.GONE);
            }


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




            // A decision letter A to D hides the text and loads that option's image into
            // ivSelectedImage. A null decision or any other value loads no image.
            if (list.get(getAdapterPosition()).getFinalSplittDecision() != null){
                switch(list.get(getAdapterPosition()).getFinalSplittDecision()){

                    case "A":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaOne())
                                .into(ivSelectedImage);
                        break;

                    case "B":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaTwo())
                                .into(ivSelectedImage);
                        break;

                    case "C":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaThree())
                                .into(ivSelectedImage);
                        break;

                    case "D":
                        tvCurrentOrFinalSplittDecisionValue.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(list.get(getAdapterPosition()).getSplittMediaFour())
                                .into(ivSelectedImage);
                        break;

                }
            }


            btnCancel.setOnClickListener(view -> dialog.dismiss());

            // Submit needs one of the four buttons checked, then sends the letter of the last one
            // clicked, hides the keyboard and dismisses the dialog.
            btnSubmit.setOnClickListener(view -> {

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
}

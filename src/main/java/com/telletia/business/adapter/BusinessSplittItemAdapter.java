package com.telletia.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telletia.business.R;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.CounterClass;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.TimeStampFormatter;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RecyclerView.Adapter which displays business splitts (video, simple and pro/survey).
 */
public class BusinessSplittItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_PRO = 3;
    private final String TAG = "SplitItemAdapter";
    /**
     * This value is in seconds, not milliseconds (12,345,678 ms gives "12345"). It is captured
     * once when the adapter is built, so every created-time label is measured from that moment,
     * not from bind time.
     */
    private String currentMilli = String.valueOf(System.currentTimeMillis() / 1000);
    private List<SplittItem> list;
    private LinearLayout llAnswerA;
    private LinearLayout llAnswerB;
    private LinearLayout llAnswerC;
    private LinearLayout llAnswerD;
    private LinearLayout llImage1;
    private LinearLayout llImage2;
    private LinearLayout llImage3;
    private LinearLayout llImage4;
    private int layout;
    private int backgrondColor;
    private ImageView ivSelectedImage;
    private ImageView ivFirstImage;
    private ImageView ivSecondImage;
    private ImageView ivThirdImage;
    private ImageView ivFourthImage;
    private String splittId;
    private String splittAnswer;
    private OnItemClickListener clicklistener;
    private Context context;
    private boolean isMyAnswer;
    private long timleft;
    private PrefManager prefManager;
    private int textColor;
    private int mPosition;
    private TextView tvAnswerA;
    private TextView tvAnswerB;
    private TextView tvAnswerC;
    private TextView tvAnswerD;
    private TextView tvCurrentOrFinalSplittDecisionValue;
    private TextView tvCurrentOrFinalSplittDecisionTitle;
    private GestureDetector gd;

    /**
     * The list reference is kept as given, and binding sets answers on its items, so the caller
     * sees those changes.
     */
    public BusinessSplittItemAdapter(int layout, List<SplittItem> list, OnItemClickListener clickListener, Context context, boolean isMyAnswer, PrefManager prefManager) {
        this.layout = layout;
        this.list = list;
        this.clicklistener = clickListener;
        this.context = context;
        this.isMyAnswer = isMyAnswer;
        this.prefManager = prefManager;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        // Every view type inflates the same layout resource. TYPE_OTHER, and any unknown type,
        // gets the simple holder.
        return (viewType == TYPE_VIDEO) ? new SplitItemViewHolder(v) : (viewType == TYPE_PRO) ? new ProSplitItemViewHolder(v) : new SimpleSplitItemViewHolder(v);
    }


    @Override
    public int getItemViewType(int position) {
        // Only a type equal to "pro", ignoring case, gives TYPE_PRO, and it takes precedence over
        // the splitt type. Any other type, including null, falls through to the video test.
        boolean isPro = false;
        if (list.get(position).getType() != null) {
            isPro = list.get(position).getType().equalsIgnoreCase("pro");
        }

        boolean isVideo = false;
        int type = TYPE_OTHER;
        if (isPro) {
            type = TYPE_PRO;
        } else {
            isVideo = list.get(position).getSplittType().equalsIgnoreCase("Video");
            type = isVideo ? TYPE_VIDEO : TYPE_OTHER;

        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The branch is chosen by holder class. The final else assumes that any holder that is
        // neither video nor simple is a pro holder.
        if (viewHolder instanceof SplitItemViewHolder) {
            final SplittItem splittItem = list.get(position);
            final SplitItemViewHolder splitItemViewHolder = (SplitItemViewHolder) viewHolder;
            // The comment group is shown for every row when the adapter was built for the user's
            // own answers, and hidden for every row otherwise.
            if (isMyAnswer) {
                Objects.requireNonNull(splitItemViewHolder.binding).commentGroup.setVisibility(View.VISIBLE);
            } else {
                Objects.requireNonNull(splitItemViewHolder.binding).commentGroup.setVisibility(View.GONE);
            }

            showVideoUI(splitItemViewHolder);

            splitItemViewHolder.setThumbnail((splittItem.getThumbnail()));


            // The banner is bound as video only when its text contains "mp4" or ".mov" anywhere,
            // so a value like "clip.mp4?x=1" also matches. Otherwise only the thumbnail set above
            // is shown.
            if (list.get(position).getBannerMedia() != null && !list.get(position).getBannerMedia().isEmpty() && (list.get(position).getBannerMedia().contains("mp4") || list.get(position).getBannerMedia().contains(".mov"))) {
                splitItemViewHolder.bind(Uri.parse(list.get(position).getBannerMedia()));
            }

            if (splittItem.isAnonymous()) {
                splitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                splitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);

            } else {
                splitItemViewHolder.binding.tvUserName.setText(splittItem.getFullname());
                // A pending load for a recycled view is cancelled first, so an image requested for
                // an earlier row does not land on this one.
                Picasso.with(context).cancelRequest(splitItemViewHolder.binding.ivProfilePic);
                // Both the network and memory caches are bypassed, so the image is fetched again
                // on every bind. The company placeholder shows while loading and after a failure.
                Picasso.with(context).load(splittItem.getUserimage()).transform(new CircleTranform()).error(R.drawable.company_profile).placeholder(R.drawable.company_profile).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(splitItemViewHolder.binding.ivProfilePic);

            }

            splitItemViewHolder.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
            splitItemViewHolder.binding.tvCategory.setVisibility(View.VISIBLE);

            // A non-empty reward takes precedence over points. A null point produces " Splitt
            // point" with nothing in front, and a point of "5" produces "5 Splitt point".
            if (splittItem.getReward() != null && !splittItem.getReward().equalsIgnoreCase("")) {
                splitItemViewHolder.binding.tvRewardOrPoints.setText(String.valueOf(splittItem.getReward()));

            } else {
                splitItemViewHolder.binding.tvRewardOrPoints.setText(String.format("%s Splitt point", splittItem.getPoint() != null ? splittItem.getPoint() : ""));

            }
            splitItemViewHolder.binding.tvCategory.setText(String.valueOf(splittItem.getCategoryName() != null ? splittItem.getCategoryName() : ""));
            // These adapter-wide fields are overwritten on every bind, so they only ever hold the
            // values of the last row bound.
            backgrondColor = R.color.colorDarkRed;
            textColor = ContextCompat.getColor(context, R.color.colorDarkRed);
            splitItemViewHolder.binding.tvTitle.setText(String.valueOf(splittItem.getSplittDescription()));

            splitItemViewHolder.binding.tvAnswersCount.setText(String.valueOf(splittItem.getAnswerCount()));
            splitItemViewHolder.binding.tvLikeCount.setText(String.valueOf(splittItem.getLikeCount()));
            splitItemViewHolder.binding.tvViewsCount.setText(String.valueOf(splittItem.getViewCount()));
            splitItemViewHolder.binding.tvCommentCount.setText(String.valueOf(splittItem.getCommentCount()));
            splitItemViewHolder.binding.ivLike.setChecked(splittItem.isLike());

            splitItemViewHolder.binding.ivView.setImageResource(splittItem.isView() ? R.drawable.view_active : R.drawable.view_icon);
            splitItemViewHolder.binding.ivAnswer.setImageResource(splittItem.isAnswer() ? R.drawable.answer_active : R.drawable.text_icon);
            splitItemViewHolder.binding.ivComment.setImageResource(splittItem.isComment() ? R.drawable.comment_active : R.drawable.mess_icon);


            if (splittItem.getSplittCreatedAt() != null && splittItem.getSplittCreatedAt().length() > 0) {
                splitItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splittItem.getSplittCreatedAt(), currentMilli));
            }

            // A recycled holder may still have a countdown writing into tvTimeLeft. Cancelling it
            // first stops two timers from writing into the same view.
            if (splitItemViewHolder.timer != null) {
                splitItemViewHolder.timer.cancel();
            }
            //for print timer
            long seconds = 0;
            // A null or non-numeric time left raises NumberFormatException, which is caught here.
            // Seconds then stays 0, so the row gets a zero-length countdown rather than the
            // weekday label.
            try {
                seconds = Long.parseLong(splittItem.getTimeLeft());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 86400 is the number of seconds in a day. Under a day, a live countdown ticks every
            // 1000 ms (3600 s becomes 3,600,000 ms). A day or more gets a fixed label instead
            // (172800 s becomes 172,800,000 ms).
            if (seconds < 86400) {
                // The cast requires the adapter's context to be an Activity. Any other Context
                // throws ClassCastException on the first bind of a row with less than a day left.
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

            // Answer types are matched exactly apart from case, including the double space before
            // "(A,B,C,D)". The first entry is always the description, followed by each non-empty
            // option with its letter kept. With only A and C set, the list is [description, "A
            // :..", "C :.."].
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

                // list.set returns the element it replaced, which is this same splittItem, so the
                // answers are attached to the item held in the backing list. They are rebuilt on
                // every bind.
                list.set(position, splittItem).setArlAnswers(answers);

            } else if (splittItem.getAnswerType().equalsIgnoreCase("Yes/No")) {

                List<String> answers = new ArrayList<>();  // array list of Strings
                answers.add(String.valueOf(splittItem.getSplittDescription()));
                answers.add("Yes");
                answers.add("No");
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
            // Only a status of "1", ignoring case, checks the switch. A null status leaves the
            // switch as the recycled holder last had it.
            if (splittItem.getCommentStatus() != null) {
                simpleSplitItemViewHolder.binding.commentSwitch.setChecked(splittItem.getCommentStatus().equalsIgnoreCase("1"));

            }


            simpleSplitItemViewHolder.binding.ivLike.setChecked(splittItem.isLike());

            if (splittItem.getSplittCreatedAt() != null && splittItem.getSplittCreatedAt().length() > 0) {
                simpleSplitItemViewHolder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splittItem.getSplittCreatedAt(), currentMilli));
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

            if (seconds < 86400) {

                simpleSplitItemViewHolder.timer = new CounterClass(seconds * 1000, 1000, simpleSplitItemViewHolder.binding.tvTimeLeft, (Activity) context, list.get(position), () -> {
                    //Do nothing

                });
                simpleSplitItemViewHolder.timer.start();

            } else {
                simpleSplitItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(seconds * 1000));

            }


            // This runs last, after the answers list for this position has been stored on the
            // item.
            setUpViewpager(simpleSplitItemViewHolder, position);


        } else {
            // Pro splitt view holder (pro or survey splitt).
            final SplittItem splittItem = list.get(position);

            final ProSplitItemViewHolder proSplitItemViewHolder = (ProSplitItemViewHolder) viewHolder;
            List<String> answers = new ArrayList<>();
            // The survey check is case-sensitive, unlike the case-insensitive "pro" check in
            // getItemViewType. The same test at the end of this branch chooses which pager setup
            // runs.
            if (splittItem.getType() != null && splittItem.getType().equals("survey")) {

                // An is_yes_no of "0" builds six entries from the first survey_zero element: the
                // question, then the scale from strongly disagree to strongly agree. Any other
                // value builds three entries from the first survey_one element: the question, yes
                // and no. The chosen list must hold at least one element.
                if (splittItem.getIs_yes_no().equals("0")) {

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
                // A non-survey item in this holder uses its question title with fixed Yes and No
                // options.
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
            if (splittItem.getType() != null && splittItem.getType().equals("survey")) {

                setUpViewpagerForSurveySplitt(proSplitItemViewHolder, position);
            } else {

                setUpViewpagerForProSplitt(proSplitItemViewHolder, position);
            }

        }

    }

}

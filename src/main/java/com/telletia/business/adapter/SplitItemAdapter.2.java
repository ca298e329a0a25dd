package com.telletia.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.telletia.business.R;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.CounterCompletionListener;
import com.telletia.business.utils.CounterClass;
import com.telletia.business.utils.TimeStampFormatter;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Binds three kinds of Splitt card: SplitItemViewHolder shows banner video,
 * SimpleSplitItemViewHolder shows answer options, and every other holder is cast to
 * ProSplitItemViewHolder for survey or pro items. The fields below are shared by all rows, so the
 * color fields hold whatever the most recently bound row set.
 */
public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    private List<SplittItem> list;

    private Context context;

    /**
     * Reference time passed to TimeStampFormatter.getCommentTime to word each item's creation
     * time.
     */
    private String currentMilli;

    /**
     * When true, every card shows its comment group; when false, it is hidden.
     */
    private boolean isMyAnswer;

    /**
     * Holds a color resource id, while textColor holds a color already resolved through
     * ContextCompat; the two are not interchangeable.
     */
    private int backgrondColor;
    private int textColor;
    private int color;
    private Fragment fragment;


    /**
     * Every branch overwrites all the views it touches on each bind, because holders are reused
     * for other positions. Any holder that is not a video or simple holder must be a
     * ProSplitItemViewHolder, or the cast in the last branch throws.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only for the profile screen: the recycler is hidden when the list is empty, otherwise it
        // is shown with its height reset to wrap content.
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
        // Video card: the banner is bound only when its URL looks like a video file.
        if (holder instanceof SplitItemAdapter.SplitItemViewHolder) {
            final SplittItem data = list.get(position);
            SplitItemAdapter.SplitItemViewHolder holder1 = (SplitItemViewHolder) holder;

            if (isMyAnswer) {
                holder1.binding.commentGroup.setVisibility(View.VISIBLE);
            } else {
                holder1.binding.commentGroup.setVisibility(View.GONE);
            }

            // Video UI and thumbnail are set before the banner check, so they are always set, even
            // with no playable banner.
            showVideoUI(holder1);
            holder1.setThumbnail(data.getThumbnail());
            if (list.get(position).getBannerMedia() != null && !list.get(position).getBannerMedia().isEmpty()) {
                // A plain substring test: "mp4" matches anywhere in the URL, not only as the
                // extension, while ".mov" needs its dot.
                if (list.get(position).getBannerMedia().contains("mp4") ||
                        list.get(position).getBannerMedia().contains(".mov")) {

                    holder1.bind(Uri.parse(list.get(position).getBannerMedia()));

                }
            }


            if (data.isAnonymous()) {
                holder1.binding.tvUserName.setText(R.string.anonymous);
                holder1.binding.ivProfilePic.setImageResource(R.drawable.circleerrornew);
            } else {
                String userName = data.getFullname();
                // Upper-cases the first letter, e.g. "anna" becomes "Anna". Full name must be
                // non-null and at least one character long, or substring throws.
                userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
                holder1.binding.tvUserName.setText(userName);

                // Both network and memory caching are turned off, so the profile image is fetched
                // again on every bind.
                Picasso.with(context)
                        .load(data.getUserimage())
                        .transform(new CircleTranform())
                        .error(R.drawable.circleerrornew)
                        .placeholder(R.drawable.circleerrornew)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(holder1.binding.ivProfilePic);
            }


            // Role types "3" and "4" get the red style and a reward line. All other roles,
            // including a null role, get dark blue and no reward line.
            if (data.getRole_type() != null) {
                if (data.getRole_type().equalsIgnoreCase("3") || data.getRole_type().equalsIgnoreCase("4")) {
                    holder1.binding.tvRewardOrPoints.setVisibility(View.VISIBLE);
                    holder1.binding.tvCategory.setVisibility(View.VISIBLE);
                    // The reward text is shown as is. Without it, the line reads "<point> Splitt
                    // point", and a null point gives " Splitt point".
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
            // String.valueOf turns a null description into the text "null".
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


            if (data.getSplittCreatedAt() != null && data.getSplittCreatedAt().length() > 0) {
                holder1.binding.tvTimeCreated.
                        setText(TimeStampFormatter.getCommentTime(
                                data.getSplittCreatedAt(), currentMilli));
            }

            // Stops the countdown left from the item this holder showed before. Otherwise two
            // timers would write into the same tvTimeLeft.
            if (holder1.timer != null) {
                holder1.timer.cancel();
            }

            long millisToFinish;

            try {
                // Time left arrives as seconds in a string. A null or non-numeric value becomes 0,
                // which falls in the under-a-day branch and starts a zero-length countdown.
                millisToFinish = Long.parseLong(data.getTimeLeft());
            } catch (Exception e) {
                millisToFinish = 0;
                e.printStackTrace();

            }
            // time left is in seconds: less than a day counts down live, otherwise a date is shown
            if (millisToFinish < 24 * 60 * 60) {
                // Seconds are turned into milliseconds with a one-second tick, e.g. 3600 becomes
                // 3,600,000 ms. The context must be an Activity, or the cast throws.
                holder1.timer = new CounterClass((millisToFinish) * 1000, 1000,
                        holder1.binding.tvTimeLeft, (Activity) context, list.get(position), new CounterCompletionListener() {
                    // Nothing extra runs when the countdown finishes.
                    @Override
                    public void onCounterComplete() {
                    }
                });

                holder1.timer.start();
            } else {
                // Times of a day or more are shown as a date instead, e.g. 172800 s is passed on
                // as 172,800,000 ms.
                holder1.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(millisToFinish * 1000));
            }

        } else if (holder instanceof SplitItemAdapter.SimpleSplitItemViewHolder) {
            // Rebuilds the item's answer list on every bind: entry 0 is always the description,
            // then the options. list.set returns the element it replaces, which is this same data
            // object, so setArlAnswers updates the stored item.
            final SplittItem data = list.get(position);
            SplitItemAdapter.SimpleSplitItemViewHolder holder1 = (SimpleSplitItemViewHolder) holder;
            // Matches the label exactly, ignoring case only, including the two spaces before
            // "(A,B,C,D)". The answer type must be non-null.
            if (data.getAnswerType().equalsIgnoreCase("Multiple Choice  (A,B,C,D)")) {
                List<String> baseList = new ArrayList<String>();
                baseList.add(String.valueOf(data.getSplittDescription()));
                // Empty or missing options are skipped, so a card can have fewer than four
                // lettered entries.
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
                list.set(position, data).setArlAnswers(baseList);

            }

            // Yes/No items always get the fixed labels "Yes" and "No" after the description.
            if (data.getAnswerType().equalsIgnoreCase("Yes/No")) {
                List<String> baseList = new ArrayList<String>();
                baseList.add(String.valueOf(data.getSplittDescription()));
                baseList.add("Yes");
                baseList.add("No");
                list.set(position, data).setArlAnswers(baseList);
            }

            // An empty answer type means the options are media: up to four non-empty media values,
            // in order one to four.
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
                holder1.binding.ivProfilePic.setImageResource(R.drawable.circleerrornew);
            } else {
                String userName = data.getFullname();
                userName = userName.substring(0, 1).toUpperCase() + userName.substring(1);
                holder1.binding.tvUserName.setText(userName);
                // The image is loaded only when there is a URL. Otherwise the view keeps whatever
                // it already shows.
                if (data.getUserimage() != null && !data.getUserimage().isEmpty()) {


                    Picasso.with(context)
                            .load(data.getUserimage())
                            .transform(new CircleTranform())
                            .error(R.drawable.circleerrornew)
                            .placeholder(R.drawable.circleerrornew)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(holder1.binding.ivProfilePic);
                }

            }

            // Same role rule as the video card. Here it also paints the title background to match.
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

            // "1" turns the comment switch on and any other value turns it off. A null status
            // leaves the switch as it was.
            if (data.getCommentStatus() != null)
                holder1.binding.commentSwitch.
                        setChecked(data.getCommentStatus().equalsIgnoreCase("1"));

            holder1.binding.ivLike.setChecked(data.isLike());


            if (data.getSplittCreatedAt() != null && data.getSplittCreatedAt().length() > 0) {
                holder1.binding.tvTimeCreated.
                        setText(TimeStampFormatter.getCommentTime(
                                data.getSplittCreatedAt(), currentMilli));
            }

            if (holder1.timer != null) {
                holder1.timer.cancel();
            }

            long millisToFinish;

            try {
                millisToFinish = Long.parseLong(data.getTimeLeft());
            } catch (Exception e) {
                millisToFinish = 0;
                e.printStackTrace();

            }
            if (millisToFinish < 24 * 60 * 60) {
                holder1.timer = new CounterClass((millisToFinish) * 1000, 1000,
                        holder1.binding.tvTimeLeft, (Activity) context, list.get(position), new CounterCompletionListener() {
                    @Override
                    public void onCounterComplete() {
                    }
                });

                holder1.timer.start();
            } else {
                holder1.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(millisToFinish * 1000));
            }

            // Runs last, after the answer list for this position has been rebuilt above.
            setUpViewpager(holder1, position);
        } else {

            final SplittItem data = list.get(position);
            SplitItemAdapter.ProSplitItemViewHolder proSplitItemViewHolder = (ProSplitItemViewHolder) holder;
            List<String> listafterType = new ArrayList<>();
            // Survey items take their options from the first survey entry. All other pro items get
            // their question title plus "Yes" and "No".
            if (data.getType() != null && data.getType().equals("survey")) {

                // "0" selects the five-point scale: question, then strongly disagree through
                // strongly agree. Any other value selects the survey_one yes/no entry. Whichever
                // list is used must have at least one element, and Is_yes_no must be non-null.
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

                listafterType.add(String.valueOf(data.getQuestionTitle()));
                listafterType.add("Yes");
                listafterType.add("No");
                list.set(position, data).setArlAnswers(listafterType);
            }

            if (isMyAnswer) {
                // Throws a NullPointerException right away if the holder has no binding.
                Objects.requireNonNull(proSplitItemViewHolder.binding).commentGroup.setVisibility(View.VISIBLE);
            } else {
                Objects.requireNonNull(proSplitItemViewHolder.binding).commentGroup.setVisibility(View.GONE);
            }

            if (data.isAnonymous()) {
                proSplitItemViewHolder.binding.tvUserName.setText(R.string.anonymous);
                // Pro cards use profile_img as the anonymous and fallback image, not
                // circleerrornew.
                proSplitItemViewHolder.binding.ivProfilePic.setImageResource(R.drawable.profile_img);
            } else {
                proSplitItemViewHolder.binding.tvUserName.setText(data.getFullname());
                // Company roles "3" and "4" fall back to company_profile; other users fall back to
                // profile_img. Role type must be non-null here, since it is not checked.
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
                    // Drops any load still pending for this image view before starting the new
                    // one.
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

            // Unlike the other branches, there is no null check on the role type here.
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
            }

            if (proSplitItemViewHolder.timer != null) {
                proSplitItemViewHolder.timer.cancel();
            }

            long millisToFinish;

            try {
                millisToFinish = Long.parseLong(data.getTimeLeft());
            } catch (Exception e) {
                millisToFinish = 0;
                e.printStackTrace();

            }
            if (millisToFinish < 24 * 60 * 60) {
                // Same seconds-to-milliseconds countdown as above, with an empty completion
                // callback.
                proSplitItemViewHolder.timer = new CounterClass((millisToFinish) * 1000, 1000,
                        proSplitItemViewHolder.binding.tvTimeLeft, (Activity) context, list.get(position), () -> {
                });

                proSplitItemViewHolder.timer.start();
            } else {
                proSplitItemViewHolder.binding.tvTimeLeft.setText(TimeStampFormatter.getWeekDayTime(millisToFinish * 1000));
            }
            // The pager kind follows the same survey test used when the answer list was built.
            if (data.getType() != null && data.getType().equals("survey")) {
                setUpViewpagerForSurveySplitt(proSplitItemViewHolder, position);
            } else {
                setUpViewpagerForProSplitt(proSplitItemViewHolder, position);
            }

        }
    }

}

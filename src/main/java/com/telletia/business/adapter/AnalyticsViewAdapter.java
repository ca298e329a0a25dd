/*
 * Shows a list of users with their contact details and, depending on mode flags, either a single
 * answer text or a swipeable pager of their answers. onBindViewHolder reads each SignUpData row
 * together with the flags isAnswered, fromWhere and fromAnalytics, which callers set through the
 * public setters before binding, and setUpViewPager builds a CustomPageAdapter for each row.
 * ViewHolder sends social-link taps through openUrl and reward and item taps to
 * OnAnalyticsItemClick. It also records each row's selected pager page in sparseIntArray, so the
 * page survives rebinds and decides which answer a reward tap refers to.
 */
package com.telletia.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.LayoutCellAnalyticAnswerBinding;
import com.telletia.business.databinding.RowAnalyticsSplittersBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnAnalyticsItemClick;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.webservices.model.SignUpData;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class AnalyticsViewAdapter extends RecyclerView.Adapter<AnalyticsViewAdapter.ViewHolder> {

    /**
     * Rows are read by adapter position in both binding and click handling. The field keeps the
     * caller's list reference, so a caller that changes the list must notify the adapter.
     */
    private final List<SignUpData> mDataList;
    private OnAnalyticsItemClick clickListener;
    private Context context;
    /**
     * When true, rows show the answer pager and, for expanded rows, the reward button; when false
     * they show only the plain answer text.
     */
    private boolean isAnswered;
    /**
     * While false, the list is limited to at most five rows; setFromAnalytics turns it on for
     * good.
     */
    private boolean fromAnalytics;
    /**
     * Screen mode set by comingFromWhere and defaulting to 0; only the value 3 is tested, and it
     * shows the redeemed status and the redeemed-date row.
     */
    private int fromWhere;
    /**
     * Maps an adapter position to the page last selected in that row's pager, with 0 when nothing
     * is stored. onPageSelected writes it; rebinding and reward taps read it.
     */
    private SparseIntArray sparseIntArray = new SparseIntArray();

    public AnalyticsViewAdapter(List<SignUpData> mDataList, OnAnalyticsItemClick clickListener, Context context) {
        this.mDataList = mDataList;
        this.clickListener = clickListener;
        this.context = context;
        fromAnalytics = false;
        isAnswered = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_analytics_splitters, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SignUpData data = mDataList.get(position);
        // Each text field falls back to an empty string on null, so a recycled view never keeps
        // the previous row's text.
        holder.binding.tvAnswerValue.setText(data.getAnswer() != null ? data.getAnswer() : "");
        // Hidden up front and shown again below only for an expanded row in answered mode.
        holder.binding.llReward.setVisibility(View.GONE);
        if (isAnswered) {
            holder.binding.tvAnswerValue.setVisibility(View.GONE);
            holder.binding.llAnswer.setVisibility(View.GONE);
            setUpViewPager(holder, position);
        } else {
            holder.binding.viewPager.setVisibility(View.GONE);
            holder.binding.indicator.setVisibility(View.GONE);
            holder.binding.llAnswer.setVisibility(View.GONE);
            holder.binding.tvAnswerValue.setVisibility(View.VISIBLE);
        }
        holder.binding.tvName.setText(data.getFullname() != null ? data.getFullname() : "");
        // A redeem value equal to "true" in any letter case shows the yes string, any other
        // non-null value shows the no string, and null leaves the field blank.
        if (fromWhere == 3) {
            holder.binding.tvRedeemedTitle.setText(context.getString(R.string.redeemed));
            if (data.getRedeem() != null) {
                if (data.getRedeem().equalsIgnoreCase("true")) {
                    holder.binding.tvRedeemedValue.setText(context.getString(R.string.yes_small));
                } else {
                    holder.binding.tvRedeemedValue.setText(context.getString(R.string.no_small));
                }
            } else {
                holder.binding.tvRedeemedValue.setText("");
            }
        } else {
            holder.binding.tvRedeemedTitle.setText("");
            holder.binding.tvRedeemedValue.setText("");
        }
        // Country code and number are joined with no separator, so a code of 44 and a number of
        // 123 give 44123.
        holder.binding.tvPhoneNumberValue.setText(String.format("%s%s", data.getCountryCode() != null ? data.getCountryCode() : "", data.getMobileNumber() != null ? data.getMobileNumber() : ""));
        holder.binding.tvEmailValue.setText(data.getEmail() != null ? data.getEmail() : "");
        holder.binding.tvBirthDateValue.setText(data.getDob() != null ? data.getDob() : "");
        // A missing redeem date shows NA rather than an empty string; otherwise
        // CommonUtils.getDateFromTS formats the timestamp.
        holder.binding.tvRedeemedDateValue.setText(data.getRedeem_date() != null ? CommonUtils.getDateFromTS(context, data.getRedeem_date()) : "NA");
        if (fromWhere == 3) {
            holder.binding.llRedeemedDate.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llRedeemedDate.setVisibility(View.GONE);
        }
        // The data item's menuClicked flag, not the view, decides whether contact details are
        // expanded, so that state follows the row through recycling.
        if (data.isMenuClicked()) {
            if (isAnswered) {
                holder.binding.llReward.setVisibility(View.VISIBLE);
            } else {
                holder.binding.llReward.setVisibility(View.GONE);
            }
            holder.binding.llContactDetails.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llContactDetails.setVisibility(View.GONE);
        }
        // Both network policies skip reading and writing Picasso's disk cache, so the profile
        // image is requested from the network on every bind.
        Picasso.with(context).load(data.getUserimage()).transform(new CircleTranform()).placeholder(R.drawable.profile_img).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).into(holder.binding.ivProfilePic);

    }

    @Override
    public int getItemCount() {

        // Unless fromAnalytics is set, the count is capped at five: 8 items give 5, 3 items give 3
        // and an empty list gives 0.
        return fromAnalytics ? mDataList.size() : mDataList.size() > 5 ? 5 : mDataList.size();
    }

    private void setUpViewPager(ViewHolder viewHolder, int position) {
        viewHolder.binding.viewPager.setVisibility(View.VISIBLE);
        viewHolder.binding.indicator.setVisibility(View.VISIBLE);
        // A new pager adapter is built on every bind from the row's answer list; if that list is
        // null, the pager has no pages.
        CustomPageAdapter customPageAdapter = new CustomPageAdapter(context, mDataList.get(position).getAnswerList(), position);
        viewHolder.binding.viewPager.setAdapter(customPageAdapter);
        // Restores the page this row last showed, or the first page if none was recorded.
        viewHolder.binding.viewPager.setCurrentItem(sparseIntArray.get(position, 0));
        viewHolder.binding.indicator.setViewPager(viewHolder.binding.viewPager);

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ViewPager.OnPageChangeListener {

        private RowAnalyticsSplittersBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // requireNonNull fails fast if the inflated view has no data-binding layout. This one
            // listener handles the details icon, the four social buttons and the reward row, and
            // onClick tells them apart by view id.
            Objects.requireNonNull(binding).ivHideShowDetails.setOnClickListener(this);
            binding.ibFbLogin.setOnClickListener(this);
            binding.ibInsta.setOnClickListener(this);
            binding.ibLinkedin.setOnClickListener(this);
            binding.ibTwitter.setOnClickListener(this);
            binding.llReward.setOnClickListener(this);
            // The holder also listens to its own pager, so page changes are recorded against its
            // current adapter position.
            binding.viewPager.addOnPageChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_fb_login:
                    // Each social button opens the row's link and passes an empty string when the
                    // link is null, so openUrl shows its no-URL message.
                    openUrl(mDataList.get(getAdapterPosition()).getFacebookLink() != null ? mDataList.get(getAdapterPosition()).getFacebookLink() : "");
                    break;
                case R.id.ib_insta:
                    openUrl(mDataList.get(getAdapterPosition()).getInstagramLink() != null ? mDataList.get(getAdapterPosition()).getInstagramLink() : "");
                    break;
                case R.id.ib_linkedin:
                    openUrl(mDataList.get(getAdapterPosition()).getLinkedinLink() != null ? mDataList.get(getAdapterPosition()).getLinkedinLink() : "");
                    break;
                case R.id.ib_twitter:
                    openUrl(mDataList.get(getAdapterPosition()).getTwitterLink() != null ? mDataList.get(getAdapterPosition()).getTwitterLink() : "");
                    break;
                case R.id.ll_reward:
                    // Sends the answer on the page the row currently shows. The size check skips
                    // the callback when the stored page index is past the end of the list, for
                    // example index 2 with two answers.
                    if (mDataList.get(getAdapterPosition()).getAnswerList() != null)
                        if (mDataList.get(getAdapterPosition()).getAnswerList().size() > sparseIntArray.get(getAdapterPosition(), 0)) {
                            clickListener.onRewardClick(mDataList.get(getAdapterPosition()).getAnswerList().get(sparseIntArray.get(getAdapterPosition(), 0)).getAnswerID(), mDataList.get(getAdapterPosition()).getUserId());
                        }
                    break;
                // Of the registered views, only the hide/show details icon reaches this branch.
                // The reward row's visibility is set from isAnswered before the listener gets the
                // tapped position.
                default:
                    if (isAnswered) {
                        binding.llReward.setVisibility(View.VISIBLE);
                    } else {
                        binding.llReward.setVisibility(View.GONE);
                    }
                    clickListener.onItemClick(v, getAdapterPosition());
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keyed by the holder's current adapter position, so the saved page belongs to the row
            // rather than to the recycled holder.
            sparseIntArray.put(getAdapterPosition(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Pages through one row's answers, with each page a single text cell showing one answer.
     */
    public class CustomPageAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private Context context;
        private List<SignUpData.AnswerData> data;
        private int positionParent;
        private int prevPosition;

        public CustomPageAdapter(Context context, List<SignUpData.AnswerData> data, int positionParent) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.data = data;
            this.positionParent = positionParent;
        }

        @Override
        public int getCount() {
            // A null answer list yields zero pages.
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so comparing by identity is
            // enough.
            return view == (View) object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.layout_cell_analytic_answer, container, false);
            LayoutCellAnalyticAnswerBinding binding = DataBindingUtil.bind(view);
            binding.tvAnswer.setText(data.get(position).getAnswer());
            // The pager expects the page to be added to the container here; destroyItem removes
            // the same view object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private void openUrl(String url) {
        try {
            if (!url.isEmpty()) {
                if (url.startsWith("www") || url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.contains("http://") || url.contains("https://")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(browserIntent);
                    } else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
                        context.startActivity(browserIntent);
                    }
                } else {
                    CommonUtils.showToast(context, context.getString(R.string.no_valid_url_present));
                }
            } else {
                CommonUtils.showToast(context, context.getString(R.string.no_url_present));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void comingFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public int getComingFromWhere() {
        return fromWhere;
    }

    /**
     * One-way switch: once it is called, getItemCount stops capping the list at five.
     */
    public void setFromAnalytics() {
        fromAnalytics = true;
    }

    public void setIsAnswered(boolean isAnswered) {
        this.isAnswered = isAnswered;
    }
}

/*
 * Shows a list of reward records as RecyclerView rows, each with a circular picture and a business
 * name. onCreateViewHolder inflates the row, and the ViewHolder attaches its data binding and
 * click handlers once per row view. onBindViewHolder then fills those views for each position as
 * rows are recycled. Clicks on the row's button and on its picture both go to the one shared
 * listener, along with the row's current position.
 */
package com.telletia.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.RowSplittRewardsBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.RewardListData;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class SplittRewardsAdapter extends RecyclerView.Adapter<SplittRewardsAdapter.ViewHolder> {
    /**
     * Kept by reference rather than copied, so getItemCount and onBindViewHolder always read the
     * caller's current list.
     */
    private List<RewardListData> rewardDataList;
    private Context context;
    private OnItemClickListener listener;

    public SplittRewardsAdapter(Context context, List<RewardListData> followingDataList, OnItemClickListener listener) {
        this.context = context;
        this.rewardDataList = followingDataList;
        this.listener = listener;

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_splitt_rewards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RewardListData rewardData = rewardDataList.get(position);

        if (rewardData.getImage() != null && !rewardData.getImage().isEmpty()) {
            // The memory cache is neither read nor written, so every bind fetches the image again.
            // The same drawable serves as both the placeholder and the error image.
            Picasso.with(context).load(rewardData.getImage()).transform(new CircleTranform()).placeholder(R.drawable.circleerrornew).error(R.drawable.circleerrornew).
                    memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.binding.ivRewardProfile);
        } else {
            // A recycled holder may still have a load pending from an earlier row. Cancelling it
            // stops that load from later replacing the default picture.
            Picasso.with(context).cancelRequest(holder.binding.ivRewardProfile);
            holder.binding.ivRewardProfile.setImageResource(R.drawable.company_profile);
        }


        // A null or empty name clears the text view.
        if (rewardData.getBusiness_name() != null && !rewardData.getBusiness_name().isEmpty()) {
            holder.binding.tvUserName.setText(rewardData.getBusiness_name());
        } else
            holder.binding.tvUserName.setText("");

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RowSplittRewardsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // requireNonNull throws if the inflated row is not a data-binding layout. The position
            // is read when the click happens, so it reflects any moves since binding. It can be
            // RecyclerView.NO_POSITION (-1) while a removed row is still on screen.
            Objects.requireNonNull(binding).btnReward.setOnClickListener(v ->
                    listener.onItemClick(binding.btnReward, getAdapterPosition())
            );

            binding.ivRewardProfile.setOnClickListener(view ->
                    listener.onItemClick(binding.ivRewardProfile, getAdapterPosition()));
        }

    }

    @Override
    public int getItemCount() {
        return rewardDataList.size();
    }

}

/*
 * Shows each reward's name in a RecyclerView row and reports row taps to the supplied listener.
 * The click handler is attached once per holder when it is created, not on every bind. It reads
 * the adapter position at tap time, so a recycled holder reports the row it currently shows.
 */
package com.telletia.business.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.RowRewardsBinding;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.response.RewardData;

import java.util.List;
import java.util.Objects;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder> {

    private List<RewardData> rewardsList;
    private OnItemClickListener clickListener;

    public RewardsAdapter(List<RewardData> rewardsList, OnItemClickListener clickListener) {
        this.rewardsList = rewardsList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rewards, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null name shows as an empty string, which also clears any text left from a recycled
        // row.
        String reward = rewardsList.get(position).getReward_name();
        holder.binding.tvRewards.setText(reward != null ? reward : "");
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read without a guard.
        return rewardsList.size();
    }

    /**
     * ViewHolder for row_rewards.xml
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RowRewardsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // This throws if the inflated view has no binding, so row_rewards must be a
            // data-binding layout.
            Objects.requireNonNull(binding).clRewardRow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clRewardRow:
                    clickListener.onItemClick(v, getAdapterPosition());
                    break;
            }
        }
    }
}

/*
 * Shows GroupData entries that are being followed, as rows with a round picture, a name and an
 * unfollow button. One constructor flag decides whether every row shows or hides that button.
 * Unfollow taps and picture taps both go to the same OnItemClickListener with the tapped view and
 * the holder's current adapter position, so the listener tells the two apart by the view. Pictures
 * bypass Picasso's memory cache, so each bind reloads them.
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
import com.telletia.business.databinding.RowFollowingBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.GroupData;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.MyViewHolder> {

    private List<GroupData> followingDataList;
    private Context context;
    /**
     * Fixed at construction. When true, every row hides its unfollow button.
     */
    private boolean isOtherProfile;
    private OnItemClickListener listener;

    public FollowingAdapter(Context context, boolean isOtherProfile, List<GroupData> followingDataList, OnItemClickListener listener) {
        this.context = context;
        this.isOtherProfile = isOtherProfile;
        this.followingDataList = followingDataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_following, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GroupData oFollowing = followingDataList.get(position);
        // Visibility is set in both branches because a recycled row keeps whatever an earlier bind
        // set.
        if (isOtherProfile)
            holder.binding.btnUnfollow.setVisibility(View.GONE);
        else
            holder.binding.btnUnfollow.setVisibility(View.VISIBLE);

        // Attached even when the button is hidden; a GONE view receives no taps, so the listener
        // only hears from visible buttons.
        holder.binding.btnUnfollow.setOnClickListener(v -> listener.onItemClick(holder.binding.btnUnfollow, holder.getAdapterPosition()));

        // The URL must be non-null and non-empty. Results skip the memory cache both ways, so
        // returning to a row fetches the picture again.
        if (oFollowing.getFollowingImage() != null && !oFollowing.getFollowingImage().isEmpty()) {
            Picasso.with(context)
                    .load(oFollowing.getFollowingImage())
                    .transform(new CircleTranform())
                    .placeholder(R.drawable.circleerrornew)
                    .error(R.drawable.circleerrornew)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.binding.ivFollowingProfile);
        } else {
            // Cancels a pending load for this recycled view before the fallback is shown, so a
            // stale picture cannot arrive afterwards.
            Picasso.with(context).cancelRequest(holder.binding.ivFollowingProfile);
            holder.binding.ivFollowingProfile.setImageResource(R.drawable.circleerrornew);
        }

        if (oFollowing.getFollowingName() != null && !oFollowing.getFollowingName().isEmpty()) {
            holder.binding.tvFollowingName.setText(oFollowing.getFollowingName());
        } else {
            // A missing name clears the text rather than leaving the previous row's value.
            holder.binding.tvFollowingName.setText("");
        }

        // The position is read at tap time and can be -1 while the item is being removed.
        holder.binding.ivFollowingProfile.setOnClickListener(view -> listener.onItemClick(holder.binding.ivFollowingProfile, holder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        return followingDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowFollowingBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

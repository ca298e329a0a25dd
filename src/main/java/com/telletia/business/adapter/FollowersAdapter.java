/*
 * Shows GroupData followers as rows with a round profile picture and a name. Only the picture
 * responds to taps; it reports the tapped image view and the holder's current adapter position to
 * the listener. Pictures skip Picasso's memory cache for both reading and storing, so every bind
 * reloads the image rather than reusing a bitmap kept in memory.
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
import com.telletia.business.databinding.RowFollowersBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.GroupData;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.MyViewHolder> {
    private List<GroupData> followersList;
    private Context context;
    private OnItemClickListener listener;

    public FollowersAdapter(Context mContext, List<GroupData> followersList, OnItemClickListener listener) {
        this.context = mContext;
        this.listener = listener;
        this.followersList = followersList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_followers, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GroupData oFollower = followersList.get(position);
        // A picture is loaded only when the URL is non-null and non-empty; otherwise the fallback
        // drawable is shown directly.
        if (oFollower.getFollowerImage() != null && !oFollower.getFollowerImage().isEmpty()) {
            Picasso.with(context)
                    .load(oFollower.getFollowerImage())
                    .transform(new CircleTranform())
                    .error(R.drawable.circleerrornew)
                    .placeholder(R.drawable.circleerrornew)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.binding.ivProfile);
        } else {
            // Cancels any load still running for this recycled view so a previous follower's
            // picture cannot appear later.
            Picasso.with(context).cancelRequest(holder.binding.ivProfile);
            holder.binding.ivProfile.setImageResource(R.drawable.circleerrornew);
        }

        // A missing or empty name clears the text so recycled rows don't show stale names.
        if (oFollower.getFollowerName() != null && !oFollower.getFollowerName().isEmpty()) {
            holder.binding.tvFollowerName.setText(oFollower.getFollowerName());
        } else {
            holder.binding.tvFollowerName.setText("");
        }

        // The position is taken when tapped, so it may be -1 if the item is being removed.
        holder.binding.ivProfile.setOnClickListener(view -> listener.onItemClick(holder.binding.ivProfile, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return followersList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowFollowersBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

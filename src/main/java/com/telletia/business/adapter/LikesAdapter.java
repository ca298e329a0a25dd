/*
 * Shows SignUpData entries as rows with a full name and a circular profile image, inside a layout
 * chosen by the caller. Only taps on the profile image are reported, through the
 * OnItemClickListener with the image view and the current adapter position. The list is held by
 * reference, so the caller notifies the adapter after changing it.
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
import com.telletia.business.webservices.model.SignUpData;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.MyViewHolder> {
    private int layout;
    private List<SignUpData> likeList;
    private OnItemClickListener clickListener;
    private Context context;

    /**
     * The layout passed to the constructor must be one whose generated binding is
     * RowFollowersBinding, or the cast here throws ClassCastException.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowFollowersBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.binding = (RowFollowersBinding) DataBindingUtil.bind(itemView);
        }
    }

    public LikesAdapter(int layout, List<SignUpData> likesList, OnItemClickListener clickListener, Context context) {
        this.layout = layout;
        this.likeList = likesList;
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while image loading in onBindViewHolder uses the
        // context given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SignUpData model = likeList.get(position);
        if (model.getFullname() != null && !model.getFullname().isEmpty()) {
            Objects.requireNonNull(holder.binding).tvFollowerName.setText(model.getFullname());
        } else {
            Objects.requireNonNull(holder.binding).tvFollowerName.setText("");
        }
        // Images bypass Picasso's memory cache for both lookup and storage. With no URL, the
        // pending load on this recycled view is cancelled before the placeholder is set, so an
        // older request cannot replace it.
        if (model.getUserimage() != null && !model.getUserimage().isEmpty()) {
            Picasso.with(context).load(model.getUserimage()).transform(new CircleTranform()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.circleerrornew).error(R.drawable.circleerrornew).into(Objects.requireNonNull(holder.binding).ivProfile);
        } else {
            Picasso.with(context).cancelRequest(Objects.requireNonNull(holder.binding).ivProfile);
            holder.binding.ivProfile.setImageResource(R.drawable.circleerrornew);
        }
        // Only the image is clickable. The listener is reset on each bind, and the position is
        // looked up when the tap happens.
        Objects.requireNonNull(holder.binding).ivProfile.setOnClickListener(view -> {
            clickListener.onItemClick(holder.binding.ivProfile, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return likeList.size();
    }
}

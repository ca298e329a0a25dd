/*
 * Binds SignUpData users to rows showing a name, a round avatar, and follow and block buttons
 * whose labels reflect each user's current state. Click handlers are attached once per holder, in
 * its constructor. They report the tapped view and the holder's current adapter position to one
 * OnItemClickListener, which tells row, avatar, follow and block taps apart by the view passed.
 * The adapter never changes the list itself, and labels are set only when a row is bound, so after
 * the listener changes a user's follow or block state the caller must notify the adapter for the
 * label to change.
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
import com.telletia.business.databinding.RowFollowBusinessUserBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.SignUpData;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class FollowBusinessUserAdapter extends RecyclerView.Adapter<FollowBusinessUserAdapter.MyViewHolder>{

    private Context context;
    private List<SignUpData> memberList;
    private OnItemClickListener listener;
    private boolean isGroup;
    public FollowBusinessUserAdapter(Context context, List<SignUpData> memberList, boolean isGroup, OnItemClickListener listener) {
        this.context=context;
        this.memberList=memberList;
        this.listener=listener;
        this.isGroup=isGroup;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    @NonNull
    @Override
    public FollowBusinessUserAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.row_follow_business_user,viewGroup,false);
        return new FollowBusinessUserAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowBusinessUserAdapter.MyViewHolder holder, int position) {
        SignUpData oUser = memberList.get(position);
        // The button offers the opposite action: a followed user shows the unfollow label.
        if (oUser.isFollow()) {
            holder.binding.btnFollow.setText(context.getString(R.string.unfollow));
        } else {
            holder.binding.btnFollow.setText(context.getString(R.string.follow));
        }

        // getIsBlock is a nullable Integer. The null check avoids unboxing null, and null or any
        // value other than 1 counts as not blocked.
        if (oUser.getIsBlock() != null && oUser.getIsBlock() == 1) {
            holder.binding.btnBlock.setText(context.getString(R.string.unblock));
        } else {
            holder.binding.btnBlock.setText(context.getString(R.string.block));
        }

        // Empty text is set explicitly so a recycled row doesn't keep the previous user's name.
        if (oUser.getFullname() != null && !oUser.getFullname().isEmpty()) {
            holder.binding.tvName.setText(oUser.getFullname());
        } else {
            holder.binding.tvName.setText("");
        }

        if (oUser.getUserimage() != null && !oUser.getUserimage().isEmpty()) {
            // The avatar is cropped round by CircleTranform, with the same fallback drawable while
            // loading and on failure.
            Picasso.with(context)
                    .load(oUser.getUserimage())
                    .transform(new CircleTranform())
                    .placeholder(R.drawable.circleerrornew)
                    .error(R.drawable.circleerrornew)
                    .into(holder.binding.ivUser);
        } else {
            // Cancelling first stops an earlier load for this recycled view from finishing later
            // and replacing the fallback image.
            Picasso.with(context).cancelRequest(holder.binding.ivUser);
            holder.binding.ivUser.setImageResource(R.drawable.circleerrornew);
        }
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowFollowBusinessUserBinding binding;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=DataBindingUtil.bind(itemView);
            // requireNonNull fails at once if the layout has no data binding. getAdapterPosition
            // is read at tap time, so the index follows inserts and removals made since binding;
            // it can be NO_POSITION (-1) during a removal, and the listener receives that value
            // unchanged.
            Objects.requireNonNull(binding).llRow.setOnClickListener(v -> listener.onItemClick(binding.llRow, getAdapterPosition()));
           binding.btnFollow.setOnClickListener(v ->listener.onItemClick(binding.btnFollow, getAdapterPosition()));
           binding.btnBlock.setOnClickListener(v -> listener.onItemClick(binding.btnBlock, getAdapterPosition()));
           binding.ivUser.setOnClickListener(v -> listener.onItemClick(binding.ivUser, getAdapterPosition()));
        }
    }
}

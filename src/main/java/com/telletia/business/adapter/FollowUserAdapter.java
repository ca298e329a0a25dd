/*
 * Binds Member entries to rows showing a user name, a round avatar, and follow and block buttons
 * whose labels reflect each member's state. The four click handlers are reattached on every bind.
 * Each reads the holder's adapter position at tap time and passes the tapped view to one
 * OnItemClickListener, so the listener can tell row, avatar, follow and block taps apart. Labels
 * come only from the bound data, so a changed follow or block flag shows only after the caller
 * notifies the adapter.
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
import com.telletia.business.databinding.RowFollowUserBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.Member;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FollowUserAdapter extends RecyclerView.Adapter<FollowUserAdapter.MyViewHolder> {


    private Context context;
    private List<Member> memberList;
    private OnItemClickListener listener;
    private boolean isGroup;

    public FollowUserAdapter(Context context, List<Member> memberList, boolean isGroup, OnItemClickListener listener) {
        this.context = context;
        this.memberList = memberList;
        this.listener = listener;
        this.isGroup = isGroup;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_follow_user, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Member oUser = memberList.get(position);
        // The button offers the opposite action: a followed member shows the unfollow label.
        if (oUser.isFollow()) {
            holder.binding.btnFollow.setText(context.getString(R.string.unfollow));
        } else {
            holder.binding.btnFollow.setText(context.getString(R.string.follow));
        }

        // Empty text is set explicitly so a recycled row doesn't keep a previous member's name.
        if (oUser.getUserName() != null && !oUser.getUserName().isEmpty()) {
            holder.binding.tvName.setText(oUser.getUserName());
        } else {
            holder.binding.tvName.setText("");
        }

        // getIsBlock is a nullable Integer. The null check avoids unboxing null, and only the
        // value 1 shows the unblock label.
        if (oUser.getIsBlock() != null && oUser.getIsBlock() == 1) {
            holder.binding.btnBlock.setText(context.getString(R.string.unblock));
        } else {
            holder.binding.btnBlock.setText(context.getString(R.string.block));
        }

        // A non-null, non-empty URL is loaded, cropped round, with one fallback drawable used both
        // while loading and on failure.
        if (oUser.getUserImage() != null && !oUser.getUserImage().isEmpty()) {
            Picasso.with(context)
                    .load(oUser.getUserImage())
                    .transform(new CircleTranform())
                    .placeholder(R.drawable.circleerrornew)
                    .error(R.drawable.circleerrornew)
                    .into(holder.binding.ivUser);
        } else {
            // Any pending load for this recycled view is cancelled so it cannot later overwrite
            // the fallback.
            Picasso.with(context).cancelRequest(holder.binding.ivUser);
            holder.binding.ivUser.setImageResource(R.drawable.circleerrornew);
        }


        // The holder's position is read at tap time, not captured from the bind argument, so it
        // stays correct after items move; it may be -1 while an item is being removed.
        holder.binding.llRow.setOnClickListener(v -> listener.onItemClick(holder.binding.llRow, holder.getAdapterPosition()));
        holder.binding.btnFollow.setOnClickListener(v -> listener.onItemClick(holder.binding.btnFollow, holder.getAdapterPosition()));
        holder.binding.btnBlock.setOnClickListener(v -> listener.onItemClick(holder.binding.btnBlock, holder.getAdapterPosition()));
        holder.binding.ivUser.setOnClickListener(v -> listener.onItemClick(holder.binding.ivUser, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowFollowUserBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

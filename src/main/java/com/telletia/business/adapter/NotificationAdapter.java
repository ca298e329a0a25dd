/*
 * Shows Notification entries as rows with the sender's name, the message text, a circular avatar
 * and an accept/reject button pair that appears only for certain types. The holder routes taps on
 * the two buttons through its own onClick, and onBindViewHolder adds an avatar tap. All three
 * reach the caller's OnItemClickListener with the tapped view and the adapter position. The layout
 * is chosen by the caller, and the list is held by reference.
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
import com.telletia.business.databinding.RowNotificationsBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.Notification;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private List<Notification> list;
    private int layout;
    private Context context;
    private OnItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The caller's layout must generate RowNotificationsBinding, or the cast in the
         * constructor throws ClassCastException.
         */
        private final RowNotificationsBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.binding = (RowNotificationsBinding) DataBindingUtil.bind(itemView);
            this.setListener();
        }


        private void setListener() {
            binding.tvAccept.setOnClickListener(this);
            binding.tvReject.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the accept and reject views are registered with this holder, so these are the
            // only ids that arrive here. The position is read at tap time.
            switch (v.getId()) {
                case R.id.tvAccept:
                    listener.onItemClick(binding.tvAccept, getAdapterPosition());
                    break;
                case R.id.tvReject:
                    listener.onItemClick(binding.tvReject, getAdapterPosition());
                    break;
            }
        }
    }

    public NotificationAdapter(int layout, List<Notification> list, Context context, OnItemClickListener listener) {
        this.list = list;
        this.layout = layout;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Notification model = list.get(position);
        // The buttons show only when the approval status is 2 and the type equals groupinvite or
        // direct_split, ignoring case. For example, status 2 with type GroupInvite shows them,
        // while status 1, or any other type, hides them. getType() is read only when the status is
        // 2 and must then be non-null.
        if (model.getApprovalStatus() == 2 && (model.getType().equalsIgnoreCase("groupinvite") || model.getType().equalsIgnoreCase("direct_split"))) {
            Objects.requireNonNull(holder.binding).llAcceptRejectButtons.setVisibility(View.VISIBLE);
        } else {
            Objects.requireNonNull(holder.binding).llAcceptRejectButtons.setVisibility(View.GONE);
        }

        if (model.getMessage() != null && !model.getMessage().isEmpty()) {
            holder.binding.tvNotificationContent.setText(model.getMessage());
        } else {
            holder.binding.tvNotificationContent.setText("");
        }

        if (model.getFullname() != null && !model.getFullname().isEmpty()) {
            holder.binding.tvName.setText(model.getFullname());
        } else {
            holder.binding.tvName.setText("");
        }
        // INVISIBLE hides the time but still reserves its space in the row, unlike GONE.
        holder.binding.tvTime.setVisibility(View.INVISIBLE);
        // This load sets no placeholder. With no URL, the pending request on the recycled view is
        // cancelled before the fallback drawable is set.
        if (model.getUserimage() != null && !model.getUserimage().isEmpty())
            Picasso.with(context).load(model.getUserimage()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).transform(new CircleTranform()).error(R.drawable.circleerrornew).into(holder.binding.ivUser);
        else {
            Picasso.with(context).cancelRequest(holder.binding.ivUser);
            holder.binding.ivUser.setImageResource(R.drawable.circleerrornew);
        }
        holder.binding.ivUser.setOnClickListener(view -> {
            listener.onItemClick(holder.binding.ivUser, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}

/*
 * Lists SignUpData entries as rows with a name, a circular avatar and a button whose label
 * switches between block and unblock from each user's block flag. Click listeners for the row, the
 * button and the avatar are attached once per holder. All three report to the same
 * OnItemClickListener with the tapped view, so the caller decides the action by view. For the
 * label to change, the caller must update the data and notify the adapter.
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
import com.telletia.business.databinding.RowManageUsersBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.SignUpData;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class ManageFollowersAdapter extends RecyclerView.Adapter<ManageFollowersAdapter.MyViewHolder> {
    private Context context;
    private List<SignUpData> memberList;
    private OnItemClickListener listener;
    private boolean isGroup;

    public ManageFollowersAdapter(Context context, List<SignUpData> list, boolean isGroup, OnItemClickListener listener) {
        this.context = context;
        this.memberList = list;
        this.listener = listener;
        this.isGroup = isGroup;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_manage_users, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SignUpData member1 = memberList.get(position);
        // The flag is null-checked before the comparison, so only the value 1 shows the unblock
        // label. For example, 1 gives unblock, while 0 or null gives block.
        if (member1.getIsBlock() != null && member1.getIsBlock() == 1) {
            holder.binding.btnBlock.setText(context.getString(R.string.unblock));
        } else {
            holder.binding.btnBlock.setText(context.getString(R.string.block));
        }
        if (member1.getFullname() != null && !member1.getFullname().isEmpty()) {
            holder.binding.tvName.setText(member1.getFullname());
        } else {
            holder.binding.tvName.setText("");
        }
        // The else branch cancels any Picasso load still pending on this recycled ImageView before
        // setting the placeholder. This stops an image for the previous user from appearing later.
        if (member1.getUserimage() != null && !member1.getUserimage().isEmpty()) {
            Picasso.with(context).load(member1.getUserimage()).transform(new CircleTranform()).placeholder(R.drawable.circleerrornew).error(R.drawable.circleerrornew).into(holder.binding.ivUser);
        } else {
            Picasso.with(context).cancelRequest(holder.binding.ivUser);
            holder.binding.ivUser.setImageResource(R.drawable.circleerrornew);
        }
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowManageUsersBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.binding = (RowManageUsersBinding) DataBindingUtil.bind(itemView);
            // These listeners live as long as the holder, so each tap reads getAdapterPosition to
            // find the row currently bound; that value is RecyclerView.NO_POSITION (-1) if the
            // holder has none. requireNonNull fails fast if the inflated view has no data binding.
            Objects.requireNonNull(binding).llRow.setOnClickListener(v -> {
                listener.onItemClick(binding.llRow, getAdapterPosition());
            });
            binding.btnBlock.setOnClickListener(v -> {
                listener.onItemClick(binding.btnBlock, getAdapterPosition());
            });
            binding.ivUser.setOnClickListener(view -> {
                listener.onItemClick(binding.ivUser, getAdapterPosition());
            });
        }
    }
}

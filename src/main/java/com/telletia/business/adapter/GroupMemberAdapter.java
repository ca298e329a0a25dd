/*
 * Shows a list of SignUpData entries as rows with a circular profile image and a full name, using
 * the row_groups data-binding layout. The adapter keeps the caller's list reference instead of
 * copying it, so the caller must call RecyclerView's notify methods after changing that list.
 * getItemCount reads the list's size on each call. Rows have no click handling.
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
import com.telletia.business.databinding.RowGroupsBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.webservices.model.SignUpData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MyViewHolder> {
    private Context context;
    private List<SignUpData> groupDataList;

    public GroupMemberAdapter(Context mContext, List<SignUpData> groupList) {
        this.context = mContext;
        this.groupDataList = groupList;
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach ivGroupProfile and tvGroupName
     * without findViewById. The bind call assumes the view was inflated from row_groups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowGroupsBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.binding = (RowGroupsBinding) DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_groups, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SignUpData groupData = groupDataList.get(position);
        // A null or empty image URL takes the else branch. There the pending Picasso load for this
        // recycled ImageView is cancelled first, so a slower load for the row's previous item
        // cannot land after the placeholder is set.
        if (groupData.getUserimage() != null && !groupData.getUserimage().isEmpty())
            Picasso.with(context).load(groupData.getUserimage()).transform(new CircleTranform()).placeholder(R.drawable.circleerrornew).into(holder.binding.ivGroupProfile);
        else {
            Picasso.with(context).cancelRequest(holder.binding.ivGroupProfile);
            holder.binding.ivGroupProfile.setImageResource(R.drawable.circleerrornew);
        }
        if (groupData.getFullname() != null && !groupData.getFullname().isEmpty()) {
            holder.binding.tvGroupName.setText(groupData.getFullname());
        } else {
            holder.binding.tvGroupName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return this.groupDataList.size();
    }
}

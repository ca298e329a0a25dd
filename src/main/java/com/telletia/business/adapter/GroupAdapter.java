/*
 * Lists GroupData groups as rows with a round picture and a name. A tap on the row container
 * reports that view and the holder's current adapter position to the OnItemClickListener. Pictures
 * skip Picasso's memory cache for both reading and storing, so each bind reloads them. A row
 * without a picture URL first cancels any earlier request for its recycled image view, then shows
 * the fallback drawable.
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
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.GroupData;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MyViewHolder> {
    private List<GroupData> groupDataList;
    private Context context;
    private OnItemClickListener listener;


    public GroupAdapter(Context mContext, List<GroupData> groupDataList, OnItemClickListener listener) {
        this.context = mContext;
        this.groupDataList = groupDataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_groups, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GroupData oGroupData = groupDataList.get(position);
        // A picture loads only for a non-null, non-empty URL; it is cropped round, with one
        // fallback drawable used while loading and on error.
        if (oGroupData.getGroupImage() != null && !oGroupData.getGroupImage().isEmpty()) {
            Picasso.with(context)
                    .load(oGroupData.getGroupImage())
                    .transform(new CircleTranform())
                    .placeholder(R.drawable.circleerrornew)
                    .error(R.drawable.circleerrornew)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.binding.ivGroupProfile);
        } else {
            // Without cancelling, a load started for the previous group in this recycled view
            // could finish later and cover the fallback.
            Picasso.with(context).cancelRequest(holder.binding.ivGroupProfile);
            holder.binding.ivGroupProfile.setImageResource(R.drawable.circleerrornew);
        }

        // The name is set when non-empty and cleared otherwise.
        if (oGroupData.getGroupName() != null && !oGroupData.getGroupName().isEmpty()) {
            holder.binding.tvGroupName.setText(oGroupData.getGroupName());
        } else {
            holder.binding.tvGroupName.setText("");
        }

        // The position is read when tapped, so it tracks later inserts and removals and can be -1
        // during a removal.
        holder.binding.llGroup.setOnClickListener(view -> listener.onItemClick(holder.binding.llGroup, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return groupDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowGroupsBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

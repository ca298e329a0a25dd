/*
 * Lists Member entries as selectable rows showing a name, a circular avatar and a checkbox icon
 * chosen from each member's selected flag. Clicks on the row and on the avatar both go to the one
 * OnItemClickListener with the clicked view, so the caller tells them apart by view. The caller
 * updates the selection itself, and the adapter only redraws the icon on the next bind. The member
 * list is the caller's own reference and is not copied.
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
import com.telletia.business.databinding.RowIndividualGroupBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.Member;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IndividualGroupAdapter extends RecyclerView.Adapter<IndividualGroupAdapter.MyViewHolder> {
    private Context context;
    private List<Member> memberList;
    private OnItemClickListener listener;
    private boolean isGroup;

    public IndividualGroupAdapter(Context context, List<Member> list, boolean isGroup, OnItemClickListener listener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.row_individual_group, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Member member1 = memberList.get(position);

        if (member1 != null) {
            if (member1.getUserName() != null && !member1.getUserName().isEmpty()) {
                holder.binding.tvName.setText(member1.getUserName());
            } else {
                holder.binding.tvName.setText("");
            }

            // Picasso shows the placeholder while loading and the same drawable on failure. The
            // else branch cancels any load still pending on this recycled ImageView so it cannot
            // overwrite the placeholder later.
            if (member1.getUserImage() != null && !member1.getUserImage().isEmpty()) {
                Picasso.with(context).load(member1.getUserImage()).transform(new CircleTranform()).placeholder(R.drawable.circleerrornew).error(R.drawable.circleerrornew).into(holder.binding.ivUser);
            } else {
                Picasso.with(context).cancelRequest(holder.binding.ivUser);
                holder.binding.ivUser.setImageResource(R.drawable.circleerrornew);
            }

            // The checkbox icon is set on every bind in both branches, because a recycled holder
            // would otherwise keep the previous member's state.
            if (member1.isSelected()) {
                holder.binding.ivCheckBox.setImageResource(R.drawable.check_icon2_sel);
            } else {
                holder.binding.ivCheckBox.setImageResource(R.drawable.check_icon2);
            }

            // Listeners are set on each bind and replace the previous ones. The position is read
            // with getAdapterPosition at click time, so it follows moves, and it is
            // RecyclerView.NO_POSITION (-1) when the holder no longer has one.
            holder.binding.llRow.setOnClickListener(v -> {
                listener.onItemClick(holder.binding.llRow, holder.getAdapterPosition());
            });

            holder.binding.ivUser.setOnClickListener(v -> {
                listener.onItemClick(holder.binding.ivUser, holder.getAdapterPosition());
            });

        }
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowIndividualGroupBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.binding = (RowIndividualGroupBinding) DataBindingUtil.bind(itemView);
        }
    }
}

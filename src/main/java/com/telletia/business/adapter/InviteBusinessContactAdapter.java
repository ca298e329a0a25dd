/*
 * Lists Member entries as invite rows with a checkbox icon, a circular avatar, a name and a second
 * text line filled from the member's id. The constructor copies the given members into its own
 * list, so later changes to the caller's list are not seen. updateList instead swaps in the
 * filtered list by reference and redraws every row. A row click stores its member before calling
 * the listener, so the listener can read it back through getMember.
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
import com.telletia.business.databinding.RowInviteContactsBusinessBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.Member;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InviteBusinessContactAdapter extends RecyclerView.Adapter<InviteBusinessContactAdapter.ViewHolder> {
    private Context context;
    private List<Member> memberListModified;
    /**
     * Member whose row was clicked last; null until the first click.
     */
    private Member member;
    private OnItemClickListener listener;

    public InviteBusinessContactAdapter(Context mContext, List<Member> mInvitaionContacts, OnItemClickListener listener) {
        this.context = mContext;
        this.listener = listener;
        this.memberListModified = new ArrayList<>();
        this.memberListModified.addAll(mInvitaionContacts);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RowInviteContactsBusinessBinding binding;

        private ViewHolder(View itemView) {
            super(itemView);
            this.binding = (RowInviteContactsBusinessBinding) DataBindingUtil.bind(itemView);
            // The second text line is made visible once per holder here, and onBindViewHolder only
            // changes its text.
            Objects.requireNonNull(binding).tvMobileNumber.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_invite_contacts_business, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Member item = memberListModified.get(position);
        if (item.isSelected()) {
            holder.binding.ivInvite.setImageResource(R.drawable.check_icon2_sel);
        } else {
            holder.binding.ivInvite.setImageResource(R.drawable.check_icon2);
        }
        // fetch userimage and show in contacts
        if (item.getUserImage() != null && !item.getUserImage().isEmpty()) {
            // NO_CACHE and NO_STORE make Picasso skip the memory cache on lookup and not save the
            // result there. An avatar changed under the same URL is then fetched again instead of
            // shown from memory.
            Picasso.with(context).load(item.getUserImage()).transform(new CircleTranform()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.circleerrornew).error(R.drawable.circleerrornew).into(holder.binding.ivUser);
        } else {
            Picasso.with(context).cancelRequest(holder.binding.ivUser);
            holder.binding.ivUser.setImageResource(R.drawable.circleerrornew);
        }
        if (item.getUserName() != null && !item.getUserName().isEmpty()) {
            holder.binding.tvName.setText(item.getUserName());
        } else {
            holder.binding.tvName.setText("");
        }
        if (item.getId() != null && !item.getId().isEmpty()) {
            holder.binding.tvMobileNumber.setText(item.getId());
        } else {
            holder.binding.tvMobileNumber.setText("");
        }
        // setMember runs before the listener, so getMember already returns this row's item inside
        // onItemClick. The position passed is read at click time and can differ from the bound
        // position after the list changes.
        holder.binding.llRow.setOnClickListener(view -> {
            setMember(item);
            listener.onItemClick(holder.binding.llRow, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return memberListModified.size();
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    // filter result list
    public void updateList(ArrayList<Member> filteredNames) {
        this.memberListModified = filteredNames;
        notifyDataSetChanged();
    }
}

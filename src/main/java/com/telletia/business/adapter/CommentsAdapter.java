/*
 * Lists comments, with each row showing the commenter's name, picture, comment text and a relative
 * time. Tapping the picture opens the commenter's profile in the host activity's flContainer
 * through CommonUtils.setFragment. The caller supplies the row layout, and all relative times are
 * measured against one timestamp taken when the adapter is created.
 */
package com.telletia.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.RowNotificationsBinding;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.TimeStampFormatter;
import com.telletia.business.webservices.model.SignUpData;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyViewHolder> {

    private int layout;
    private List<SignUpData> list;
    private Context context;

    public CommentsAdapter(int layout, List<SignUpData> list, Context context) {
        this.layout = layout;
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The caller's layout must generate RowNotificationsBinding, because the holder stores the
        // bound result as that type.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Taken once when the adapter is created, not on each bind, so every row's relative time
     * counts from the same moment and does not advance while the list stays on screen.
     */
    private String currentMilli = String.valueOf(System.currentTimeMillis());

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SignUpData data = list.get(position);
        // The row layout has accept and reject buttons that comments never use, so they are hidden
        // on every bind.
        Objects.requireNonNull(holder.binding).llAcceptRejectButtons.setVisibility(View.GONE);
        // If formatting fails, the error is logged and tvTime is cleared.
        try {
            // createdAt is turned into a string and passed with currentMilli, and the formatter
            // works out the elapsed time between the two.
            holder.binding.tvTime.setText(TimeStampFormatter.getCommentTime(String.valueOf(data.getCreatedAt()), currentMilli));
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.tvTime.setText("");
        }
        holder.binding.tvNotificationContent.setText(list.get(position).getComment());
        holder.binding.tvTime.setVisibility(View.VISIBLE);
        holder.binding.tvName.setText((list.get(position).getFullname()));
        Picasso.with(context).load(list.get(position).getUserimage()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).transform(new CircleTranform()).placeholder(R.drawable.circleerrornew).into(holder.binding.ivUser);
        // The lambda captures the position from bind time, and every bind replaces the listener
        // with a fresh one.
        holder.binding.ivUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Role type "2" opens ProfileFragment, while "3" and "4" open CompanyProfileFragment,
            // both with is_other_profile, user_id and roll_type arguments. Any other role type
            // does nothing.
            switch (list.get(position).getRoleType()) {
                case "2":
                    bundle.putBoolean("is_other_profile", true);
                    bundle.putString("user_id", String.valueOf(list.get(position).getUserId()));
                    bundle.putString("roll_type", "" + list.get(position).getRoleType());

                    Fragment fragment = new ProfileFragment();
                    fragment.setArguments(bundle);
                    // The adapter's context must be a FragmentActivity, otherwise this cast fails.
                    CommonUtils.setFragment(fragment, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                    break;
                case "3":
                case "4":
                    bundle.putBoolean("is_other_profile", true);
                    bundle.putString("user_id", String.valueOf(list.get(position).getUserId()));
                    bundle.putString("roll_type", "" + list.get(position).getRoleType());

                    Fragment fragmentBasic = new CompanyProfileFragment();
                    fragmentBasic.setArguments(bundle);
                    CommonUtils.setFragment(fragmentBasic, false, (FragmentActivity) context, R.id.flContainer, "myprofile_fragment");
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final RowNotificationsBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

/*
 * Lists categories in RecyclerView rows, each with a save checkbox and a customize label. A box is
 * checked when the category id is in the supplied set. Both the label and the box report taps to
 * the same listener with the view and current position, so the listener tells them apart by the
 * view. The set itself is not changed here.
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
import com.telletia.business.databinding.LayoutCellProSplittBinding;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;

import java.util.List;
import java.util.Set;

public class SaveProSplittCategoryAdapter extends RecyclerView.Adapter<SaveProSplittCategoryAdapter.MyViewHolder> {

    private List<ProSplittCategoryResponse.ProSplittCategoryData> categoryList;
    private Set<String> selectedCategories;
    private Context context;
    private OnItemClickListener listener;

    public SaveProSplittCategoryAdapter(Context context, OnItemClickListener listener, List<ProSplittCategoryResponse.ProSplittCategoryData> categoryList,
                                        Set<String> selectedCategories) {
        this.context = context;
        this.listener = listener;
        this.categoryList = categoryList;
        this.selectedCategories = selectedCategories;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cell_pro_splitt, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Both branches set the box, so a recycled row never keeps the previous row's state.
        if (selectedCategories.contains(categoryList.get(position).getCategory_id())) {
            holder.binding.cbSave.setChecked(true);
        } else {
            holder.binding.cbSave.setChecked(false);
        }

        holder.binding.tvCategory.setText(categoryList.get(position).getCategory_name());

        // Listeners are set again on each bind and read the position at tap time, so a row that
        // moved since binding reports its current position.
        holder.binding.tvCustomize.setOnClickListener(v ->
                listener.onItemClick(v, holder.getAdapterPosition()));

        holder.binding.cbSave.setOnClickListener(v -> {
            // The box's selected flag is set equal to its toggled checked state before the
            // listener runs, so the new choice can be read from either flag.
            if (holder.binding.cbSave.isChecked()) {
                v.setSelected(true);
            } else {
                v.setSelected(false);
            }
            listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LayoutCellProSplittBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

package com.telletia.business.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.databinding.RowFilterDialogBinding;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.Category;

import java.util.List;
import java.util.Objects;

/**
 * Category grid of the feed filter dialog: one checkbox per category, ticked when the category is
 * checked. A tap only reports the position; the listener changes the checked state in the list and
 * refreshes the adapter. The layout the caller gives must generate RowFilterDialogBinding.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    private int layout;
    private List<Category> categoryList;
    private OnItemClickListener clickListener;

    public CategoryListAdapter(int layout, List<Category> categoryList, OnItemClickListener clickListener) {
        this.layout = layout;
        this.categoryList = categoryList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categoryList.get(position);
        holder.binding.cbCategory.setText(category.getCategoryName());
        holder.binding.cbCategory.setChecked(category.isChecked());
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RowFilterDialogBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The click, not a checked-change listener, reports the tap, so setting the state in
            // onBindViewHolder never calls back. The position is read at click time.
            Objects.requireNonNull(binding).cbCategory.setOnClickListener(v ->
                    clickListener.onItemClick(v, getAdapterPosition()));
        }
    }
}

/*
 * Shows category checkboxes in a RecyclerView and works in two modes set at construction. When
 * isFromCreate is true, each box reflects and writes back the item's own selected flag. With type
 * "survey" (in any case), that mode keeps a single choice by clearing the previously checked row.
 * Otherwise, boxes are checked by whether the category id is in the supplied set, and a tap only
 * mirrors the checked state onto the view's selected flag. In every mode, a tap ends by calling
 * the listener with the view and current position.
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
import com.telletia.business.databinding.LayoutAddCategoryBinding;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.response.ProSplittCategoryResponse;
import com.telletia.business.widgets.MyCheckBox;

import java.util.List;
import java.util.Set;

public class ProSplittCategoryAdapter extends RecyclerView.Adapter<ProSplittCategoryAdapter.MyViewHolder> {

    private List<ProSplittCategoryResponse.ProSplittCategoryData> categoryList;
    private Set<String> selectedCategories;
    private Context context;
    private OnItemClickListener listener;
    private boolean isFromCreate;
    private String type;

    /**
     * The single-choice state of this adapter's list. It is used only for type "survey", where at
     * most one box stays checked.
     */
    private MyCheckBox lastChecked = null;
    /**
     * It is only read while lastChecked is non-null, so its default of 0 never causes row 0 to be
     * cleared on a first choice.
     */
    private int lastCheckedPos = 0;


    public ProSplittCategoryAdapter(Context context, OnItemClickListener listener, List<ProSplittCategoryResponse.ProSplittCategoryData> categoryList,
                                    Set<String> selectedCategories, boolean isFromCreate, String type) {
        this.context = context;
        this.listener = listener;
        this.categoryList = categoryList;
        this.selectedCategories = selectedCategories;
        this.isFromCreate = isFromCreate;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (isFromCreate) {
            holder.binding.cbCategory.setChecked(categoryList.get(position).isSelected());
            if (type != null && type.equalsIgnoreCase("survey")) {
                // The bind-time position is kept on the box and read by the click handler, so
                // every bind must refresh it for a recycled view.
                holder.binding.cbCategory.setTag(new Integer(position));
                // Only row 0 can seed the single-choice state; a preselected item at another
                // position is not tracked until it is tapped.
                if (position == 0 && categoryList.get(0).isSelected() &&
                        holder.binding.cbCategory.isChecked()) {
                    lastChecked = holder.binding.cbCategory;
                    lastCheckedPos = 0;
                }
            }
        } else {
            if (selectedCategories.contains(categoryList.get(position).getCategory_id())) {
                holder.binding.cbCategory.setChecked(true);
            } else {
                holder.binding.cbCategory.setChecked(false);
            }
        }
        holder.binding.cbCategory.setText(categoryList.get(position).getCategory_name());

        holder.binding.cbCategory.setOnClickListener(v -> {
            if (isFromCreate) {
                if (type != null && type.equalsIgnoreCase("survey")) {
                    MyCheckBox cb = (MyCheckBox) v;
                    int clickedPos = ((Integer) cb.getTag()).intValue();
                    // isChecked already holds the toggled state here. For example, with row 2
                    // checked, checking row 5 clears item 2, redraws row 2 and records 5 as the
                    // last position; unchecking row 5 only drops the reference.
                    if (cb.isChecked()) {
                        if (lastChecked != null) {
                            // The earlier box's view may have been recycled for another row, so
                            // its row is unselected and redrawn by position.
                            if (categoryList.size() > lastCheckedPos) {
                                categoryList.get(lastCheckedPos).setSelected(false);
                            }
                            notifyItemChanged(lastCheckedPos);
                        }
                        lastChecked = cb;
                        lastCheckedPos = clickedPos;
                    } else {
                        lastChecked = null;
                    }
                    categoryList.get(clickedPos).setSelected(cb.isChecked());
                } else {
                    // In multi-choice create mode, the box's new state is copied straight into the
                    // item at its current position.
                    categoryList.get(holder.getAdapterPosition())
                            .setSelected(holder.binding.cbCategory.isChecked());
                }
            } else {
                // The set is left as it is; only the view's selected flag changes before the
                // listener is called.
                if (holder.binding.cbCategory.isChecked()) {
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
            }
            listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LayoutAddCategoryBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

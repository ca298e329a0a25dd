/*
 * Shows gift categories as tappable image cells with a caption, styled by each category's checked
 * flag. Checked cells get white semibold text and a selected image; all others get grey regular
 * text and an unselected image. A tap on the image reports the current adapter position and the
 * image's selected state to a RecyclerItemClickListener. That state mirrors the item's checked
 * flag from its last bind. The adapter never flips the flag itself, so the caller must update the
 * data and notify the adapter for the highlight to move.
 */
package com.telletia.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.LayoutCellGiftCategoriesBinding;
import com.telletia.business.interfaces.RecyclerItemClickListener;
import com.telletia.business.webservices.model.Category;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class GiftCategoriesAdapter extends RecyclerView.Adapter<GiftCategoriesAdapter.ViewResource> {

    private Context context;
    private RecyclerItemClickListener itemClickListener;
    private List<Category> categoryList;
    /**
     * Taken from the constructor argument. Binding styles cells from each Category's own checked
     * flag, not from this index.
     */
    private int selectedPosition = 0;
    private int width;
    private int height;

    public GiftCategoriesAdapter(Context context, RecyclerItemClickListener itemClickListener, List<Category> categoryList, int selectedPosition) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.categoryList = categoryList;
        this.selectedPosition = selectedPosition;
        // getDimension returns pixels as a float, and the cast truncates: 22.6 px becomes 22.
        width = (int) context.getResources().getDimension(R.dimen._22sdp);
        height = (int) context.getResources().getDimension(R.dimen._30sdp);
    }

    @NonNull
    @Override
    public ViewResource onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cell_gift_categories, viewGroup, false);
        return new ViewResource(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewResource viewResource, int position) {
        viewResource.binding.tvCategory.setText(categoryList.get(position).getCategoryName());
        // Every branch sets color, typeface and selection, so a recycled cell carries no styling
        // from a previous category.
        if (categoryList.get(position).isChecked()) {
            // The font is read from the asset path built as "fonts/" plus a string resource
            // holding the file name, and a new Typeface is created on each bind.
            Typeface regularTypeface = Typeface.createFromAsset(Objects.requireNonNull(context).getAssets(), "fonts/" + context.getString(R.string.itckabelsemibold));
            viewResource.binding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            viewResource.binding.tvCategory.setTypeface(regularTypeface);
            // This selected flag is what the click handler later passes to the listener as the
            // item's current state.
            viewResource.binding.ivCategory.setSelected(true);
        } else {
            Typeface regularTypeface = Typeface.createFromAsset(Objects.requireNonNull(context).getAssets(), "fonts/" + context.getString(R.string.itckabelregular));
            viewResource.binding.tvCategory.setTextColor(ContextCompat.getColor(context, R.color.colorGreyText));
            viewResource.binding.tvCategory.setTypeface(regularTypeface);
            viewResource.binding.ivCategory.setSelected(false);
        }

        // A non-null, non-empty image URL is loaded with the category placeholder shown until it
        // arrives.
        if (categoryList.get(position).getImage() != null && categoryList.get(position).getImage().length() > 0) {
            Picasso.with(context).load(categoryList.get(position).getImage()).placeholder(R.drawable.category).into(viewResource.binding.ivCategory);
        } else {
            // Cancelling a pending load for the recycled view keeps a previous category's image
            // from replacing the default drawable.
            Picasso.with(context).cancelRequest(viewResource.binding.ivCategory);
            viewResource.binding.ivCategory.setImageResource(R.drawable.category);
        }

        // Reports the position at tap time, with the pre-tap selection state; the listener decides
        // what the tap means.
        viewResource.binding.ivCategory.setOnClickListener(v -> itemClickListener.onClick(viewResource.getAdapterPosition(), viewResource.binding.ivCategory.isSelected()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so binding never runs.
        return categoryList == null ? 0 : categoryList.size();
    }

    public class ViewResource extends RecyclerView.ViewHolder {
        private LayoutCellGiftCategoriesBinding binding;

        public ViewResource(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

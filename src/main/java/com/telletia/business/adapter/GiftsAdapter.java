/*
 * Lists gift offers, each cell showing a title, a points label, a formatted expiry date and a
 * blurred image. The image runs through BlurTransformation whether it comes from a URL or from the
 * bundled fallback drawable, so every cell shows a blurred picture. View type and item id both
 * equal the position, so RecyclerView keeps cells for different positions in separate pools.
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
import com.telletia.business.databinding.LayoutCellGiftBinding;
import com.telletia.business.imageutils.BlurTransformation;
import com.telletia.business.imageutils.MaskTransformation;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.webservices.model.GiftData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.ViewResource> {

    private Context  context;
    private List<GiftData> data;

    public GiftsAdapter(Context context, List<GiftData> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewResource onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cell_gift, viewGroup, false);
        return new ViewResource(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewResource holder, int position) {
        holder.binding.tvGiftTitle.setText(data.get(position).getTitle());
        // Points show as the redeem value followed by " pts": a value of 250 gives "250 pts".
        holder.binding.tvPoints.setText(String.format("%s pts", data.get(position).getRedeemPoint()));
        holder.binding.tvExpDate.setText(CommonUtils.convertDate(data.get(position).getExpiryDate()));
        Transformation mask = new MaskTransformation(context, R.drawable.rounded_corner_image);
        List<Transformation> list = new ArrayList<>();
        list.add(new BlurTransformation(context));
        list.add(mask);

        // A URL is used only when non-null and non-empty, with the banner fallback drawable both
        // while loading and on error.
        if (data.get(position).getImage() != null && data.get(position).getImage().length() > 0) {
            Picasso
                    .with(context)
                    .load(data.get(position).getImage())
                    .transform(new BlurTransformation(context))
                    .error(R.drawable.bannererrornew)
                    .placeholder(R.drawable.bannererrornew)
                    .into(holder.binding.ivGiftImage);
        } else {
            // Without a URL, the fallback drawable is loaded through Picasso so it gets the same
            // blur as real images.
            Picasso
                    .with(context)
                    .load(R.drawable.bannererrornew)
                    .transform(new BlurTransformation(context))
                    .into(holder.binding.ivGiftImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a cell is reused only for the position it was
        // made for, and a position shown for the first time always inflates a new cell.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so the id names a slot in the list rather than a
        // particular gift.
        return position;
    }

    public class ViewResource extends RecyclerView.ViewHolder {
        private LayoutCellGiftBinding binding;

        public ViewResource(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

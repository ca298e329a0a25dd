/*
 * Displays business images, one per row, loading each BusinessImageModel's image with Picasso into
 * the row's image view. The adapter keeps the list it is given and reads it by position on each
 * bind.
 */
package com.telletia.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.RowBusinessImageBinding;
import com.telletia.business.webservices.model.BusinessImageModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BusinessImageAdapter extends RecyclerView.Adapter<BusinessImageAdapter.ViewHolder> {

    private final List<BusinessImageModel> mBusinessImageList;
    private final Context context;

    public BusinessImageAdapter(List<BusinessImageModel> mBusinessImageList, Context context) {
        this.mBusinessImageList = mBusinessImageList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_business_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       BusinessImageModel model = mBusinessImageList.get(position);
       // A semi-transparent black background sits behind the image and shows wherever the
       // placeholder or the loaded image does not cover the view.
       holder.binding.ivBusinessImage.setBackgroundColor(ContextCompat.getColor(context,R.color.transparentBlack60));
       // The network and memory policies both skip reading and writing Picasso's caches, so every
       // bind, including a row scrolled back into view, downloads the image again.
       Picasso.with(context).load(model.getImage()).placeholder(R.drawable.image_place_holder).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.binding.ivBusinessImage);
    }

    @Override
    public int getItemCount() {
        // The row count follows the supplied list exactly, with no cap.
        return mBusinessImageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RowBusinessImageBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

/*
 * Binds image rows for a RecyclerView from one of two lists, chosen by comingFrom. Each
 * constructor fills only one list: the BusinessImageModel list for the update-profile mode
 * (comingFrom 12) and the BuisnessSignUpImage list otherwise. getItemCount and onBindViewHolder
 * pick their list with the same test, so comingFrom must match the constructor that was used. A
 * tap on an image goes to the listener with that row's position.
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
import com.telletia.business.databinding.RowImageBinding;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.BuisnessSignUpImage;
import com.telletia.business.webservices.model.BusinessImageModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> {

    /**
     * Callers must pass exactly this value as comingFrom for the BusinessImageModel list to be
     * read.
     */
    private static final int REQ_FOR_UPDATE_PROFILE = 12;

    private List<BuisnessSignUpImage> businessSignUpImageList;
    private List<BusinessImageModel> mBusinessImageList;
    private Context context;
    private OnItemClickListener listener;
    private int comingFrom;


    public AddImageAdapter(Context context, int comingFrom, List<BuisnessSignUpImage> buisnessSignUpImageList, OnItemClickListener listener) {
        this.context = context;
        this.businessSignUpImageList = buisnessSignUpImageList;
        this.listener = listener;
        this.comingFrom = comingFrom;
    }

    public AddImageAdapter(Context context, int comingFrom, ArrayList<BusinessImageModel> mBusinessImageList, OnItemClickListener listener) {
        this.context = context;
        this.mBusinessImageList = mBusinessImageList;
        this.listener = listener;
        this.comingFrom = comingFrom;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (comingFrom == REQ_FOR_UPDATE_PROFILE) {
            // Loads the model's image value through Picasso. The placeholder shows while it loads,
            // and the plus2 drawable shows if the load fails.
            Picasso.with(context).load(mBusinessImageList.get(position).getImage()).
                    placeholder(R.drawable.image_place_holder).error(R.drawable.plus2).into(holder.binding.ivImage);
        } else {
            // The other modes load a local file from the stored path, with the same placeholder
            // and error images.
            File file = new File(businessSignUpImageList.get(position).getPath());
            Picasso.with(context).load(file).
                    placeholder(R.drawable.image_place_holder).error(R.drawable.plus2).into(holder.binding.ivImage);
        }


    }

    @Override
    public int getItemCount() {
        return comingFrom == REQ_FOR_UPDATE_PROFILE ? mBusinessImageList.size() : businessSignUpImageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RowImageBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // getAdapterPosition is read when the click happens, so the reported position stays
            // correct after rows are added or removed.
            Objects.requireNonNull(binding).ivImage.setOnClickListener(v -> listener.onItemClick(binding.ivImage, getAdapterPosition()));

        }
    }
}

/*
 * Binds a list of reviews to RecyclerView rows, each showing the reviewer's picture, name, comment
 * and star rating. Picasso loads the picture and shapes it into a circle. The text fields fall
 * back to empty strings, and the rating to zero, when the model leaves them null.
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
import com.telletia.business.databinding.RowReviewsBinding;
import com.telletia.business.imageutils.CircleTranform;
import com.telletia.business.webservices.model.ReviewDataModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {

    private final List<ReviewDataModel> mReviewList;
    private final Context context;

    public ReviewAdapter(List<ReviewDataModel> mReviewList, Context context) {
        this.mReviewList = mReviewList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reviews, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewAdapter.ViewHolder holder, int position) {
        ReviewDataModel reviewModel = mReviewList.get(position);

        // Memory and network caches are skipped for both reading and writing, so each bind fetches
        // the image again and the placeholder shows until it arrives.
        Picasso.with(context)
                .load(reviewModel.getUserimage())
                .transform(new CircleTranform())
                .placeholder(R.drawable.image_place_holder)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.binding.ivProfilePic);

        holder.binding.tvReviews.setText(reviewModel.getFullname() != null ? reviewModel.getFullname() : "");
        holder.binding.tvComment.setText(reviewModel.getReview() != null ? reviewModel.getReview() : "");
        // The rating string is parsed with Float.valueOf, so it must be numeric, such as "4.5"; a
        // null rating gives 0.0.
        holder.binding.ratingStaff.setRating(Float.valueOf(reviewModel.getRating() != null ? reviewModel.getRating() : "0.0"));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read with no guard.
        return mReviewList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RowReviewsBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

/*
 * Shows a row of filter preview thumbnails and reports taps by position to an OnItemClickListener.
 * Each thumbnail comes from a fixed position-to-drawable mapping in onBindViewHolder. The supplied
 * list only sets how many rows exist.
 */
package com.telletia.business.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.RowFilterBinding;
import com.telletia.business.interfaces.OnItemClickListener;

import java.util.List;
import java.util.Objects;

public class CameraFilterAdapter extends RecyclerView.Adapter<CameraFilterAdapter.MyViewHolder> {
    private List<Integer> integerList;
    private OnItemClickListener clickListener;

    public CameraFilterAdapter(List<Integer> data, OnItemClickListener clickListener) {
        this.integerList = data;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       // Positions 0 to 7 map to eight fixed preview drawables. A position above 7 matches no
       // case, so its image view keeps whatever the recycled view or the layout already showed.
       switch (position){
           case 0:
               holder.binding.imageFilter.setImageResource(R.drawable.original);
               break;
           case 1:
               holder.binding.imageFilter.setImageResource(R.drawable.sepia);
               break;
           case 2:
               holder.binding.imageFilter.setImageResource(R.drawable.aqua);
               break;
           case 3:
               holder.binding.imageFilter.setImageResource(R.drawable.blackboard);
               break;
           case 4:
               holder.binding.imageFilter.setImageResource(R.drawable.mono);
               break;
           case 5:
               holder.binding.imageFilter.setImageResource(R.drawable.negative);
               break;
           case 6:
               holder.binding.imageFilter.setImageResource(R.drawable.posterize);
               break;
           case 7:
               holder.binding.imageFilter.setImageResource(R.drawable.solarize);
               break;
       }
    }

    @Override
    public int getItemCount() {
        // Only the size of the list is used; this adapter never reads its Integer values.
        return integerList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RowFilterBinding binding;

        MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The listener reports getAdapterPosition at tap time, so the position stays correct
            // if rows shift after binding.
            Objects.requireNonNull(binding).getRoot().setOnClickListener(view -> clickListener.onItemClick(view, getAdapterPosition()));
        }
    }
}

/*
 * Binds editable address rows from mAddressList and writes edits back into that list. Each
 * ViewHolder owns one CustomTextWatcher, which is pointed at the current position and holder on
 * every bind, so typed text lands in that row's AddressData. comingFrom chooses the rules for the
 * +/- marker and for whether a row can be edited. Taps on the marker go to the listener with the
 * row's position.
 */
package com.telletia.business.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.RowLocationBinding;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.webservices.model.AddressData;

import java.util.ArrayList;

public class AddLocationAdapter extends RecyclerView.Adapter<AddLocationAdapter.ViewHolder> {

    /**
     * Callers must pass this value as comingFrom for the update-profile rules to apply.
     */
    private static final int REQ_FOR_UPDATE_PROFILE = 12;

    private final int comingFrom;
    private ArrayList<AddressData> mAddressList;
    private OnItemClickListener listener;

    public AddLocationAdapter(int comingFrom, ArrayList<AddressData> mAddressList, OnItemClickListener listener) {
        this.mAddressList = mAddressList;
        this.comingFrom = comingFrom;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressData data = mAddressList.get(position);
        // The watcher is re-pointed before setText because setText fires it; otherwise this row's
        // text would be written into the previously bound position.
        holder.customTextWatcher.bindEditTextView(holder.getAdapterPosition(), holder);
        holder.binding.etAddress.setText(TextUtils.isEmpty(data.getLocation()) ? "" : data.getLocation());
        // The marker is set after setText, so it overrides whatever onTextChanged set while the
        // text was being filled in.
        if (comingFrom == REQ_FOR_UPDATE_PROFILE) {
            // Rows with a non-zero id are saved and read-only; the last saved row shows + and
            // earlier ones show nothing. A row with id 0 is editable and shows -. For example, ids
            // 5, 7, 0 give blank, blank, -, and ids 5, 7 give blank, +.
            if (position == mAddressList.size() - 1 && mAddressList.get(position).getId() != 0) {
                holder.binding.tvLocationPlus.setText("+");
                holder.binding.etAddress.setEnabled(false);
            } else if (mAddressList.get(position).getId() != 0) {
                holder.binding.tvLocationPlus.setText("");
                holder.binding.etAddress.setEnabled(false);
            } else {
                holder.binding.tvLocationPlus.setText("-");
                holder.binding.etAddress.setEnabled(true);
            }
        } else {
            // In the other modes every row is editable, the first row shows + and the rest show -.
            holder.binding.etAddress.setEnabled(true);
            if (holder.getAdapterPosition() == 0) {
                holder.binding.tvLocationPlus.setText("+");
            } else {
                holder.binding.tvLocationPlus.setText("-");
            }
        }


    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RowLocationBinding binding;
        private AddLocationAdapter.CustomTextWatcher customTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            customTextWatcher = new CustomTextWatcher();
            binding.etAddress.addTextChangedListener(customTextWatcher);
            binding.tvLocationPlus.setOnClickListener(v -> listener.onItemClick(binding.tvLocationPlus, getAdapterPosition()));

        }

    }

    /**
     * One watcher per ViewHolder, kept as the holder is recycled; bindEditTextView moves it to
     * each new row.
     */
    private class CustomTextWatcher implements TextWatcher {
        private int pos;
        private ViewHolder holder;

        void bindEditTextView(int pos, ViewHolder holder) {
            this.pos = pos;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // In update-profile mode, typing turns the marker to + and emptying the field turns it
            // to -. The other modes leave the marker as onBindViewHolder set it.
            if (comingFrom == REQ_FOR_UPDATE_PROFILE) {
                if (charSequence.toString().length() > 0) {
                    holder.binding.tvLocationPlus.setText("+");
                } else {
                    holder.binding.tvLocationPlus.setText("-");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clearing the field clears the row's location, so the deleted address is neither
            // shown nor sent. Stored text is trimmed, for example "  Main St " becomes "Main St".
            mAddressList.get(pos).setLocation(TextUtils.isEmpty(editable) ? null : editable.toString().trim());
        }
    }
}

/*
 * Shows dial codes with country names in a RecyclerView and narrows them by a name search. The
 * constructor copies the full list into a separate visible list. searchFilter rebuilds that
 * visible list from the full one and refreshes the view. Binding, counting and clicks all read the
 * visible list, so positions refer to the filtered rows, and a row click hands that row's dial
 * code to the listener.
 */
package com.telletia.business.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.AdapterCountryCodeBinding;
import com.telletia.business.interfaces.CountryCodeListener;
import com.telletia.business.webservices.model.CountryCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the country code list, filterable by country name.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {

    /**
     * Full source list; searchFilter reads it but never changes it, so every search starts from
     * all entries.
     */
    private List<CountryCode> countryCodesList;
    /**
     * Rows actually shown. It is its own ArrayList, so clearing it during a search leaves the
     * caller's list intact.
     */
    private List<CountryCode> countryCodesModified;
    private CountryCodeListener listener;

    public CountryCodeAdapter(List<CountryCode> countryCodesList, CountryCodeListener listener) {
        this.countryCodesList = countryCodesList;
        this.listener = listener;
        countryCodesModified = new ArrayList<>();
        countryCodesModified.addAll(countryCodesList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_country_code, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CountryCode countryCode = countryCodesModified.get(position);
        // Dial code and name are joined by a single space in one text view.
        viewHolder.binding.tvCountryCode.setText(String.format("%s %s",countryCode.getDialCode(),countryCode.getName()));

        // The bound position is looked up in the visible list when the row is tapped, and only the
        // dial code is passed on.
        viewHolder.binding.llRow.setOnClickListener(v-> listener.onCountryClick(countryCodesModified.get(position).getDialCode()));
    }

    public void searchFilter(String query) {
        countryCodesModified.clear();
        // A null or empty query restores every entry in its original order.
        if (!TextUtils.isEmpty(query)) {
            for (CountryCode countryCode : countryCodesList) {
                // Case-insensitive substring match on the name: the query "ind" keeps a name
                // "India" because "india" contains "ind".
                if (countryCode.getName().toLowerCase().contains(query.toLowerCase()))
                    countryCodesModified.add(countryCode);
            }
        } else {
            countryCodesModified.addAll(countryCodesList);
        }
        // A full refresh, since the visible list may shrink or grow by any amount.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countryCodesModified.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterCountryCodeBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }
}

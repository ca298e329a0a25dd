/*
 * Feeds AddressData entries to a spinner-like widget, drawing each drop-down row as the entry's
 * location text in custom_simple_spinner_item. The closed view keeps ArrayAdapter's default
 * rendering from the constructor's resource ids.
 */
package com.telletia.business.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telletia.business.R;
import com.telletia.business.webservices.model.AddressData;

import java.util.List;
import java.util.Objects;

public class LocationSpinnerAdapter extends ArrayAdapter<AddressData> {
    private LayoutInflater inflater;

    public LocationSpinnerAdapter(Activity context, int resouceId, int textviewId, List<AddressData> list) {
        super(context, resouceId, textviewId, list);
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, @NonNull ViewGroup prnt) {
        if (cnvtView == null) {
            cnvtView = inflater.inflate(R.layout.custom_simple_spinner_item, prnt, false);
        }
        AddressData addressData = getItem(position);
        TextView tv_customSpinner = (TextView) cnvtView.findViewById(R.id.tv_customSpinner);
        // Each list entry must be non-null, because requireNonNull throws NullPointerException for
        // a null item instead of showing an empty row.
        tv_customSpinner.setText(Objects.requireNonNull(addressData).getLocation());
        return cnvtView;
    }
}

/*
 * Feeds LocationListBean entries to a spinner-like widget, drawing each drop-down row as the
 * location name alone in custom_simple_spinner_item. The closed view keeps ArrayAdapter's default
 * rendering.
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
import com.telletia.business.webservices.response.LocationResponse;

import java.util.List;
import java.util.Objects;

public class LocationPostSplittAdapter extends ArrayAdapter<LocationResponse.LocationData.LocationListBean> {
    private LayoutInflater inflater;

    public LocationPostSplittAdapter(Activity context, int resouceId, int textviewId, List<LocationResponse.LocationData.LocationListBean> list) {
        super(context, resouceId, textviewId, list);
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, @NonNull ViewGroup prnt) {
        // A non-null convert view is reused as is, so it is assumed to come from this same layout
        // and to contain tv_customSpinner.
        if (cnvtView == null) {
            cnvtView = inflater.inflate(R.layout.custom_simple_spinner_item, prnt, false);
        }
        LocationResponse.LocationData.LocationListBean addressData = getItem(position);
        TextView tv_customSpinner = (TextView) cnvtView.findViewById(R.id.tv_customSpinner);
        // A null entry in the list makes requireNonNull throw NullPointerException here rather
        // than leave the row blank.
        tv_customSpinner.setText(Objects.requireNonNull(addressData).getLocation_name());
        return cnvtView;
    }
}

/*
 * Supplies spinner rows for ReferralData and customizes only the drop-down list. Each drop-down
 * row reuses convertView when given, otherwise inflates custom_simple_spinner_item, and shows the
 * item's name in its tv_customSpinner text view. The closed spinner keeps ArrayAdapter's default
 * view, built from the resource ids passed to the constructor.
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
import com.telletia.business.webservices.response.ReferralData;

import java.util.List;
import java.util.Objects;

public class ReferralTypeAdapter extends ArrayAdapter<ReferralData> {

    private LayoutInflater inflater;

    public ReferralTypeAdapter(Activity context, int resouceId, int textviewId, List<ReferralData> list) {
        super(context, resouceId, textviewId, list);
        inflater = context.getLayoutInflater();

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);

        ReferralData category = getItem(position);

        TextView tv_customSpinner = convertView.findViewById(R.id.tv_customSpinner);
        // A null item throws NullPointerException here rather than showing an empty row.
        tv_customSpinner.setText(Objects.requireNonNull(category).getName());


        return convertView;
    }

}

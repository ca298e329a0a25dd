/*
 * Supplies spinner rows for plain strings and customizes only the drop-down list. Each drop-down
 * row reuses or inflates custom_simple_spinner_item and sets tv_customSpinner to the item text.
 * The closed spinner keeps ArrayAdapter's default view.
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

import java.util.List;
import java.util.Objects;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;

    public SpinnerAdapter(Activity context, int resouceId, int textviewId, List<String> list) {
        super(context, resouceId, textviewId, list);
        inflater = context.getLayoutInflater();

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);

        String name = getItem(position);

        TextView tv_customSpinner = convertView.findViewById(R.id.tv_customSpinner);
        // A null string in the list throws NullPointerException instead of showing an empty row.
        tv_customSpinner.setText(Objects.requireNonNull(name));


        return convertView;
    }

}

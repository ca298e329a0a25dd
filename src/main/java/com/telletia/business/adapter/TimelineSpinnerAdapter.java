/*
 * Supplies Timeline items to a Spinner and customizes only the open drop-down list, where each row
 * uses a custom layout showing the item's timeline value. The closed spinner keeps ArrayAdapter's
 * own view, built from the resource and text view ids passed to the constructor.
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
import com.telletia.business.webservices.model.Timeline;

import java.util.List;
import java.util.Objects;

public class TimelineSpinnerAdapter extends ArrayAdapter<Timeline> {

    private LayoutInflater inflater;

    public TimelineSpinnerAdapter(Activity context, int resouceId, int textviewId, List<Timeline> list) {
        super(context, resouceId, textviewId, list);
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row keeps its inflated layout, so only the text below is reset.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);
        }
        Timeline timeline = getItem(position);
        TextView tv_customSpinner = convertView.findViewById(R.id.tv_customSpinner);
        // Throws NullPointerException if the list holds a null item at this position.
        tv_customSpinner.setText(Objects.requireNonNull(timeline).getTimelineValue());

        return convertView;
    }
}

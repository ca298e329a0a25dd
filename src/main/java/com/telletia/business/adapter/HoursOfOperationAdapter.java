/*
 * Supplies OperationDayModel entries to a spinner-like widget and customizes only the drop-down
 * rows. The closed view keeps ArrayAdapter's default rendering from the resource and text view ids
 * passed to the constructor.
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
import com.telletia.business.webservices.model.OperationDayModel;

import java.util.List;

public class HoursOfOperationAdapter extends ArrayAdapter<OperationDayModel> {
    private LayoutInflater inflater;

    public HoursOfOperationAdapter(Activity context, int resouceId, int textviewId, List<OperationDayModel> list) {
        super(context, resouceId, textviewId, list);
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, @NonNull ViewGroup prnt) {
        if (cnvtView == null) {
            cnvtView = inflater.inflate(R.layout.custom_spinner_item, prnt, false);
        }
        OperationDayModel dayTime = getItem(position);
        TextView tv_customSpinner = (TextView) cnvtView.findViewById(R.id.tv_customSpinner);
        if (dayTime != null) {
            // Each drop-down row shows the first three characters of the day plus the time range,
            // so getDay() must be non-null and at least three characters long. For example, day
            // Monday with start 09:00 and end 17:00 gives Mon : 09:00 - 17:00.
            tv_customSpinner.setText(String.format("%s : %s - %s", dayTime.getDay().substring(0, 3), dayTime.getStartTime(), dayTime.getEndTime()));
        }
        return cnvtView;
    }
}

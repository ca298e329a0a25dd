/*
 * Supplies spinner rows for RewardData and customizes only the drop-down list. Each drop-down row
 * reuses or inflates custom_simple_spinner_item and shows the reward name in tv_customSpinner. The
 * closed spinner uses ArrayAdapter's default view.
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
import com.telletia.business.webservices.response.RewardData;

import java.util.List;

public class RewardSpinnerAdapter extends ArrayAdapter<RewardData> {

    private LayoutInflater inflater;

    public RewardSpinnerAdapter(Activity context, int resouceId, int textviewId, List<RewardData> list) {
        super(context, resouceId, textviewId, list);
        inflater = context.getLayoutInflater();

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);

        RewardData reward = getItem(position);

        TextView tv_customSpinner = convertView.findViewById(R.id.tv_customSpinner);
        // A null item shows an empty row, while a null name is passed to setText as it is.
        tv_customSpinner.setText(reward!= null ? reward.getReward_name(): "");


        return convertView;
    }

}

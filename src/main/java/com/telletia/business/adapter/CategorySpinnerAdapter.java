/*
 * Spinner adapter for Category items whose drop-down rows use a custom layout that shows each
 * category's name. The closed spinner view comes from the ArrayAdapter superclass, using the
 * resource and text view ids passed in.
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
import com.telletia.business.webservices.model.Category;

import java.util.List;
import java.util.Objects;

public class CategorySpinnerAdapter extends ArrayAdapter<Category> {

    private LayoutInflater inflater;

    public CategorySpinnerAdapter(Activity context, int resouceId, int textviewId, List<Category> list) {
        super(context,resouceId,textviewId, list);
         inflater = context.getLayoutInflater();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates the custom layout only when none
        // is.
        if(convertView == null){

            convertView = inflater.inflate(R.layout.custom_simple_spinner_item,parent,false);
        }
        Category tempProduct = getItem(position);
        TextView tv_customSpinner = convertView.findViewById(R.id.tv_customSpinner);
        // requireNonNull throws if the list holds a null item at this position.
        tv_customSpinner.setText(Objects.requireNonNull(tempProduct).getCategoryName());

        return convertView;
    }
}

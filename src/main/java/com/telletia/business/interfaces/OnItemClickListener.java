package com.telletia.business.interfaces;

import android.view.View;

/**
 * Click on a view of a list row. The view tells which part of the row was tapped.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}

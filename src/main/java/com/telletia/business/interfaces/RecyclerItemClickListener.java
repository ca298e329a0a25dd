package com.telletia.business.interfaces;

/**
 * Click on a gift category cell, with whether that cell was already selected.
 */
public interface RecyclerItemClickListener {

    void onClick(int position, boolean flag);
}

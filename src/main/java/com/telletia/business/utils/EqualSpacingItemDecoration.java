/*
 * Each call to getItemOffsets reads the item's adapter position, the item count and the layout
 * manager, then fills outRect. A side facing a neighbour gets the gap from only one of the two
 * items, while outer sides get it every time.
 */
package com.telletia.business.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same gap around and between all items of a RecyclerView: a full gap on the outer edges
 * and one gap (not two) between neighbours, for horizontal, vertical and grid layouts.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public EqualSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (for example one being removed) keeps whatever offsets
        // outRect already holds.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            int cols = ((GridLayoutManager) layoutManager).getSpanCount();
            // Rows round up so a partial last row counts, e.g. 7 items in 3 columns gives 3 rows,
            // so positions 6 to 8 are in the last row and get a bottom gap.
            int rows = (int) Math.ceil(itemCount / (double) cols);
            outRect.left = spacing;
            // Every item takes the left gap, so only the last column adds a right one, e.g.
            // position 5 with 3 columns gives 5 % 3 = 2.
            outRect.right = position % cols == cols - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = position / cols == rows - 1 ? spacing : 0;
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = spacing;
            outRect.right = position == itemCount - 1 ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = position == itemCount - 1 ? spacing : 0;
        }
    }
}

package com.telletia.business.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for paged lists: when the last visible row comes within {@link #visibleThreshold}
 * rows of the end, {@link #onLoadMore} is called once for the next page. It is not called again
 * until the adapter has grown (the page arrived), and {@link #resetState()} starts over after the
 * list was replaced.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // Rows left below the last visible one when the next page is asked for.
    private int visibleThreshold = 5;
    // The page the listener last asked for; page numbers start at 1 (the first load).
    private int currentPage = 1;
    // Item count after the last load, used to tell when the requested page has arrived.
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private final int startingPageIndex = 1;

    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // The list shrank (it was cleared or replaced): start over from the first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        // The list grew since the last request: that page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    /**
     * Forgets the pages loaded so far, for a list that is about to be filled again from page 1.
     */
    public void resetState() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }

    /**
     * Asks for the next page.
     *
     * @param page            the page number this listener counts (2 for the first extra page)
     * @param totalItemsCount rows in the list when the request is made
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}

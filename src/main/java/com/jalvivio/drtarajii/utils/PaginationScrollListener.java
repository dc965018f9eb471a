/*
 * Watches a list laid out by a LinearLayoutManager and asks for the next page when its last row is
 * visible. The subclass supplies isLoading and isLastPage, which gate the request.
 */
package com.jalvivio.drtarajii.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls loadMoreItems() once the list's last row shows, unless a page is loading or the last page
 * is in.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This check runs on every scroll callback while the last row stays visible, so
        // isLoading() must turn true as soon as loadMoreItems starts, or the same page is
        // requested again. With 20 rows, the last visible position 19 equals 20 - 1, so a load
        // starts.
        if (!isLoading() && !isLastPage()
                && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}

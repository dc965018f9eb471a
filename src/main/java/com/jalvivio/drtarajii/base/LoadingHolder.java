package com.jalvivio.drtarajii.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the loading row that BaseAdapter shows by default.
 */
public class LoadingHolder extends RecyclerView.ViewHolder {

    public LoadingHolder(View itemView) {
        super(itemView);
    }
}

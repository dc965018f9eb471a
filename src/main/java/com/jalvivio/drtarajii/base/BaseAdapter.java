/*
 * Keeps a list of items for a RecyclerView, with single-item insert, remove and move that each
 * send change notifications. animateTo turns the current list into a new one in three passes:
 * removals, then additions, then moves. mItemList is assigned from outside and must be non-null
 * before any edit or animateTo call.
 */
package com.jalvivio.drtarajii.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.R;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> mItemList;

    private final int VIEW_TYPE_LOADING = 1;


    public Activity activity;

    public BaseAdapter() {
    }

    /**
     * Every position reports type 1, so unless a subclass overrides these methods, each row
     * inflates layout_loading_item and binding does nothing.
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
        return new LoadingHolder(listItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public List<T> getModifyList() {
        return mItemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList == null ? 0 : mItemList.size();
    }

    public T removeItem(int position) {
        final T t = mItemList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
        return t;
    }

    public void addItem(int position, T t) {
        mItemList.add(position, t);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    public void moveItem(int fromPosition, int toPosition) {
        final T t = mItemList.remove(fromPosition);
        mItemList.add(toPosition, t);
        notifyItemMoved(fromPosition, toPosition);
        notifyDataSetChanged();
    }

    public void animateTo(List<T> moduleList) {
        applyAndAnimateRemovals(moduleList);
        applyAndAnimateAdditions(moduleList);
        applyAndAnimateMovedItems(moduleList);
    }

    private void applyAndAnimateRemovals(List<T> newModels) {
        // Walking backwards keeps the indexes of unvisited items valid after each removal.
        for (int i = mItemList.size() - 1; i >= 0; i--) {
            final T model = mItemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<T> newModels) {
        // After removals the old list holds only items that are also in the new one, so inserting
        // at i puts each new item at its target index; for example, old [A,C] and new [A,B,C]
        // insert B at 1.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            T model = newModels.get(i);
            if (!mItemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<T> newModels) {
        // Filling slots from the end backwards puts each item at its final index; indexOf matches
        // by equals, so with duplicates only the first copy moves.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final T model = newModels.get(toPosition);
            final int fromPosition = mItemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }
}

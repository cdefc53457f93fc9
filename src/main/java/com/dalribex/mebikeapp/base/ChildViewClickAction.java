/*
 * Holds the adapter, the child view and the index, and on accept forwards the view and index to
 * the adapter's itemChildClickListener. The value passed to accept is ignored, so any emitted item
 * triggers the same call.
 */
package com.dalribex.mebikeapp.base;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Reports a click on a child view of a row, with the data index captured at bind time, to the
 * adapter's child listener.
 */
public final class ChildViewClickAction implements Consumer<Object> {
    public final BaseCommonAdapter adapter;
    public final View view;
    public final int position;

    public ChildViewClickAction(BaseCommonAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void accept(Object o) {
        adapter.itemChildClickListener.onItemChildClick(position, view);
    }
}

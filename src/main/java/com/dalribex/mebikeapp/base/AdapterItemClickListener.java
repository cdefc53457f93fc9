/*
 * Rx consumer that BaseCommonAdapter subscribes to a throttled click stream on an item's root
 * view. Each emitted click passes the captured position to the adapter's item click listener.
 */
package com.dalribex.mebikeapp.base;

import io.reactivex.functions.Consumer;

public final class AdapterItemClickListener implements Consumer<Object> {
    public final BaseCommonAdapter adapter;
    public final BaseViewHolder holder;
    /**
     * This is the data index. With a header present, onBindViewHolder has already subtracted one.
     */
    public final int position;

    public AdapterItemClickListener(BaseCommonAdapter adapter, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void accept(Object o) {
        // The listener is read when the click arrives, not when the row was bound.
        adapter.itemClickListener.onItemClick(position);
    }
}

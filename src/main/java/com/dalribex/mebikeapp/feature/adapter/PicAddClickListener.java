/*
 * Click listener that PicShowAdapter attaches to each item's picture image; it keeps the adapter
 * passed to its constructor.
 */
package com.dalribex.mebikeapp.feature.adapter;

import android.view.View;

public final class PicAddClickListener implements View.OnClickListener {
    public final PicShowAdapter adapter;


    public PicAddClickListener(final PicShowAdapter adapter, final int position) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.getClass();
    }
}

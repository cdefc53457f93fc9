/*
 * Click listener that PicShowAdapter attaches to each item's close image, keeping the adapter it
 * was built with in a field.
 */
package com.dalribex.mebikeapp.feature.adapter;

import android.view.View;

public final class PicCloseClickListener implements View.OnClickListener {
    public final PicShowAdapter adapter;


    public PicCloseClickListener(final PicShowAdapter adapter, final int position) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.getClass();
        throw null;
    }
}

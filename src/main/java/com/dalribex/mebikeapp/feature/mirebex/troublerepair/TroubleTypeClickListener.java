/*
 * Handles a tap on one fault-type item: marks that position as the adapter's selection, redraws
 * every item so that the previous highlight is cleared, then passes the item's operate text, code
 * and position to the adapter's listener, if one is set.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair;

import android.view.View;

public class TroubleTypeClickListener implements View.OnClickListener {
    private final TroubleRepairAdapter adapter;
    private final int position;

    public TroubleTypeClickListener(TroubleRepairAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        if (adapter.resultListener != null) {
            // Appending "" turns the operate and code values into Strings, whatever their type.
            adapter.resultListener.typeListener(adapter.mRepairModels.get(position).getOperate()+"",adapter.mRepairModels.get(position).getCode()+"", position);
        }
    }
}

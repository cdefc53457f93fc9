/*
 * When one row's check box changes, it toggles that evaluation item's selection in the adapter,
 * then tells the adapter's listener whether any item is still selected. The position fixed at
 * construction picks the item.
 */
package app.payfinish;

import android.widget.CompoundButton;

import com.dalribex.mebikeapp.data.response.order.EvaluationListResponse;
import com.dalribex.mebikeapp.feature.pay.succeed.EvaluationDialogAdapter;

public final class EvaluationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final EvaluationDialogAdapter adapter;
    public final int position;

    public EvaluationCheckListener(EvaluationDialogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The stored flag is flipped and isChecked is not read, so each change event toggles the
        // item exactly once.
        adapter.datas.get(position).setSelect(!adapter.datas.get(position).isSelect());
        EvaluationDialogAdapter.SelectionListener listener = adapter.listener;
        if (listener != null) {
            // The dialog's listener enables its confirm button; it is told whether any item of
            // this adapter is selected.
            // 至少选中一项评价时才可提交
            boolean hasSelected = false;
            for (EvaluationListResponse item : adapter.datas) {
                if (item.isSelect()) {
                    hasSelected = true;
                    // One selected item is enough, so the scan stops at the first.
                    break;
                }
            }
            listener.onSelection(hasSelected);
        }
    }
}

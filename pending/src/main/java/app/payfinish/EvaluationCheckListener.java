package app.payfinish;

import android.widget.CompoundButton;

import app.dispatch.ViewEventRouter;
import app.navigation.ResourceUtils;
import com.dalribex.mebikeapp.data.response.order.EvaluationListResponse;
import com.dalribex.mebikeapp.feature.pay.succeed.EvaluationDialog;
import com.dalribex.mebikeapp.feature.pay.succeed.EvaluationDialogAdapter;
import com.mmuu.travel.client.R;

/**
 * Toggles one evaluation item. The submit button is enabled only while at least one item is
 * selected.
 */
public final class EvaluationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final EvaluationDialogAdapter adapter;
    public final int position;

    public EvaluationCheckListener(EvaluationDialogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Flips the stored flag rather than copying isChecked, so the item stays in step only if
        // each change fires exactly once.
        adapter.items.get(position).setSelect(!adapter.items.get(position).isSelect());
        EvaluationDialogAdapter.OnCheckListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be a ViewEventRouter whose target is an EvaluationDialog. The loop
            // reads dialog.adapter.items, not this adapter's items.
            EvaluationDialog dialog = (EvaluationDialog) ((ViewEventRouter) listener).target;
            // 至少选中一项评价时才可提交
            boolean hasSelected = false;
            for (Object item : dialog.adapter.items) {
                if (((EvaluationListResponse) item).isSelect()) {
                    hasSelected = true;
                    break;
                }
            }
            if (hasSelected) {
                dialog.submitButton.setBackgroundResource(R.drawable.a_radius_button_selector);
                dialog.submitButton.setTextColor(ResourceUtils.getColor(R.color.first_to_white_color));
                dialog.submitButton.setEnabled(true);
            } else {
                dialog.submitButton.setBackgroundResource(R.drawable.radius_cannot_click_background);
                dialog.submitButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                dialog.submitButton.setEnabled(false);
            }
        }
    }
}

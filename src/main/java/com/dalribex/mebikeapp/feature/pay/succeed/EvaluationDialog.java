/*
 * Bottom dialog that collects reasons for a dissatisfied rating from a two-column grid of five
 * fixed options built in initViews. The confirm button is enabled only through the adapter's
 * selection callback. Confirm joins the codes of the selected reasons, stores them on
 * PayFinishActivity, asks its presenter to submit and locks both rating checkboxes. Closing or
 * cancelling unchecks the activity's dissatisfied checkbox. The listener must be a
 * ServiceClickListener that holds that activity.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import screen.ScreenUtils;
import com.dalribex.mebikeapp.data.response.order.EvaluationListResponse;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

public class EvaluationDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TextView confirmButton;

    public EvaluationDialogAdapter adapter;

    public EvaluationListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_evaluation;
    }

    @Override
    public void initViews() {
        showAtBottom();
        closeButton = (ImageView) rootView.findViewById(R.id.closeButton);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        confirmButton = (TextView) rootView.findViewById(R.id.confirmButton);
        // Confirm starts disabled and is enabled only by the adapter's selection callback.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // This local adapter shadows the field until it is assigned just before being set on the
        // RecyclerView.
        EvaluationDialogAdapter adapter = new EvaluationDialogAdapter();

        // The codes 1 to 5 are what gets submitted; the texts are only shown on the checkboxes.
        ArrayList<EvaluationListResponse> list = new ArrayList<>();
        adapter.datas = list;
        adapter.inflater = LayoutInflater.from(getContext());
        list.clear();
        list.add(new EvaluationListResponse(1, "App卡顿"));
        list.add(new EvaluationListResponse(2, "车不好骑"));
        list.add(new EvaluationListResponse(3, "停车网点少"));
        list.add(new EvaluationListResponse(4, "车费不合理"));
        list.add(new EvaluationListResponse(5, "其他问题"));

        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 20dp above it. Even positions (left column) get 10dp on the right
                // and odd positions 10dp on the left, so the gap between columns is 20dp and the
                // outer edges get none.
                outRect.top = dpToPx(EvaluationDialog.this, 20);
                outRect.bottom = 0;
                int mod = parent.getChildLayoutPosition(view) % 2;
                switch (mod) {
                    case 0:
                        outRect.left = dpToPx(EvaluationDialog.this, 0);
                        outRect.right = dpToPx(EvaluationDialog.this, 10);
                        break;
                    case 1:
                        outRect.left = dpToPx(EvaluationDialog.this, 10);
                        outRect.right = dpToPx(EvaluationDialog.this, 0);
                        break;
                }
            }
        });
        // The adapter's checkbox listener decides what counts as selected; this callback only
        // mirrors its answer onto the confirm button.
        this.adapter.listener = new EvaluationDialogAdapter.SelectionListener() {
            @Override
            public void onSelection(boolean isSelect) {
                confirmButton.setEnabled(isSelect);
            }
        };
    }

    public static int dpToPx(EvaluationDialog dialog, int dpValue) {
        // Multiplies by screen density and truncates; for example, 20dp at density 2.75 gives 55
        // px.
        return (int) (dpValue * dialog.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel, such as back or a tap outside, is handled like close and reverts the
        // dissatisfied choice on the activity.
        super.onCancel(dialog);
        if (listener != null) {
            ((ServiceClickListener) listener).activity.dissatisfiedCheckBox.setChecked(false);
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.getScreenSize()[0];
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            // Without a listener, confirm does nothing and the dialog stays open.
            if (listener != null) {
                EvaluationDialogAdapter adapter = this.adapter;
                StringBuffer buffer = new StringBuffer();

                // Comma-separated codes of the selected reasons
                for (EvaluationListResponse response : adapter.datas) {
                    if (response.isSelect()) {
                        // A comma goes only between codes, so selecting 1, 3 and 5 gives "1,3,5",
                        // and selecting none gives an empty string.
                        if (buffer.length() != 0) buffer.append(",");
                        buffer.append(response.getCode() + "");
                    }
                }
                String reasons = buffer.toString();
                PayFinishActivity activity = ((ServiceClickListener) listener).activity;
                // Stored on the activity before submitEvaluation is called, so the value is in
                // place when the submission runs.
                activity.selectedReasons = reasons;
                activity.presenter.submitEvaluation();
                // Both rating boxes are disabled after submitting, so the rating cannot be changed
                // again on this screen.
                activity.satisfiedCheckBox.setEnabled(false);
                activity.dissatisfiedCheckBox.setEnabled(false);
                dismiss();
            }
        } else if (v == closeButton) {
            dismiss();
            if (listener != null) {
                ((ServiceClickListener) listener).activity.dissatisfiedCheckBox.setChecked(false);
            }
        }
    }

    public interface EvaluationListener {
    }


}

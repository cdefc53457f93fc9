/*
 * Bottom-sheet style renewal dialog at full width with the bottom animation style. Both its OK
 * text and its close icon just dismiss it; OK is throttled to one tap per second.
 * RenewalDialogListener declares no methods.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog;

import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clickstream.ClickObservable;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import java.util.concurrent.TimeUnit;

/**
 * 领养续租弹窗
 */
public class RenewalDialog extends BaseCompatDialogFragment {

    public ImageView closeButton;
    public TextView okTextView;
    public RenewalDialogListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_renewal;
    }

    @Override
    public final void initViews() {
        initParams();
        RecyclerView recyclerView = rootView.findViewById(R.id.renewalDialogRecyclerView);
        okTextView = rootView.findViewById(R.id.renewalDialogOkTv);
        closeButton = rootView.findViewById(R.id.closeButton);
        // throttleFirst drops repeat taps within one second, so dismiss runs once per burst.
        ClickObservable.clicks(okTextView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> dismiss());
        closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public final int getDialogStyle() {
        // Supplies the slide-from-bottom style that the base dialog applies.
        return R.style.BottomAnimateDialog;
    }

    @Override
    public final int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public interface RenewalDialogListener {

    }
}

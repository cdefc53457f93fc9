/*
 * Builds the refund warning dialog: the base dialog fragment supplies width and layout, and
 * initViews fills the explanatory text with the currency symbol and turns each button's clicks
 * into a debounced stream. The public left and right listener fields are set by the hosting
 * activity before the dialog is shown.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet;

import android.widget.TextView;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import app.callback.ClickDispatcher;
import app.navigation.DensityUtils;
import clickstream.ClickObservable;
import screen.ScreenUtils;
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WarningReturnCashDialog extends BaseCompatDialogFragment {

    public OnLeftClickListener leftClickListener;
    public OnRightClickListener rightClickListener;

    /**
     * 宽度为屏幕宽度减去50dp
     *
     * @return
     */
    @Override
    public final int getDialogWidth() {
        // Screen width minus 50dp, a little narrower than the 40dp margin of the membership
        // dialog.
        int width = ScreenUtils.getScreenSize()[0] - DensityUtils.dpToPx(getActivity(), 50.0F);
        return width;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_warning_returncash;
    }

    @Override
    public final void initViews() {
        TextView leftButton = (TextView) rootView.findViewById(R.id.btMyWolletDialogLeft);
        TextView rightButton = (TextView) rootView.findViewById(R.id.btMyWolletDialogRight);
        TextView pritaRixReturnIntroduce = (TextView) rootView.findViewById(R.id.pritaRixReturnIntroduce);
        pritaRixReturnIntroduce.setText(String.format(getString(R.string.warning_return_diposit_cash), ScreenUtils.currencySymbol));
        // debounce emits a click only after one second with no further click, on the main thread,
        // so rapid taps give one event; the left button is dispatched with code 7 and the right
        // with code 17, through different dispatcher classes.
        ClickObservable.clicks(leftButton)
                .debounce(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new ClickDispatcher(7, this));

        ClickObservable.clicks(rightButton)
                .debounce(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new DispatchingListener(this, 17));
    }


    public interface OnLeftClickListener {
    }

    public interface OnRightClickListener {
    }


}

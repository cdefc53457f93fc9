/*
 * Implements an ARouter provider that opens PayMethodDialog through its launcher and attaches the
 * caller's callback to the dialog instance that show returns, so the Int the dialog reports
 * reaches the caller.
 */
package com.dalribex.mebikeapp.provider

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalribex.mebikeapp.dialog.PayMethodDialog
import com.velnono.common.project.provider.IPayMethodDialogService

@Route(path = "/app/pay/method/dialog")
class PayMethodDialogServiceImpl : IPayMethodDialogService {

    override fun showPayMethodDialog(manager: FragmentManager, onPayClickListener: (Int) -> Unit) {
        PayMethodDialog.PayMethodLauncher.show(manager).onPayClickListener = onPayClickListener
    }

    override fun init(context: Context?) {

    }
}

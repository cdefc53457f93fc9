package com.velnono.common.project.provider

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Description
 * 支付方式选择显示
 */
interface IPayMethodDialogService : IProvider {
    /**
     * 显示支付方式对话框
     * @param fragmentManager FragmentManager对象
     * @param callback 回调函数，参数为Int
     */
    fun showPayMethodDialog(fragmentManager: FragmentManager, callback: (payType: Int) -> Unit)
}

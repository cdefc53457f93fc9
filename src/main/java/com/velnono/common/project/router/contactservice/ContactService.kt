package com.velnono.common.project.router.contactservice

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Description 打开联系服务
 */
interface ContactService : IProvider {
    /**
     * 打开联系
     */
    fun openContact()
}

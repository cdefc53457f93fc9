/*
 * Opens the phone dialer with a support number filled in, using a fixed fallback when the
 * "servicePhone" preference is null or empty. openContact does nothing until init has stored a
 * non-null Context.
 */
package com.dalribex.mebikeapp.router.contactservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnono.common.project.router.contactservice.ContactService

import prefs.SpUtils

@Route(path = "/app/contact/service")
class ContactServiceImpl : ContactService {

    private var context: Context? = null

    override fun openContact() {
        context?.let {
            val phone = SpUtils.getString("servicePhone")
            // ACTION_DIAL only fills in the number, and the user still has to place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${if (phone.isNullOrEmpty()) "400-000-0000" else phone}"))
            if (it !is Activity) {
                //service调用，需要添加NEW_TASK启动标识
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            it.startActivity(intent)
        }
    }

    override fun init(context: Context?) {
        this.context = context
    }
}

/*
 * Lists the promo codes available for a rental order and returns the tapped one to the caller.
 * onCreate sets up a RecyclerView with the inner PromoCodeAdapter, then posts a request to
 * "/bike/lease/promoCodeList" in lifecycleScope. On success the result refills promoCodes. The
 * adapter reads promoCodes directly, so the list and the adapter's item count match only because
 * each change is followed by notifyDataSetChanged.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.velnono.common.CommonApplication
import com.velnono.common.data.response.PromoCodeEntity
import com.velnono.common.project.network.netRequest
import kotlinx.coroutines.launch

/**
 * The recommenders (promo codes) a rental can be ordered with. The one picked is returned as
 * "data" with RESULT_OK.
 */
class ShowSelectShopActivity : AppCompatActivity() {

    private val promoCodes = ArrayList<PromoCodeEntity>()

    private lateinit var listView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = RecyclerView(this)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = PromoCodeAdapter()
        setContentView(listView)
        lifecycleScope.launch {
            // No parameters are sent: the request body is an empty HashMap.
            val result = netRequest {
                CommonApplication.comApplication.processor.requestList("/bike/lease/promoCodeList", PromoCodeEntity::class.java, HashMap(), "POST")
            }
            if (result.isSuccess) {
                // Cleared before adding so the result replaces the list; null data leaves the list
                // empty.
                promoCodes.clear()
                result.data?.let { promoCodes.addAll(it) }
                listView.adapter?.notifyDataSetChanged()
            } else if (!result.message.isNullOrEmpty()) {
                AppUtils.showToast(result.message)
            }
        }
    }

    private inner class PromoCodeAdapter : RecyclerView.Adapter<PromoCodeViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
            val textView = TextView(parent.context)
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PromoCodeViewHolder(textView)
        }

        override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
            val promoCode = promoCodes[position]
            // Each row shows only the code's userMobile.
            holder.textView.text = promoCode.userMobile
            holder.textView.setOnClickListener {
                // The whole PromoCodeEntity goes back under "data", so it must fit in an Intent
                // extra; the caller reads it in its result handling.
                setResult(Activity.RESULT_OK, Intent().putExtra("data", promoCode))
                finish()
            }
        }

        override fun getItemCount(): Int = promoCodes.size
    }

    private class PromoCodeViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}

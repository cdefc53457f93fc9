package com.dalribex.join.ui.renewal

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.join.data.beans.JoinOrderRenewalDataBean

/**
 * The renewal periods to choose from. A tap selects that period and reports its year.
 */
class JoinOrderRenewalLimitAdapter(private val context: Context) : RecyclerView.Adapter<JoinOrderRenewalLimitAdapter.ViewHolder>() {

    private val dataList = ArrayList<JoinOrderRenewalDataBean.RenewalLimitBean>()

    private var selectedPosition = RecyclerView.NO_POSITION

    var onItemClickListener: ((Int) -> Unit)? = null

    fun setData(data: List<JoinOrderRenewalDataBean.RenewalLimitBean>?) {
        dataList.clear()
        data?.let { dataList.addAll(it) }
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.textView.text = item.name
        holder.textView.isSelected = position == selectedPosition
        holder.textView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = current
            notifyDataSetChanged()
            onItemClickListener?.invoke(dataList[current].year)
        }
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}

/*
 * Binds one goods row per list entry. It joins the entry's non-empty `desc` items into a single
 * bulleted, coloured, multi-line text in one `TextView`. It then sets the price, title and sale
 * badge, and registers the row's button for child clicks with its position. Rows are reused, so
 * the option text is rebuilt from empty on every bind.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean
import com.mmuu.travel.client.R

class AboutBikeConfigAdapter(context: Context, list: ArrayList<BikeConfigBean.DataBean.PmallGoodsBoListBean>) :
        BaseCommonAdapter<BikeConfigBean.DataBean.PmallGoodsBoListBean>(context, list, R.layout.adapter_about_config) {
    /**
     * The constructor parameter isn't a property, so it is kept here for `convert` to read colour
     * resources.
     */
    val context2 = context
    override fun convert(holder: BaseViewHolder?, list: MutableList<BikeConfigBean.DataBean.PmallGoodsBoListBean>?, position: Int) {
        list?.get(position)?.apply {
            var optionTextView: TextView? = null

            holder?.run {
                optionTextView = itemView.findViewById(R.id.priceConfigOption1)
            }
            // A reused row still holds the previous entry's text, and the loop below only appends.
            optionTextView?.text = ""
            // With a null desc no entries are added; price, title, sale badge and click
            // listener are still set below.
            if (desc == null) {
                optionTextView?.text = ""
            }
            // A null or empty `desc` list adds no entries.
            when (desc.isNullOrEmpty()) {
                true -> {

                }
                false -> {
                    desc?.forEachIndexed { i, item ->
                        when (item?.desc) {
                            null -> {
                            }
                            else -> {
                                when (item.desc.length) {
                                    0 -> {
                                    }
                                    else -> {
                                        val string = SpannableString(item.desc)
                                        // The colour span covers the whole entry text. `color` 1
                                        // picks the focus colour, and any other value, null
                                        // included, picks the third text colour.
                                        string.setSpan(ForegroundColorSpan(when (item?.color) {
                                            1 -> {
                                                context2.resources.getColor(R.color.focus_text_color)
                                            }
                                            else -> {
                                                context2.resources.getColor(R.color.text_third_color)
                                            }
                                        }), 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                        // Appends to the text cleared at the start of this bind.
                                        optionTextView?.append("• ")
                                        optionTextView?.append(string)
                                        // A line break follows every entry except one equal to the
                                        // list's last element. For entries A, B and C the result
                                        // is "• A\n• B\n• C". If C's text is empty, C is skipped
                                        // and the result is "• A\n• B\n", ending in a line break.
                                        when (item) {
                                            desc?.get(desc.size - 1) -> {
                                            }
                                            else -> {
                                                optionTextView?.append("\n")
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
            // The price is shown after the "￥" sign.
            holder?.setText2(R.id.priceConfigPrice, "￥" + showPrice)
            holder?.setText2(R.id.priceConfigTitle, goodsName)
            // The sale badge is shown only when `discountType` is 1; otherwise it is hidden on
            // every bind.
            holder?.setVisible(R.id.priceConfigSale, discountType == 1)
            // Passes the position so the child-click listener can tell which row's button was
            // tapped.
            holder?.setChildClickListener(this@AboutBikeConfigAdapter, R.id.joinBuySuccessOkTv, position)
        }
    }
}

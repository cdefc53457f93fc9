/*
 * Lists bottom adverts in a RecyclerView, in either a full-width or a half-width layout.
 * getItemViewType maps each advert's adPosition to ONE or TWO. onCreateViewHolder picks the layout
 * from that type, and onAttachedToRecyclerView uses it to set span sizes. convert loads the image,
 * pads half-width items by where they fall in a run of such items, and sets a click action from
 * link and linkType. A header view, when present, takes position 0, and the advert indexes shift
 * by one.
 */
package com.dalribex.mebikeapp.feature.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.velnono.base.util.dp2px
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.util.ToastUtil

class BottomAdvertAdapter(val context: FragmentActivity, data: ArrayList<NoticeResponse.DataBean.NoticeVosBean>) :
    BaseCommonAdapter<NoticeResponse.DataBean.NoticeVosBean>(context, data, R.layout.item_main_bottom_advert_one) {

    /**
     * This holds the same list as the one given to the base adapter, so view types are worked out
     * from the same data that is bound.
     */
    private val adverts: List<NoticeResponse.DataBean.NoticeVosBean> = data

    private val inflater: LayoutInflater? = LayoutInflater.from(context)

    private val ONE = 1
    private val TWO = 2

    override fun convert(holder: BaseViewHolder?, data: List<NoticeResponse.DataBean.NoticeVosBean>?, position: Int) {
        holder?.run {
            val itemView = rootView

            val advertIV = itemView.findViewById<ImageView>(R.id.advertImageView)

            val imgUrl = data?.get(position)?.imgUrl
            loadImageWithPlaceholder(
                R.id.advertImageView,
                R.drawable.main_advert_placeholder_bg, imgUrl
            )

            // The padding is chosen by the item's place in the current run of consecutive TWO
            // items.
            if (getItemViewType(position) == TWO) {
                // 统计当前位置所在的连续双列广告中的序号，决定左右间距
                var count = 0
                if (position >= 0) {
                    // The count restarts at every non-TWO item. For types ONE, TWO, TWO, TWO,
                    // positions 1, 2 and 3 get counts 1, 2 and 3.
                    for (i in 0..position) {
                        if (getItemViewType(i) == TWO) {
                            count++
                        } else {
                            count = 0
                        }
                    }
                }
                // An even count means the right-hand item of a pair, padded on the left. An odd
                // count means a left-hand item, padded on the right. Together they leave a gap
                // between the two.
                if (count % 2 == 0) {
                    advertIV.setPadding(context.dp2px(2.5f), 0, 0, 0)
                } else {
                    advertIV.setPadding(0, 0, context.dp2px(2.5f), 0)
                }
            }

            itemView.setOnClickListener {
                //linkType：3 跳转网页  2 跳转原生页面
                data?.get(position)?.run {
                    //跳转我的钱包 优惠卷页面
                    if ("card" == link) {
                        ToastUtil.goMyCard(context)
                        return@setOnClickListener
                    }
                    if (linkType == 3) {
                        ToastUtil.goWeb(context, link, name)
                    } else if (linkType == 2) {
                        ToastUtil.goRealName(context, link)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The header gets its own holder only when a header view is set and the type matches.
        return if (headerView != null && viewType == headerViewType) {
            BaseViewHolder(headerView!!)
        } else {
            when (viewType) {
                TWO -> {
                    BaseViewHolder(inflater?.inflate(R.layout.item_main_bottom_advert_two, parent, false))
                }
                else -> BaseViewHolder(inflater?.inflate(R.layout.item_main_bottom_advert_one, parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (headerView != null && position == 0) {
            return super.getItemViewType(position)
        }

        if (adverts.isNotEmpty()) {
            // With a header, adapter position 1 reads adverts[0].
            val index = if (headerView != null) position - 1 else position
            val adPosition = adverts[index].adPosition
            return when {
                // Only 14 gives the half-width type. 13 and every other value fall back to ONE.
                adPosition == 13 -> {
                    ONE
                }
                adPosition == 14 -> {
                    TWO
                }
                else -> ONE
            }
        }

        return ONE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // TWO items take one span and all others take two, so in a two-span grid a
                    // pair of TWO items shares a row.
                    return if (TWO == getItemViewType(position)) 1 else 2
                }
            }

        }
    }

}

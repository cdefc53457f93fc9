/*
 * Binds each card row: image, name and end time, then one of two layouts. Cards with effectiveFlag
 * 2 or expiredFlag 1 show only the overdue label, in muted colors. Other cards show the
 * remaining-count text with each run of digits bold and enlarged. They also show either an
 * in-effect label (flag 1) or a start button (flag 0) that reports the card through
 * onItemEnableListener.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.CardListResponse.DataBean
import com.mmuu.travel.client.R

class CardsAdapter constructor(private val context: FragmentActivity,
                               list: ArrayList<DataBean>) : BaseCommonAdapter<DataBean>(
  context, list, R.layout.item_cards) {

  /**
   * Set by CardsFragment and called with the row's card when its start button is tapped; while it
   * is null, taps do nothing.
   */
  var onItemEnableListener: ((DataBean) -> Unit)? = null
  override fun convert(helper: BaseViewHolder?,
                       list: MutableList<DataBean>?,
                       position: Int) {
    if (list == null) {
      return
    }
    val bean: DataBean = list[position] ?: return
    helper?.loadImageUrl(R.id.cardsBackgroundIv, bean?.imgUrl)
    helper?.setText2(R.id.cardsTypeTv, bean?.cardName)
    helper?.setText2(R.id.cardsTimeTv, bean?.endTimeStr)

    // Either flag alone is enough, so a card with effectiveFlag 0 and expiredFlag 1 still takes
    // this branch.
    if (bean?.effectiveFlag == 2 || bean?.expiredFlag == 1) {
      helper?.setVisible(R.id.tv_in_effect, false)
      helper?.setVisible(R.id.btn_start, false)
      helper?.setVisible(R.id.tv_card_count_info, false)
      helper?.setVisible(R.id.tv_overdue, true)

      helper?.setTextColor2(R.id.cardsTypeTv,
                            ContextCompat.getColor(context, R.color.text_second_color))
      helper?.setTextColor2(R.id.cardsTimeTv,
                            ContextCompat.getColor(context, R.color.text_third_color))
    } else {
      helper?.setVisible(R.id.tv_card_count_info, true)
      helper?.setVisible(R.id.tv_overdue, false)
      val tvCardCountInfo = helper?.rootView?.findViewById<TextView>(R.id.tv_card_count_info)
      val remainingList = bean?.remaining
      val remainingStyleList = bean?.remainingStyleList
      val remaining = remainingList ?: ""
      val spannable = SpannableString(remaining)
      // Digits are styled only when both the text and the style list are non-empty; the items in
      // the style list are never read.
      if (!remainingStyleList.isNullOrEmpty() && remainingList.isNullOrEmpty().not()) {
        val pattern = "\\d+".toRegex()
        pattern.findAll(remainingList ?: "").forEach {
          val start = it.range.first
          // range.last is inclusive, so end + 1 is the exclusive span end. For "3 left" the match
          // is 0..0 and the span covers 0 to 1.
          val end = it.range.last
          spannable.setSpan(
              StyleSpan(Typeface.BOLD),
              start,
              end + 1,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          // The size is 24 in density-independent pixels, because the second argument is true.
          spannable.setSpan(
              AbsoluteSizeSpan(24, true),
              start,
              end + 1,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
      tvCardCountInfo?.text = spannable

      // For any flag other than 0 or 1, neither branch runs, and the label and button keep
      // whatever visibility they already had.
      if (bean?.effectiveFlag == 1) {
        helper?.setVisible(R.id.tv_in_effect, true)
        helper?.setText2(R.id.tv_in_effect, bean.effectiveFlagDesc)
        helper?.setVisible(R.id.btn_start, false)
        //可以激活
      } else if (bean?.effectiveFlag == 0) {
        helper?.setVisible(R.id.tv_in_effect, false)
        helper?.setVisible(R.id.btn_start, true)
        helper?.setText2(R.id.btn_start, bean.effectiveFlagDesc)
        // A new listener is set on each bind, so a tap reports this row's bean.
        helper?.rootView?.findViewById<View>(R.id.btn_start)?.setOnClickListener {
          onItemEnableListener?.invoke(bean)
        }
      }

      helper?.setTextColor2(R.id.cardsTypeTv,
                            ContextCompat.getColor(context, R.color.text_first_color))
      helper?.setTextColor2(R.id.cardsTimeTv,
                            ContextCompat.getColor(context, R.color.text_second_color))
      helper?.setTextColor2(R.id.tv_card_count_info,
                            ContextCompat.getColor(context, R.color.text_first_color))
    }
  }
}

/*
 * Builds one CheckBox per offer and keeps the single choice itself in checkedIndex, because plain
 * CheckBoxes do not exclude each other. A click goes through select, which rewrites every box's
 * checked state from the index, and then the listener is told. setSelectedIndex uses the same
 * select but does not report.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity

/**
 * Card-mall offers on the payment page, at most one of them checked. A tap on the checked offer
 * unchecks it; every change reports the checked index (-1 for none).
 */
class CardCouponRecommendSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBoxes = ArrayList<CheckBox>()
    /**
     * -1 means no offer is checked; any other value is an index into checkBoxes.
     */
    private var checkedIndex = -1
    private var onCheckedChangeListener: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: (Int) -> Unit) {
        onCheckedChangeListener = listener
    }

    fun getCheckedCouponIndex(): Int = checkedIndex

    fun setData(coupons: List<CardMallCouponEntity.CardMallCouponProductItemData>) {
        removeAllViews()
        checkBoxes.clear()
        // A new list starts with nothing checked and nothing reported, even when the same offer
        // was checked before.
        checkedIndex = -1
        coupons.forEachIndexed { index, coupon ->
            val checkBox = CheckBox(context)
            checkBox.text = "${coupon.productTitle ?: ""} ${coupon.realPriceDesc ?: ""}"
            checkBox.setOnClickListener {
                // Example: with offer 2 checked, tapping 2 again gives -1 and tapping 0 gives 0.
                // The toggle the box made on its own is overwritten by select.
                select(if (checkedIndex == index) -1 else index)
                onCheckedChangeListener?.invoke(checkedIndex)
            }
            checkBoxes.add(checkBox)
            addView(checkBox)
        }
    }

    /** Checks the offer at [index] without reporting it; -1 or an index out of range checks none. */
    fun setSelectedIndex(index: Int) {
        select(if (index in checkBoxes.indices) index else -1)
    }

    private fun select(index: Int) {
        checkedIndex = index
        checkBoxes.forEachIndexed { i, box -> box.isChecked = i == index }
    }
}

/*
 * setData rebuilds the whole list from the given offers on every call, creating all views in code.
 * Each row is a text column with weight 1 followed by the two price views, which wrap their
 * content. Null fields show as empty text.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.ActivityNavigator
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity

/**
 * Card-mall offers recommended on a page, one row each: title and description, original and real
 * price. Tapping a row opens the offer's page.
 */
class CardCouponRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setData(coupons: List<CardMallCouponEntity.CardMallCouponProductItemData>) {
        // Clears the earlier rows so repeated calls do not stack lists; an empty list leaves the
        // view empty.
        removeAllViews()
        for (coupon in coupons) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            val textColumn = LinearLayout(context)
            textColumn.orientation = VERTICAL
            // Width 0 with weight 1 lets the text column fill the room the prices leave, which
            // pushes both prices to the right edge.
            textColumn.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            val titleView = TextView(context)
            titleView.text = coupon.productTitle ?: ""
            val descView = TextView(context)
            descView.text = coupon.productDesc ?: ""
            descView.setTextColor(Color.GRAY)
            textColumn.addView(titleView)
            textColumn.addView(descView)
            val originalPriceView = TextView(context)
            originalPriceView.text = coupon.originalPriceDesc ?: ""
            originalPriceView.setTextColor(Color.GRAY)
            val realPriceView = TextView(context)
            realPriceView.text = coupon.realPriceDesc ?: ""
            row.addView(textColumn)
            row.addView(originalPriceView)
            row.addView(realPriceView)
            row.setOnClickListener {
                // Each click handler captures its own offer and passes title and hrefUrl as they
                // are, nulls included.
                ActivityNavigator.openWebPage(context, coupon.productTitle, coupon.hrefUrl)
            }
            addView(row)
        }
    }
}

/*
 * Builds a row with an icon, a title and an info text from the MenuTextView styled attributes, and
 * lets callers change each part afterwards. The init block reads the attributes, inflates
 * view_icon_text_right into this ConstraintLayout and fills the three child views. Every later
 * setter reaches those children through findCachedViewById, which remembers each id-to-view lookup
 * in viewCache.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.image.ImageLoader2

import java.util.HashMap

/**
 * 左侧有图标，图标右侧有重要信息同时有标题的控件
 */
class MenuTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private lateinit var contentView: View
    //左侧图标
    private var iconResId: Int = 0
    //标题
    private var menuTitle: String? = null
    //信息
    private var menuInfo: String? = null

    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Attributes are read by index: 0 is the icon resource (0 when absent), 2 is the title and
        // 1 is the info text, and getString gives null for an absent one.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MenuTextView)
        iconResId = typedArray.getResourceId(0, 0)
        menuTitle = typedArray.getString(2)
        menuInfo = typedArray.getString(1)
        typedArray.recycle()

        initViews()
    }

    private fun initViews() {
        contentView = View.inflate(context, R.layout.view_icon_text_right, this)
        (findCachedViewById(R.id.iconImageView) as ImageView).setImageResource(iconResId)

        (findCachedViewById(R.id.menuTitleTextView) as TextView).text = menuTitle

        // A null or empty info string shows as empty text.
        if (!TextUtils.isEmpty(menuInfo))
            (findCachedViewById(R.id.introduceTextView) as TextView).text = menuInfo
        else
            (findCachedViewById(R.id.introduceTextView) as TextView).text = ""

    }

    /**
     * 设置标题
     */
    fun setMenuTitle(title: String?) {
        (findCachedViewById(R.id.menuTitleTextView) as TextView).text = title
    }

    /**
     * 设置信息
     */
    fun setMenuInfo(info: String?) {
        (findCachedViewById(R.id.introduceTextView) as TextView).text = info
    }

    /**
     * 设置信息文案颜色
     */
    fun setMenuInfoColor(infoColor: Int) {
        (findCachedViewById(R.id.introduceTextView) as TextView).setTextColor(infoColor)
    }

    /**
     * 设置左侧图标
     */
    fun setMenuIcon(urlIcon: String) {
        // Hands the icon view and the URL to ImageLoader2, whereas the attribute path sets a
        // drawable resource id directly.
        ImageLoader2.loadImage(findCachedViewById(R.id.iconImageView) as ImageView, urlIcon)
    }

    /**
     * The first call for each id searches the tree, and later calls reuse the stored view; an id
     * that resolves to null is searched again each time.
     */
    fun findCachedViewById(resId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache.getOrPut(resId, {
            findViewById<View>(resId)
        })
    }
}

/*
 * Builds two blocks inside a LinearLayout: a list of service items whose content text folds open
 * and shut from an arrow, and a tabbed rules panel whose text or image follows the selected tab.
 * Each block is inflated and filled only on the first call that finds its binding null. Later
 * calls to addServices or addRules leave the existing views as they are and ignore the new data.
 * TabSelectListener keeps the rules list it was created with and writes into ruleBinding, while
 * ServiceSwitchListener sets autoRenew.
 */
package melsarex.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import app.util2.AppUtils
import com.dalribex.energy.R
import com.dalribex.energy.data.entity.rent.MelsaRexOrderRuleContentData
import com.dalribex.energy.data.entity.rent.MelsaRexOrderRuleData
import com.dalribex.energy.databinding.LayoutMatingServiceItemBinding
import com.dalribex.energy.databinding.LayoutOrderRenewAutoBinding
import com.dalribex.energy.databinding.LayoutRentMatingServiceBinding
import com.dalribex.energy.databinding.LayoutRentRuleBinding
import com.google.android.material.tabs.TabLayout
import com.velnono.base.R.id
import com.velnono.base.util.DensityUtil

class ServiceRuleSection(val container: LinearLayout) {
    /**
     * ServiceSwitchListener writes this from the auto-renew switch.
     */
    var autoRenew: Boolean = false

    val context: Context = container.context

    var serviceBinding: LayoutRentMatingServiceBinding? = null
    var ruleBinding: LayoutRentRuleBinding? = null
    /**
     * Holds one title per rule, in rule order, with a null title stored as an empty string.
     */
    val tabTitles = ArrayList<String>()
    var renewBinding: LayoutOrderRenewAutoBinding? = null

    /**
     * 初始化服务区域
     */
    fun addServices(services: List<MelsaRexOrderRuleContentData>?) {

        // The whole block, item rows included, is built only while serviceBinding is null.
        if (serviceBinding == null) {
            val spaceY1Dp = 10f

            serviceBinding = LayoutRentMatingServiceBinding.inflate(LayoutInflater.from(context), null, false)

            if (container.indexOfChild(serviceBinding!!.root) == -1) {
                container.addView(
                    serviceBinding!!.root,
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = DensityUtil.dpToPx(spaceY1Dp)
                    }
                )
            }

            // 清空旧数据
            serviceBinding!!.llMatingServiceList.removeAllViews()

            // A null or empty list still attaches the block, with no rows.
            services?.forEach { item ->
                val itemBinding = LayoutMatingServiceItemBinding.inflate(LayoutInflater.from(context), null, false)
                itemBinding.tvTitle.text = item.title
                itemBinding.tvContent.text = item.content

                // Each row gets its own listener bound to its own binding, so rows fold
                // independently.
                itemBinding.ivArrow.setOnClickListener(
                    ArrowClickListener(
                        arrow = itemBinding.ivArrow,
                        binding = itemBinding
                    )
                )

                serviceBinding!!.llMatingServiceList.addView(
                    itemBinding.root,
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = 0
                    }
                )
            }
        }

    }


    /**
     * 初始化租赁规则（Tab 切换展示内容）
     */
    fun addRules(rules: List<MelsaRexOrderRuleData>) {
        // The rules captured by TabSelectListener are those of this first call only.
        if (ruleBinding == null) {
            ruleBinding = LayoutRentRuleBinding.inflate(LayoutInflater.from(context), null, false)

            // The listener is registered before any tab exists. Adding the first tab as selected
            // therefore fires onTabSelected and fills in the content for position 0 without a
            // separate call.
            ruleBinding?.tabLayoutRentRuleTitle?.addOnTabSelectedListener(TabSelectListener(rules, this))

            tabTitles.clear()
            rules.forEach { rule ->
                tabTitles.add(rule.title ?: "")
            }

            ruleBinding!!.tabLayoutRentRuleTitle?.removeAllTabs()

            for (tabTitles in tabTitles) {
                ruleBinding!!.tabLayoutRentRuleTitle?.let { tabLayout ->
                    val tab = tabLayout.newTab()
                    tab.setText(tabTitles)
                    // Only the first tab added, when tabCount is still 0, is selected.
                    tabLayout.addTab(tab, tabLayout.tabCount == 0)
                }
            }

            val spaceYDp = 10f

            // 添加到父容器
            if (container.indexOfChild(ruleBinding!!.root) == -1) {
                container.addView(
                    ruleBinding!!.root,
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = DensityUtil.dpToPx(spaceYDp)
                    }
                )
            }
        }

    }

    /**
     * 点击展开/收起服务详情
     */
    class ArrowClickListener(
        val arrow: ImageView,
        val binding: LayoutMatingServiceItemBinding
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val tag = arrow.getTag(id.view_click_tag)
            val last = if (tag is Long) tag else 0L
            val now = System.currentTimeMillis()

            // This uses the same one-second debounce, keyed on this row's arrow. Visible content
            // folds, and content in any other visibility opens.
            if (now - last > 1000) {
                if (binding.tvContent.visibility == View.VISIBLE) {
                    binding.tvContent.visibility = View.GONE
                    binding.ivArrow.setImageResource(R.mipmap.icon_arrow_down_gray)
                } else {
                    binding.tvContent.visibility = View.VISIBLE
                    binding.ivArrow.setImageResource(R.mipmap.icon_arrow_top_gray)
                }
                arrow.setTag(id.view_click_tag, now)
            }
        }
    }

    /**
     * TabLayout 选中监听
     */
    class TabSelectListener(
        val rules: List<MelsaRexOrderRuleData>,
        val section: ServiceRuleSection
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab falls back to position 0. Tabs are created one per rule, so each position
            // indexes into rules.
            val position = tab?.position ?: 0
            val contentList = rules[position].content

            var type = 0
            var content = ""

            // type ends up as the last item's type. Type 0 items are appended with a blank line
            // between them, each prefixed by its title and a blank line when the title is
            // non-empty; any other type replaces the text with its own content. Items (0, "A",
            // "x") and (0, null, "y") give "A\n\nx\n\ny".
            contentList?.forEach { item ->
                type = item.type
                val title = item.title
                val titleContent = if (title.isNullOrEmpty()) "" else title + "\n\n"
                if (item.type == 0) {
                    content = if (content.isEmpty()) {
                        titleContent + item.content
                    } else {
                        content + "\n\n" + titleContent + item.content
                    }
                } else {
                    content = item.content ?: ""
                }
            }

            // An empty or null list leaves type 0 with empty text shown. Types other than 0 and 1
            // leave both views unchanged.
            when (type) {
                0 -> {
                    section.ruleBinding?.tvRuleIntroduce?.visibility = View.VISIBLE
                    section.ruleBinding?.ivRuleIntroduce?.visibility = View.GONE
                    section.ruleBinding?.tvRuleIntroduce?.text = content
                }

                1 -> {
                    section.ruleBinding?.tvRuleIntroduce?.visibility = View.GONE
                    section.ruleBinding?.ivRuleIntroduce?.visibility = View.VISIBLE
                    AppUtils.setRuleIntroduce(
                        section.ruleBinding?.ivRuleIntroduce,
                        content
                    )
                }
            }
        }

        /**
         * Reselecting a tab keeps the content already shown.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}

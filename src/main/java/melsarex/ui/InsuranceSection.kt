/*
 * Renders an insurance-plan block inside a LinearLayout, inflating it on the first visible refresh
 * and attaching it once. refresh clears and rebuilds the plan rows through addPlanView, which
 * records each row binding in itemBindings and tags its root with its plan. PlanClickListener
 * later walks those rows to redraw the selection. Selection lives both in selectedPlanId and in
 * the plans' checked flags, and ExpansionClickListener drives refresh with the expand flag.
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
import com.dalribex.energy.data.entity.rent.MelsaRexInsuranceData
import com.dalribex.energy.data.entity.rent.MelsaRexInsurancePlanListData
import com.dalribex.energy.databinding.LayoutMelsaRexConfirmOrderInsuranceBinding
import com.dalribex.energy.databinding.LayoutMelsaRexConfirmOrderInsuranceItemBinding
import com.velnono.base.R.id
import com.velnono.base.util.DensityUtil

class InsuranceSection(val container: LinearLayout) {

    val context: Context = container.context
    var binding: LayoutMelsaRexConfirmOrderInsuranceBinding? = null
    var insuranceData: MelsaRexInsuranceData? = null
    /**
     * This stays 0 until a plan with checked == 1 is rendered. refresh does not reset it, so it
     * keeps the old id when no rendered plan is checked.
     */
    var selectedPlanId: Int = 0

    // 缓存列表项视图绑定，方便更新
    val itemBindings = mutableListOf<LayoutMelsaRexConfirmOrderInsuranceItemBinding>()

    /**
     * This is invoked with the new plan id only when a tap changes the selection, not during
     * rendering.
     */
    var onPlanSelected: ((Int) -> Unit)? = null

    /**
     * 刷新保险区域，expanded 为 true 时展示全部套餐
     */
    fun refresh(entity: MelsaRexInsuranceData?, expanded: Boolean) {
        insuranceData = entity
        // Rows are cleared before the null check, so refresh(null, …) leaves an empty list while
        // the block stays attached.
        binding?.llInsuranceList?.removeAllViews()
        itemBindings.clear()

        if (entity == null) return

        val spaceYDp = 10f

        // A value of 0 detaches the block but keeps the binding. A later visible refresh re-adds
        // the same root and installs a fresh expand listener.
        if (entity.showInsurancePlan == 0) {
            // 隐藏
            binding?.let { container.removeView(it.root) }
            return
        } else {
            if (binding == null) {
                binding = LayoutMelsaRexConfirmOrderInsuranceBinding.inflate(LayoutInflater.from(context), null, false)
            }
        }

        // Attaching and wiring happen only when the root is not already a child, so repeated
        // refreshes do not add duplicate views.
        if (container.indexOfChild(binding!!.root) == -1) {
            container.addView(
                binding!!.root,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = DensityUtil.dpToPx(spaceYDp)
                }
            )

            binding!!.tvInsuranceExpansionPickUp.setOnClickListener(
                ExpansionClickListener(
                    tagView = binding!!.tvInsuranceExpansionPickUp,
                    binding = binding!!,
                    host = this
                )
            )
        }

        var isExpansion = expanded

        // A collapse request is overridden while the label reads fold, which keeps all plans shown
        // after data refreshes.
        if (!isExpansion) {
            if (binding!!.tvInsuranceExpansionPickUp.text.toString() == context.getString(R.string.fold)) {
                isExpansion = true;
            }
        }

        // 渲染各个套餐项
        entity.planList?.forEach { plan ->
            if (isExpansion || plan.checked == 1) {
                addPlanView(plan)
            }
        }
    }

    fun addPlanView(plan: MelsaRexInsurancePlanListData) {
        // The row is inflated with no parent, so its layout params are set here to give the 10 dp
        // top margin used when it is added.
        val view = LayoutMelsaRexConfirmOrderInsuranceItemBinding.inflate(LayoutInflater.from(context), null, false)
        val spaceYDp = 10f
        view.root.layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        ).apply {
            topMargin = DensityUtil.dpToPx(spaceYDp)
        }

        // 设置点击监听
        view.ivInsuranceSelect.setOnClickListener(PlanClickListener(view.ivInsuranceSelect, this, plan))

        // 绑定套餐数据
        view.tvInsuranceName.text = plan.planName
        view.tvInsuranceTimeUnit.text = plan.planPriceUnit
        view.tvInsuranceContent.text = plan.planDesc
        view.tvInsuranceMoney.text = plan.planPrice
        // 更新图标
        view.ivInsuranceSelect.setImageResource( if (plan.checked == 1) R.mipmap.icon_rent_agree_selected else R.mipmap.icon_rent_agree_unselect)
        AppUtils.loadImage(view.ivIcon, 0, plan.planIcon, 0)

        // 默认选中
        if (plan.checked == 1) {
            // If several plans are checked, the last one rendered sets selectedPlanId.
            selectedPlanId = plan.planId
        }

        // PlanClickListener casts this tag back to read the row's planId.
        view.root.tag = plan
        itemBindings.add(view)
        binding?.llInsuranceList?.addView(view.root)
    }


    class PlanClickListener(
        val anchor: ImageView,
        val section: InsuranceSection,
        val data: MelsaRexInsurancePlanListData
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val tag = anchor.getTag(id.view_click_tag)
            val lastClickTime = if (tag is Long) tag else 0L
            val currentTime = System.currentTimeMillis()
            // This uses the same one-second debounce, timed separately for each row's selector
            // icon through its own tag.
            if (currentTime - lastClickTime > 1000) {
                // Tapping the already-selected plan only updates the debounce time.
                if (section.selectedPlanId != data.planId) {
                    section.selectedPlanId = data.planId
                    // 刷新选中状态
                    var selectedPosition = 0
                    // Every rendered row's icon is redrawn, and the index of the matching row
                    // among the rendered rows is recorded.
                    section.itemBindings.forEachIndexed { index, itemBinding ->
                        val itemData = itemBinding.root.tag as MelsaRexInsurancePlanListData
                        if (itemData.planId == section.selectedPlanId) {
                            itemBinding.ivInsuranceSelect
                                .setImageResource(R.mipmap.icon_rent_agree_selected)

                            selectedPosition = index
                        } else {
                            itemBinding.ivInsuranceSelect
                                .setImageResource(R.mipmap.icon_rent_agree_unselect)
                        }
                    }
                    // All checked flags in the stored data are cleared first, then one is set, so
                    // a later refresh renders exactly one plan as checked.
                    section.insuranceData?.planList?.forEach {
                        it.checked = 0
                    }
                    section.insuranceData?.planList
                        ?.get(selectedPosition)
                        ?.checked = 1
                    // Listeners get the id after both the views and the data are updated.
                    section.onPlanSelected?.invoke(section.selectedPlanId)
                }

                anchor.setTag(id.view_click_tag, currentTime)
            }
        }
    }
}

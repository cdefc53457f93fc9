/*
 * Shows a fault-report picker for a bike. Six part buttons choose one fault category, and that
 * category's questions fill a four-column grid where taps toggle each question's isSelect flag.
 * getCode then joins the codes of the selected questions. Only one category is active at a time,
 * held as the sole element of selectedTypes, and every switch first resets the category being left
 * so that its first question is selected and the rest are not. The question lists depend on the
 * bike type: setData adds or removes the light and battery questions, both at construction and in
 * setCarTypeObservable.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse
import com.dalribex.mebikeapp.databinding.ItemBikeRepairLocationBinding
import com.dalribex.mebikeapp.databinding.ViewBikeReportFaultBinding
import com.velnono.base.util.decorator.GridSpacingItemDecoration
import com.velnono.base.binding.adapter.BaseAdapter
import com.velnono.common.data.BikeTypeEnum
import com.mmuu.travel.client.R

import app.util2.AppUtils
import app.navigation.DensityUtils

class BikeReportFaultView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : FrameLayout(context, attrs),
        View.OnClickListener {
    private val binding: ViewBikeReportFaultBinding
    private val adapter: FailureLocationAdapter

    /**
     * Category objects and their question beans are built per view and changed in place, so
     * selection flags persist on them between switches. They must stay declared above the init
     * blocks, because Kotlin runs property initializers and init blocks in source order.
     */
    internal val handlebarType = TroubleTypeMoreResponse.DataBean("车把", 1, arrayListOf(
            TroubleTypeMoreResponse.DataBean.QuestionsBean(37, "车把", R.mipmap.icon_bike_handlebar, true),
            TroubleTypeMoreResponse.DataBean.QuestionsBean(40, "刹车", R.mipmap.icon_bike_brake, false)))
    internal val lightQuestion = TroubleTypeMoreResponse.DataBean.QuestionsBean(38, "车灯", R.mipmap.icon_bike_light, false)
    internal val seatType = TroubleTypeMoreResponse.DataBean("车座", 1, arrayListOf(
            TroubleTypeMoreResponse.DataBean.QuestionsBean(39, "车座", R.mipmap.icon_bike_seat, true)))
    internal val frontWheelType = TroubleTypeMoreResponse.DataBean("前车轮", 1, arrayListOf(
            TroubleTypeMoreResponse.DataBean.QuestionsBean(41, "前车轮", R.mipmap.icon_bike_wheel, true)))
    internal val rearWheelType = TroubleTypeMoreResponse.DataBean("前车轮", 1, arrayListOf(
            TroubleTypeMoreResponse.DataBean.QuestionsBean(47, "后车轮", R.mipmap.icon_bike_wheel, true)))
    internal val frameType = TroubleTypeMoreResponse.DataBean("脚踏", 1, arrayListOf(
            TroubleTypeMoreResponse.DataBean.QuestionsBean(46, "脚踏", R.mipmap.icon_bike_foot, true),
            TroubleTypeMoreResponse.DataBean.QuestionsBean(43, "车架", R.mipmap.icon_bike_support, false)))
    internal val otherType = TroubleTypeMoreResponse.DataBean("其他", 1, arrayListOf(
            TroubleTypeMoreResponse.DataBean.QuestionsBean(44, "其他", R.mipmap.icon_bike_other, false)))
    internal val batteryQuestion = TroubleTypeMoreResponse.DataBean.QuestionsBean(42, "电池", R.mipmap.icon_bike_battery, true)

    /**
     * After construction this list always holds exactly one category, and every method reads
     * selectedTypes[0] as the active one.
     */
    val selectedTypes: ArrayList<TroubleTypeMoreResponse.DataBean> = arrayListOf()
    /**
     * Holds the index of the active category button, from 0 to 5 in the order onClick uses, and is
     * exposed to the layout through the binding.
     */
    val selectIndex = ObservableInt(0)
    /**
     * Holds the current bike type value, which is also bound to the layout.
     */
    val carType = ObservableInt(0)

    /**
     * Walks the active category's questions in list order and joins the codes of the selected ones
     * with commas, or returns null when none is selected. With the CAR handlebar list [37, 38, 40]
     * and 37 and 40 selected, the result is "37,40".
     */
    fun getCode(): String? {
            var ids: String? = null
            val questionsBeans = selectedTypes[0].questions
            for (questionsBean in questionsBeans) {
                if (questionsBean.isSelect) {
                    if (ids.isNullOrEmpty()) {
                        ids = questionsBean.code.toString()
                    } else {
                        ids += "," + questionsBean.code
                    }
                }
            }
            return ids
    }

    init {
        binding = ViewBikeReportFaultBinding.inflate(LayoutInflater.from(context), this, true)
        // The bike type is read once from AppUtils at construction, and any value other than
        // BICYCLE gets the CAR lists.
        if (AppUtils.bikeType == BikeTypeEnum.BICYCLE.value) {
            setData(BikeTypeEnum.BICYCLE.value)
            carType.set(BikeTypeEnum.BICYCLE.value)
        } else {
            setData(BikeTypeEnum.CAR.value)
            carType.set(BikeTypeEnum.CAR.value)
        }
        binding.selectIndex = selectIndex
        binding.carType = carType
        selectedTypes.clear()
        selectedTypes.add(handlebarType)
        adapter = FailureLocationAdapter()
        binding.failureLocationRecyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.failureLocationRecyclerView.adapter = adapter
        binding.failureLocationRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(context, 27f)))
        // Toggles only the tapped question and redraws that one row, so several questions may be
        // selected at once.
        adapter.clickListener = { position ->
            val questionsBeans = selectedTypes[0].questions
            questionsBeans[position].isSelect = !questionsBeans[position].isSelect
            adapter?.notifyItemChanged(position)
        }
        adapter.setList(selectedTypes[0].questions)
    }

    init {
        // The two init blocks run in order, so binding is already inflated when these listeners
        // are attached.
        binding.bikeBasked.setOnClickListener(this)
        binding.bikeFrame.setOnClickListener(this)
        binding.bikeFrontWheel.setOnClickListener(this)
        binding.bikeRearWheel.setOnClickListener(this)
        binding.bikeSeat.setOnClickListener(this)
        binding.bikeOther.setOnClickListener(this)
    }

    /**
     * Edits the shared category lists in place. BICYCLE removes light and battery and preselects
     * the remaining other question. CAR inserts light at index 1 and battery at index 0 (once, on
     * every call), which moves the former other question to index 1 and deselects it.
     */
    private fun setData(type: Int) {
        if (type == BikeTypeEnum.BICYCLE.value) {
            handlebarType.questions.remove(lightQuestion)
            otherType.questions.remove(batteryQuestion)
            otherType.questions[0].isSelect = true
        } else {
            handlebarType.questions.remove(lightQuestion)
            otherType.questions.remove(batteryQuestion)
            handlebarType.questions.add(1, lightQuestion)
            otherType.questions.add(0, batteryQuestion)
            otherType.questions[1].isSelect = false
        }

    }

    /**
     * Resets the category being left before switching, so a category shows its first question
     * selected when the user returns to it. A view other than the six buttons still resets the
     * selections and reloads the current list.
     */
    override fun onClick(v: View?) {
        val questionsBeans = selectedTypes[0].questions
        for ((i, questionsBean) in questionsBeans.withIndex()) {
            if (i == 0) {
                questionsBean.isSelect = true
            } else {
                questionsBean.isSelect = false
            }
        }
        when {
            v == binding.bikeBasked -> {
                selectIndex.set(0)
                selectedTypes.clear()
                selectedTypes.add(handlebarType)
            }
            v == binding.bikeSeat -> {
                selectIndex.set(1)
                selectedTypes.clear()
                selectedTypes.add(seatType)
            }
            v == binding.bikeFrontWheel -> {
                selectIndex.set(2)
                selectedTypes.clear()
                selectedTypes.add(frontWheelType)
            }
            v == binding.bikeFrame -> {
                selectIndex.set(3)
                selectedTypes.clear()
                selectedTypes.add(frameType)
            }
            v == binding.bikeRearWheel -> {
                selectIndex.set(4)
                selectedTypes.clear()
                selectedTypes.add(rearWheelType)
            }
            v == binding.bikeOther -> {
                selectIndex.set(5)
                selectedTypes.clear()
                selectedTypes.add(otherType)
            }
        }
        adapter.setList(selectedTypes[0].questions)
    }

    /**
     * Switches the bike type and returns to the handlebar category. The reset runs on the old
     * category before setData reshapes the lists. A switch to CAR from the handlebar list [37, 40]
     * therefore gives [37, 38, 40] with 37 selected, and the light bean 38 keeps whatever flag it
     * last had.
     */
    fun setCarTypeObservable(type: Int) {
        carType.set(type)
        val questionsBeans = selectedTypes[0].questions
        for ((i, questionsBean) in questionsBeans.withIndex()) {
            if (i == 0) {
                questionsBean.isSelect = true
            } else {
                questionsBean.isSelect = false
            }
        }
        selectIndex.set(0)
        selectedTypes.clear()
        setData(type)
        selectedTypes.add(handlebarType)
        adapter.setList(selectedTypes[0].questions)
    }

    /**
     * Binds each question bean to the item layout, while the click hook comes through the
     * clickListener assigned in init.
     */
    inner class FailureLocationAdapter : BaseAdapter<TroubleTypeMoreResponse.DataBean.QuestionsBean>() {

        override fun getLayoutId(): Int {
            return R.layout.item_bike_repair_location
        }

        override fun bindItem(binding: ViewDataBinding?, itemData: TroubleTypeMoreResponse.DataBean.QuestionsBean, holder: BaseAdapter.BaseBindingViewHolder) {
            (binding as ItemBikeRepairLocationBinding).data = itemData
        }
    }
}

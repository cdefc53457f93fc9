/*
 * Sets up the share tab. initView gives each entry its own click listener holding this fragment,
 * marks bicycle as the starting type and asks the view model for data, and initObserve rebuilds
 * the menu row whenever menuLiveData emits. setTypeSelected and onMenuScrollChanged work on the
 * binding, so they are only valid while the view exists.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import com.dalribex.mebikeapp.databinding.FragmentPeopleGoHomeShareBinding
import com.velnono.common.project.ui.BaseViewBindingFragment
import com.mmuu.travel.client.R

/**
 * 共享 tab of the people-go home: bike type choice (car or bicycle), the city's menu in a
 * horizontally scrolling row with its position indicator, and the entries to nearby bikes, price
 * rule, more services, car owner and riding.
 */
class PeopleGoHomeShareFragment : BaseViewBindingFragment<PeopleGoHomeShareViewModel, FragmentPeopleGoHomeShareBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_people_go_home_share

    override fun initView(savedInstanceState: Bundle?) {
        // Each listener is given its view and this fragment.
        binding.btnCar.setOnClickListener(ShareCarTypeClickListener(binding.btnCar, this))
        binding.btnBicycle.setOnClickListener(ShareBikeTypeClickListener(binding.btnBicycle, this))
        binding.ivAction.setOnClickListener(ShareActionClickListener(binding.ivAction, this))
        binding.flAltAction.setOnClickListener(ShareAltActionClickListener(binding.flAltAction, this))
        binding.ivCarOwner.setOnClickListener(ShareCarOwnerClickListener(binding.ivCarOwner, this))
        binding.ivMireBex.setOnClickListener(ShareMireBexClickListener(binding.ivMireBex, this))
        binding.tvCheckNearBike.setOnClickListener(ShareCheckNearBikeClickListener(binding.tvCheckNearBike, this))
        binding.tvMoreService.setOnClickListener(ShareMoreServiceClickListener(binding.tvMoreService, this))
        binding.tvOpenPage.setOnClickListener(ShareOpenPageClickListener(binding.tvOpenPage, this))
        binding.tvPriceRule.setOnClickListener(ShareRuleClickListener(binding.tvPriceRule, this))
        binding.flPermission.setOnClickListener(SharePermissionClickListener(binding.flPermission, this))
        binding.scrollMenu.setOnScrollChangeListener(ShareScrollChangeListener(this, 0))
        // Bicycles are looked for first.
        setTypeSelected(binding.btnCar, false)
        setTypeSelected(binding.btnBicycle, true)
        // Menu data arrives later through menuLiveData, which initObserve observes.
        viewModel.refreshData()
    }

    override fun initObserve() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.menuLiveData.observe(viewLifecycleOwner) { menus ->
            binding.llMenu.removeAllViews()
            for (menu in menus) {
                val itemView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_people_go_home_menu, binding.llMenu, false) as ConstraintLayout
                itemView.findViewById<TextView>(R.id.menuTitleTextView).text = menu.title
                ImageLoader.loadImage(itemView.findViewById<ImageView>(R.id.menuIconImageView), menu.icon)
                // Each item's listener holds its own menu entry.
                itemView.setOnClickListener(ShareMenuItemClickListener(itemView, this, menu))
                binding.llMenu.addView(itemView)
            }
        }
    }

    /** Marks one of the two bike type buttons as chosen (bold, main colour) or not. */
    fun setTypeSelected(view: TextView, selected: Boolean) {
        view.isSelected = selected
        view.setTextColor(
            ContextCompat.getColor(requireContext(), if (selected) R.color.text_first_color else R.color.text_third_color)
        )
        // Fake bold draws thicker strokes on the current typeface, so no bold font is needed;
        // invalidate redraws the text with the changed paint.
        view.paint.isFakeBoldText = selected
        view.invalidate()
    }

    /**
     * Same effect as setTypeSelected, under a second name.
     */
    fun setTypeButtonSelected(view: TextView, selected: Boolean) {
        setTypeSelected(view, selected)
    }

    /**
     * Moves the indicator under the menu row in step with its scroll position: 0 at the start,
     * the indicator's free width at the end.
     */
    fun onMenuScrollChanged(position: Int, scrollX: Int) {
        // content is how far the row can scroll: the row's width minus the scroll view's width.
        val content = binding.llMenu.width - binding.scrollMenu.width
        // A row that fits without scrolling pins the indicator at the start and avoids dividing by
        // zero.
        if (content <= 0) {
            binding.menuIndicator.translationX = 0f
            return
        }
        // track is the distance the indicator can move inside its track.
        val track = (binding.menuIndicatorTrack.width - binding.menuIndicator.width).toFloat()
        // Linear mapping: content 300, track 60 and scrollX 150 give a translationX of 30.
        binding.menuIndicator.translationX = track * scrollX / content
    }
}

/*
 * Shows where a rental bike is and its operating area on a map, with a coloured status banner
 * above it. Launcher.start passes the bike id as an intent extra. initView copies that id into the
 * view model and wraps the map view in OperateAreaMap. Every onResume asks the view model to fetch
 * the area again. The observer in initObserve then redraws the map and restyles the banner. The
 * map view's lifecycle calls are forwarded from the activity's own callbacks.
 */
package com.dalribex.energy.ui.rent.operate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.dispatch.BundleUtils
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityRentBikeOperateBinding
import com.dalribex.energy.ui.rent.mirebex.OperateAreaMap
import com.dalribex.energy.ui.rent.mirebex.RentMireBexViewModel
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.base.R as BaseR

/**
 * 租赁车辆的运营区域
 */
class RentOperateAreaActivity :
    BaseViewBindingActivity<RentMireBexViewModel, ActivityRentBikeOperateBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_rent_bike_operate

    private var bikeMapHelper: OperateAreaMap? = null

    public override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, the id falls back to DEFAULT_TYPE, which is 0.
        viewModel.bikeId = intent.getIntExtra("bikeId", DEFAULT_TYPE)
        // The map view gets onCreate with the saved state here, and the matching onResume, onPause
        // and onDestroy calls are made below.
        binding.mapView.onCreate(savedInstanceState)
        bikeMapHelper = OperateAreaMap(binding.mapView)

        val backButton = binding.topBarLayout.addBackButton()
        if (backButton != null) {
            // ignore repeated clicks within one second
            backButton.setOnClickListener {
                // The tag holds the time of the last accepted click. With no tag it reads as 0, so
                // the first click always passes. Example: a click at 5000 ms is accepted and
                // stored, and a click at 5800 ms differs by 800 and is ignored.
                val lastClickTime = backButton.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 1000L) {
                    finish()
                    backButton.setTag(BaseR.id.view_click_tag, currentTimeMillis)
                }
            }
        }
        binding.topBarLayout.title = "租赁运营区域"

    }

    override fun initObserve() {
        viewModel.operateArea.observe(this) {
            // Each emission redraws the bike position and the area from scratch.
            bikeMapHelper?.showArea(it.bikeLocation, it.operateArea)
            if (!it.tips.isNullOrEmpty()) {
                binding.tvBikeOperateAreaStatus.visibility = View.VISIBLE
                binding.tvBikeOperateAreaStatus.text = it.tips
                // Only inOperate == 1 gives the blue style. Any other value, including 0 or
                // missing, gives the red style.
                if (it.inOperate == 1) {
                    binding.tvBikeOperateAreaStatus.setBackgroundResource(R.drawable.radius_e8f6ff_stroke_26acff)
                    binding.tvBikeOperateAreaStatus.setTextColor(ContextCompat.getColor(this, R.color.color_26ACFF))
                } else {
                    binding.tvBikeOperateAreaStatus.setBackgroundResource(R.drawable.radius_ffebeb_stroke_f70000)
                    binding.tvBikeOperateAreaStatus.setTextColor(ContextCompat.getColor(this, R.color.color_F70000))
                }
            } else {
                // A null or empty tip hides the banner completely instead of showing an empty box.
                binding.tvBikeOperateAreaStatus.visibility = View.GONE
            }

        }
    }

    override fun onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // The area is fetched again on every resume, so returning to this screen refreshes it.
        viewModel.getRentBikeOperateArea()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    object Launcher {

        fun start(bikeId: Int, act: Context?) {
            // A null context makes the launch a silent no-op.
            act ?: return
            val bundle = BundleUtils.createBundle("bikeId", bikeId)
            val i =
                Intent(act, RentOperateAreaActivity::class.java)
            if (act !is Activity) {
                // A non-Activity context has no task to start into, so Android requires
                // FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            //传递参数
            i.putExtras(bundle)
            ContextCompat.startActivity(act, i, null)
        }
    }

}

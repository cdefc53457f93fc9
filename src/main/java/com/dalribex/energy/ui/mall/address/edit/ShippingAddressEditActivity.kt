/*
 * Screen for editing a shipping address. It fills the form from an entity passed in the intent,
 * wires the back, area-picker and save listeners, and finishes once the view model reports a saved
 * address. The listeners read and change its public binding, editingAddress, viewModel and
 * addressPickerLauncher, so initView must have run before any click. Location updates are stopped
 * in onPause and restarted in onResume.
 */
package com.dalribex.energy.ui.mall.address.edit

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dalribex.energy.R
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.databinding.ActivityShippingAddressEditBinding
import com.dalribex.energy.ui.mall.address.list.ShippingAddressListActivity
import com.velnono.common.map.location.LocationHelper
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.utils.PermissionStaticHelper

class ShippingAddressEditActivity :
    BaseViewBindingActivity<ShippingAddressEditViewModel, ActivityShippingAddressEditBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_shipping_address_edit

    var editingAddress: SearchAddressPoiEntity? = null

    override fun initView(savedInstanceState: Bundle?) {
        // This is null when Launcher.start is given null data. The form then stays empty, and
        // SaveClickListener saves nothing.
        editingAddress = intent.getParcelableExtra<SearchAddressPoiEntity>("key_address")

        editingAddress?.let {
            binding.etName.setText(it.userName)
            binding.etPhone.setText(it.mobile)
            binding.tvSelectArea.text = it.address
            binding.etAddressDetail.setText(it.detailedAddress)
            // Only a flag of exactly 1 checks the box, and SaveClickListener writes back 1 or 0.
            binding.cbDefaultAddress.isChecked = it.defaultFlag == 1
        }

        binding.topBarLayout.addBackButton().let {
            it.setOnClickListener(BackClickListener(it, this))
        }
        binding.topBarLayout.setTitle("地址编辑")
        PermissionStaticHelper.checkLocationPermission(this)
        binding.tvSelectArea.setOnClickListener(
            SelectAreaClickListener(
                binding.tvSelectArea,
                this
            )
        )
        binding.btnConfirm.setOnClickListener(SaveClickListener(binding.btnConfirm, this))
    }

    override fun initObserve() {
        // ResultEvent(0): the address is saved, back to the list.
        viewModel.resultLiveData.observe(this) {
            if (it.code == 0) finish()
        }
    }

    /**
     * Registered in a property initializer, that is while the activity is being constructed and
     * before it starts, as registerForActivityResult requires. Results are handed to
     * CallbackDispatcher with id 0.
     */
    val addressPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(0, this) as ActivityResultCallback<ActivityResult>
    )

    object Launcher {
        fun start(activity: ShippingAddressListActivity?, data: SearchAddressPoiEntity?) {
            activity?.let {
                val bundle = Bundle()
                // Stored under "key_address", the key initView reads. A null activity makes start
                // do nothing.
                bundle.putParcelable("key_address", data)
                val intent = Intent(it, ShippingAddressEditActivity::class.java)
                intent.putExtras(bundle)
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LocationHelper.instance.stopLocation()
    }

    override fun onResume() {
        super.onResume()
        LocationHelper.instance.restart(LocationHelper.instance)
    }
}

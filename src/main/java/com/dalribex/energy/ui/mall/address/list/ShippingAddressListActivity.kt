/*
 * Builds a list of addresses above an add button and keeps it in step with
 * ShippingAddressListViewModel. Adapter callbacks turn taps into a picked result, the editor, a
 * default change or a delete confirmation. The view model's addressList, defaultPosition and
 * deletedPosition then update the adapter's data. The list is reloaded from the view model on
 * every resume, which also picks up changes made in the editor.
 */
package com.dalribex.energy.ui.mall.address.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.energy.R
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.ui.mall.address.edit.ShippingAddressEditActivity
import com.velnono.common.dialog.DoubleButtonTipsDialog

/**
 * The user's shipping addresses. With the "SELECT_ADDRESS" extra a picked address is returned as
 * "address" with RESULT_OK; otherwise a tap opens it for editing.
 */
class ShippingAddressListActivity : AppCompatActivity() {

    private lateinit var viewModel: ShippingAddressListViewModel

    private val adapter = ShippingAddressListAdapter()

    /**
     * Read once in onCreate; when false, every tap opens the editor.
     */
    private var selectAddress = false

    /**
     * Valid only after onCreate has set viewModel; an earlier call throws because the property is
     * lateinit.
     */
    fun getViewModel(): ShippingAddressListViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ShippingAddressListViewModel::class.java)
        selectAddress = intent.getBooleanExtra("SELECT_ADDRESS", false)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val listView = RecyclerView(this)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
        // Height 0 with weight 1 lets the list take all the space left above the add button.
        root.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val addView = TextView(this)
        addView.setText(R.string.add_shipping_address)
        // An empty entity opens the editor for a new address.
        addView.setOnClickListener { ShippingAddressEditActivity.Launcher.start(this, SearchAddressPoiEntity()) }
        root.addView(addView)
        setContentView(root)

        // A pick in selection mode returns the address; any other tap, including a pick outside
        // selection mode, opens it for editing.
        adapter.onItemClick = { address, picked ->
            if (selectAddress && picked) {
                setResult(Activity.RESULT_OK, Intent().putExtra("address", address))
                finish()
            } else {
                ShippingAddressEditActivity.Launcher.start(this, address)
            }
        }
        adapter.onSetDefaultClick = { address, position -> viewModel.changeDefaultAddress(address, position) }
        // The deletion itself is left to DeleteAddressConfirmListener, which gets the address and
        // the row position.
        adapter.onDeleteClick = { address, position ->
            val builder = DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager)
            builder.buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
            builder.content = getString(R.string.delete_address_confirm)
            builder.listener = DeleteAddressConfirmListener(this, address, position)
            builder.show()
        }

        // Each emission replaces the whole list; a null one leaves it empty.
        viewModel.addressList.observe(this) { list ->
            adapter.dataList.clear()
            list?.let { adapter.dataList.addAll(it) }
            adapter.notifyDataSetChanged()
        }
        // Flags are set locally from the reported position without reloading, e.g. position 2 sets
        // flag 1 on the third row and 0 on the rest.
        viewModel.defaultPosition.observe(this) { position ->
            // Only one address can be the default one.
            adapter.dataList.forEachIndexed { index, address -> address.defaultFlag = if (index == position) 1 else 0 }
            adapter.notifyDataSetChanged()
        }
        // A position outside the current list, e.g. one from before a reload shortened it, is
        // ignored.
        viewModel.deletedPosition.observe(this) { position ->
            if (position in adapter.dataList.indices) {
                adapter.dataList.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.searchAddressList()
    }
}

/*
 * Activity that shows a buy button for the productId in its intent; the button opens the style
 * sheet. Results from screens the sheet starts come back to this activity's launcher and go to a
 * CallbackDispatcher of kind 1.
 */
package com.dalribex.energy.ui.mall.bike.product.details

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.dalribex.energy.R
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher

/**
 * A mall bike ("productId"). Buying opens the style sheet; addresses and stores picked for it come
 * back through resultLauncher.
 */
class BikeMallProductDetailsActivity : AppCompatActivity() {

    /**
     * Holds the sheet opened last; each buy tap replaces it with a new one.
     */
    var styleDialog: BikeMallSelectProductStyleDialog? = null

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires; a new CallbackDispatcher handles each result.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CallbackDispatcher(1, this).onActivityResult(it) }
        // A missing extra gives 0, which is then passed on to the sheet as its productId.
        val productId = intent.getIntExtra("productId", 0)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val buyButton = Button(this)
        buyButton.setText(R.string.buy_now)
        buyButton.setOnClickListener {
            val dialog = BikeMallSelectProductStyleDialog()
            dialog.arguments = Bundle().apply { putInt("productId", productId) }
            styleDialog = dialog
            // The tag names the sheet in the fragment manager; each tap shows a fresh instance.
            dialog.show(supportFragmentManager, "BikeMallSelectProductStyleDialog")
        }
        root.addView(buyButton)
        setContentView(root)
    }
}

/*
 * Activity that hosts BikeMallHomeFragment in a container built in code, with a generated view id.
 */
package com.dalribex.energy.ui.mall.bike.product.list

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalribex.energy.ui.mall.bike.home.BikeMallHomeFragment

/**
 * The bike mall as a page of its own: it shows BikeMallHomeFragment.
 */
class BikeMallProductListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)
        // After recreation the fragment manager restores the fragment it already holds, so a new
        // one is added only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, BikeMallHomeFragment()).commit()
        }
    }
}

/*
 * Accessors for a shared refresh-list layout, giving an ImageView, a TextView, a RecyclerView and
 * the SmartRefreshLayout. The Activity, Fragment and View forms each search their own scope by id
 * on every read.
 */
package kotlinx.android.synthetic.main.activity_base_refresh

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_base_refresh: each looks its view up by id.

val Activity.noDataImageView: ImageView
    get() = findViewById(R.id.noDataImageView)

val Fragment.noDataImageView: ImageView
    get() = requireView().findViewById(R.id.noDataImageView)

val View.noDataImageView: ImageView
    get() = findViewById(R.id.noDataImageView)

val Activity.noDataTextView: TextView
    get() = findViewById(R.id.noDataTextView)

val Fragment.noDataTextView: TextView
    get() = requireView().findViewById(R.id.noDataTextView)

val View.noDataTextView: TextView
    get() = findViewById(R.id.noDataTextView)

/**
 * Every read runs findViewById again, so keep the result in a local variable when setting both the
 * adapter and the layout manager.
 */
val Activity.recyclerview: RecyclerView
    get() = findViewById(R.id.recyclerview)

val Fragment.recyclerview: RecyclerView
    get() = requireView().findViewById(R.id.recyclerview)

val View.recyclerview: RecyclerView
    get() = findViewById(R.id.recyclerview)

/**
 * Typed as the scwang SmartRefreshLayout, so a layout with a different container under this id
 * fails the cast on the first read.
 */
val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)

val Fragment.refreshLayout: SmartRefreshLayout
    get() = requireView().findViewById(R.id.refreshLayout)

val View.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)

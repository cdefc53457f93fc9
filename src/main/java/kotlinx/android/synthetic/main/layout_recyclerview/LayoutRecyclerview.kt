/*
 * Gives an Activity, a Fragment or any View a recyclerView property that looks up
 * R.id.recyclerView afresh on every read, so no view is cached between reads.
 */
package kotlinx.android.synthetic.main.layout_recyclerview

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout layout_recyclerview: each looks its view up by id.

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

/**
 * requireView throws IllegalStateException when this is read before the fragment has a view or
 * after its view is destroyed.
 */
val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)

val View.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

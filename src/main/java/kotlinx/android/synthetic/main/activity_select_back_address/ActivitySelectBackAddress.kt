/*
 * Gives Activity, Fragment and View receivers typed lookups for layout
 * activity_select_back_address, each running findViewById again on every read. mapViewAddress has
 * its own id, distinct from mapView in the activity_near_bike package, though both are typed
 * GDMapView. rightButtonOut is declared as a TextView, so only TextView methods are available on
 * it without a cast.
 */
package kotlinx.android.synthetic.main.activity_select_back_address

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_select_back_address: each looks its view up by id.

val Activity.backBottomButton: Button
    get() = findViewById(R.id.backBottomButton)

val Fragment.backBottomButton: Button
    get() = requireView().findViewById(R.id.backBottomButton)

val View.backBottomButton: Button
    get() = findViewById(R.id.backBottomButton)

/**
 * bottomLayout over the same id is declared in three other packages, all as LinearLayout, so the
 * import only picks the declaration.
 */
val Activity.bottomLayout: LinearLayout
    get() = findViewById(R.id.bottomLayout)

val Fragment.bottomLayout: LinearLayout
    get() = requireView().findViewById(R.id.bottomLayout)

val View.bottomLayout: LinearLayout
    get() = findViewById(R.id.bottomLayout)

val Activity.locationButton: Button
    get() = findViewById(R.id.locationButton)

val Fragment.locationButton: Button
    get() = requireView().findViewById(R.id.locationButton)

val View.locationButton: Button
    get() = findViewById(R.id.locationButton)

/**
 * This only finds the view, and nothing here forwards lifecycle calls to the map.
 */
val Activity.mapViewAddress: GDMapView
    get() = findViewById(R.id.mapViewAddress)

val Fragment.mapViewAddress: GDMapView
    get() = requireView().findViewById(R.id.mapViewAddress)

val View.mapViewAddress: GDMapView
    get() = findViewById(R.id.mapViewAddress)

val Activity.poiInfoBehaviorLayout: LinearLayout
    get() = findViewById(R.id.poiInfoBehaviorLayout)

val Fragment.poiInfoBehaviorLayout: LinearLayout
    get() = requireView().findViewById(R.id.poiInfoBehaviorLayout)

val View.poiInfoBehaviorLayout: LinearLayout
    get() = findViewById(R.id.poiInfoBehaviorLayout)

val Activity.poiInfoRecyclerView: RecyclerView
    get() = findViewById(R.id.poiInfoRecyclerView)

val Fragment.poiInfoRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.poiInfoRecyclerView)

val View.poiInfoRecyclerView: RecyclerView
    get() = findViewById(R.id.poiInfoRecyclerView)

val Activity.rightButtonOut: TextView
    get() = findViewById(R.id.rightButtonOut)

val Fragment.rightButtonOut: TextView
    get() = requireView().findViewById(R.id.rightButtonOut)

val View.rightButtonOut: TextView
    get() = findViewById(R.id.rightButtonOut)

val Activity.titleViewOut: TextView
    get() = findViewById(R.id.titleViewOut)

val Fragment.titleViewOut: TextView
    get() = requireView().findViewById(R.id.titleViewOut)

val View.titleViewOut: TextView
    get() = findViewById(R.id.titleViewOut)

val Activity.topLayout: LinearLayout
    get() = findViewById(R.id.topLayout)

/**
 * The Fragment and View forms follow the same rule as every other lookup here: requireView()
 * throws when the fragment has no view, and View.findViewById searches only downward.
 */
val Fragment.topLayout: LinearLayout
    get() = requireView().findViewById(R.id.topLayout)

val View.topLayout: LinearLayout
    get() = findViewById(R.id.topLayout)

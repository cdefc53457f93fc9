/*
 * Lookup accessors for the near-power-station layout, with one Activity, Fragment and View form
 * per id. The types mix plain widgets, LinearLayout and ConstraintLayout containers, a
 * RecyclerView and the app's GDMapView. Nothing is cached: each read calls findViewById again, and
 * the Fragment form calls requireView() first. A missing id or a view of a different type throws
 * on read rather than returning null.
 */
package kotlinx.android.synthetic.main.activity_check_near_power_station

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_check_near_power_station: each looks its view up by id.

val Activity.addressTextView: TextView
    get() = findViewById(R.id.addressTextView)

/**
 * The Fragment form works only while the fragment's view exists, because requireView() throws
 * outside that window.
 */
val Fragment.addressTextView: TextView
    get() = requireView().findViewById(R.id.addressTextView)

val View.addressTextView: TextView
    get() = findViewById(R.id.addressTextView)

/**
 * Typed as Button, so a plain TextView under this id would fail the cast.
 */
val Activity.backBottomButton: Button
    get() = findViewById(R.id.backBottomButton)

val Fragment.backBottomButton: Button
    get() = requireView().findViewById(R.id.backBottomButton)

val View.backBottomButton: Button
    get() = findViewById(R.id.backBottomButton)

/**
 * Typed as ConstraintLayout, while topLayout and powerStationBehaviorLayout are LinearLayout, so
 * each declared class must match its container in the layout file.
 */
val Activity.bottomLayout: ConstraintLayout
    get() = findViewById(R.id.bottomLayout)

val Fragment.bottomLayout: ConstraintLayout
    get() = requireView().findViewById(R.id.bottomLayout)

val View.bottomLayout: ConstraintLayout
    get() = findViewById(R.id.bottomLayout)

val Activity.callButton: Button
    get() = findViewById(R.id.callButton)

val Fragment.callButton: Button
    get() = requireView().findViewById(R.id.callButton)

val View.callButton: Button
    get() = findViewById(R.id.callButton)

val Activity.distanceTextView: TextView
    get() = findViewById(R.id.distanceTextView)

val Fragment.distanceTextView: TextView
    get() = requireView().findViewById(R.id.distanceTextView)

val View.distanceTextView: TextView
    get() = findViewById(R.id.distanceTextView)

val Activity.lineImageView: ImageView
    get() = findViewById(R.id.lineImageView)

val Fragment.lineImageView: ImageView
    get() = requireView().findViewById(R.id.lineImageView)

val View.lineImageView: ImageView
    get() = findViewById(R.id.lineImageView)

val Activity.locationIconImageView: ImageView
    get() = findViewById(R.id.locationIconImageView)

val Fragment.locationIconImageView: ImageView
    get() = requireView().findViewById(R.id.locationIconImageView)

val View.locationIconImageView: ImageView
    get() = findViewById(R.id.locationIconImageView)

/**
 * Returns the GDMapView instance from the inflated layout on every read. The accessor adds no
 * lifecycle handling of its own.
 */
val Activity.mapView: GDMapView
    get() = findViewById(R.id.mapView)

val Fragment.mapView: GDMapView
    get() = requireView().findViewById(R.id.mapView)

/**
 * The View form searches only the receiver's subtree, so calling it on a view that does not
 * contain the map throws.
 */
val View.mapView: GDMapView
    get() = findViewById(R.id.mapView)

val Activity.navigationBackgroundImageView: ImageView
    get() = findViewById(R.id.navigationBackgroundImageView)

val Fragment.navigationBackgroundImageView: ImageView
    get() = requireView().findViewById(R.id.navigationBackgroundImageView)

val View.navigationBackgroundImageView: ImageView
    get() = findViewById(R.id.navigationBackgroundImageView)

val Activity.navigationButton: Button
    get() = findViewById(R.id.navigationButton)

val Fragment.navigationButton: Button
    get() = requireView().findViewById(R.id.navigationButton)

val View.navigationButton: Button
    get() = findViewById(R.id.navigationButton)

val Activity.navigationIntroduceTextView: TextView
    get() = findViewById(R.id.navigationIntroduceTextView)

val Fragment.navigationIntroduceTextView: TextView
    get() = requireView().findViewById(R.id.navigationIntroduceTextView)

val View.navigationIntroduceTextView: TextView
    get() = findViewById(R.id.navigationIntroduceTextView)

val Activity.powerStationBehaviorLayout: LinearLayout
    get() = findViewById(R.id.powerStationBehaviorLayout)

val Fragment.powerStationBehaviorLayout: LinearLayout
    get() = requireView().findViewById(R.id.powerStationBehaviorLayout)

val View.powerStationBehaviorLayout: LinearLayout
    get() = findViewById(R.id.powerStationBehaviorLayout)

/**
 * Like the other accessors, this returns the RecyclerView already in the layout and leaves adapter
 * setup to the caller.
 */
val Activity.siteInfoRecyclerView: RecyclerView
    get() = findViewById(R.id.siteInfoRecyclerView)

val Fragment.siteInfoRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.siteInfoRecyclerView)

val View.siteInfoRecyclerView: RecyclerView
    get() = findViewById(R.id.siteInfoRecyclerView)

/**
 * Each layout has its own package, so titleView here is reached through this package's import and
 * cannot clash with a same-named accessor of another layout unless both are imported.
 */
val Activity.titleView: TextView
    get() = findViewById(R.id.titleView)

val Fragment.titleView: TextView
    get() = requireView().findViewById(R.id.titleView)

val View.titleView: TextView
    get() = findViewById(R.id.titleView)

val Activity.topLayout: LinearLayout
    get() = findViewById(R.id.topLayout)

val Fragment.topLayout: LinearLayout
    get() = requireView().findViewById(R.id.topLayout)

/**
 * The View form of topLayout, found within the receiver's subtree like the others.
 */
val View.topLayout: LinearLayout
    get() = findViewById(R.id.topLayout)

/*
 * Gives Activity, Fragment and View receivers typed lookups for layout activity_near_bike, where
 * each read calls findViewById again and nothing is cached. Most views come back as their widget
 * class, but cardView is typed as a plain View and mapView as GDMapView. The class in the XML must
 * match or subclass each declared type, or the read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_near_bike

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_near_bike: each looks its view up by id.

val Activity.appointmentImageView: ImageView
    get() = findViewById(R.id.appointmentImageView)

val Fragment.appointmentImageView: ImageView
    get() = requireView().findViewById(R.id.appointmentImageView)

val View.appointmentImageView: ImageView
    get() = findViewById(R.id.appointmentImageView)

val Activity.batteryTextView: TextView
    get() = findViewById(R.id.batteryTextView)

val Fragment.batteryTextView: TextView
    get() = requireView().findViewById(R.id.batteryTextView)

val View.batteryTextView: TextView
    get() = findViewById(R.id.batteryTextView)

/**
 * Typed as View, so any widget class with this id passes and no cast can fail. Callers get only
 * the View API unless they cast themselves.
 */
val Activity.cardView: View
    get() = findViewById(R.id.cardView)

val Fragment.cardView: View
    get() = requireView().findViewById(R.id.cardView)

val View.cardView: View
    get() = findViewById(R.id.cardView)

val Activity.changeBikeImageView: ImageView
    get() = findViewById(R.id.changeBikeImageView)

val Fragment.changeBikeImageView: ImageView
    get() = requireView().findViewById(R.id.changeBikeImageView)

val View.changeBikeImageView: ImageView
    get() = findViewById(R.id.changeBikeImageView)

/**
 * The same property name and id also appear in the activity_join_details package. The import
 * decides which declaration compiles, and both find R.id.introduceTextView.
 */
val Activity.introduceTextView: TextView
    get() = findViewById(R.id.introduceTextView)

val Fragment.introduceTextView: TextView
    get() = requireView().findViewById(R.id.introduceTextView)

val View.introduceTextView: TextView
    get() = findViewById(R.id.introduceTextView)

/**
 * This only finds the map view, and nothing here forwards activity or fragment lifecycle events to
 * it.
 */
val Activity.mapView: GDMapView
    get() = findViewById(R.id.mapView)

val Fragment.mapView: GDMapView
    get() = requireView().findViewById(R.id.mapView)

val View.mapView: GDMapView
    get() = findViewById(R.id.mapView)

val Activity.navigationImageView: ImageView
    get() = findViewById(R.id.navigationImageView)

val Fragment.navigationImageView: ImageView
    get() = requireView().findViewById(R.id.navigationImageView)

val View.navigationImageView: ImageView
    get() = findViewById(R.id.navigationImageView)

val Activity.whistleImageView: ImageView
    get() = findViewById(R.id.whistleImageView)

val Fragment.whistleImageView: ImageView
    get() = requireView().findViewById(R.id.whistleImageView)

val View.whistleImageView: ImageView
    get() = findViewById(R.id.whistleImageView)

/*
 * Extension properties that find each view of the back-address layout by id on every read, without
 * caching. Each id has three forms: on an Activity, which searches its window; on a Fragment,
 * through requireView(); and on any View, which searches that view's subtree. A missing id throws
 * NullPointerException at the Kotlin non-null return, and a view of a different class fails the
 * cast.
 */
package kotlinx.android.synthetic.main.activity_back_address

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_back_address: each looks its view up by id.

val Activity.buyBikeBottomViewOkLeftTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewOkLeftTv)

/**
 * requireView() throws IllegalStateException before onCreateView has returned a view and after
 * that view is destroyed, so read this only while the fragment's view exists.
 */
val Fragment.buyBikeBottomViewOkLeftTv: TextView
    get() = requireView().findViewById(R.id.buyBikeBottomViewOkLeftTv)

/**
 * Searches only this view and its descendants, so call it on the inflated root of the layout or on
 * an ancestor of the target.
 */
val View.buyBikeBottomViewOkLeftTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewOkLeftTv)

val Activity.buyBikeBottomViewOkRightTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewOkRightTv)

val Fragment.buyBikeBottomViewOkRightTv: TextView
    get() = requireView().findViewById(R.id.buyBikeBottomViewOkRightTv)

val View.buyBikeBottomViewOkRightTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewOkRightTv)

val Activity.inputBackAddressDescTv: TextView
    get() = findViewById(R.id.inputBackAddressDescTv)

val Fragment.inputBackAddressDescTv: TextView
    get() = requireView().findViewById(R.id.inputBackAddressDescTv)

val View.inputBackAddressDescTv: TextView
    get() = findViewById(R.id.inputBackAddressDescTv)

/**
 * The three input fields are typed as EditText, so callers can read their editable text without a
 * cast.
 */
val Activity.inputBackAddressDetailEt: EditText
    get() = findViewById(R.id.inputBackAddressDetailEt)

val Fragment.inputBackAddressDetailEt: EditText
    get() = requireView().findViewById(R.id.inputBackAddressDetailEt)

val View.inputBackAddressDetailEt: EditText
    get() = findViewById(R.id.inputBackAddressDetailEt)

val Activity.inputBackAddressNameEt: EditText
    get() = findViewById(R.id.inputBackAddressNameEt)

val Fragment.inputBackAddressNameEt: EditText
    get() = requireView().findViewById(R.id.inputBackAddressNameEt)

val View.inputBackAddressNameEt: EditText
    get() = findViewById(R.id.inputBackAddressNameEt)

val Activity.inputBackAddressPhoneEt: EditText
    get() = findViewById(R.id.inputBackAddressPhoneEt)

val Fragment.inputBackAddressPhoneEt: EditText
    get() = requireView().findViewById(R.id.inputBackAddressPhoneEt)

val View.inputBackAddressPhoneEt: EditText
    get() = findViewById(R.id.inputBackAddressPhoneEt)

/*
 * Gives Activity, Fragment and View receivers typed lookups for layout activity_renewal_fee, each
 * a fresh findViewById per read with nothing cached. The declared classes range from
 * ConstraintLayout and RiseNumberTextView to a plain View for couponRenewFeeConsl and
 * registerClickView. The class in the XML must match or subclass each one, or the read throws
 * ClassCastException. The Fragment forms throw from requireView() while the fragment has no view.
 */
package kotlinx.android.synthetic.main.activity_renewal_fee

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.widget.RiseNumberTextView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_renewal_fee: each looks its view up by id.

val Activity.batteryDepositeConstraintLayout: ConstraintLayout
    get() = findViewById(R.id.batteryDepositeConstraintLayout)

/**
 * The declared type comes from androidx.constraintlayout, so the XML must use that class, not a
 * same-named class from another package, for the cast to pass.
 */
val Fragment.batteryDepositeConstraintLayout: ConstraintLayout
    get() = requireView().findViewById(R.id.batteryDepositeConstraintLayout)

val View.batteryDepositeConstraintLayout: ConstraintLayout
    get() = findViewById(R.id.batteryDepositeConstraintLayout)

/**
 * These ids keep the spelling Deposite, and the property names follow them exactly. Renaming an id
 * in the XML alone breaks these references at compile time.
 */
val Activity.batteryDepositeTitleTv: TextView
    get() = findViewById(R.id.batteryDepositeTitleTv)

val Fragment.batteryDepositeTitleTv: TextView
    get() = requireView().findViewById(R.id.batteryDepositeTitleTv)

val View.batteryDepositeTitleTv: TextView
    get() = findViewById(R.id.batteryDepositeTitleTv)

val Activity.batteryDepositeTv: TextView
    get() = findViewById(R.id.batteryDepositeTv)

val Fragment.batteryDepositeTv: TextView
    get() = requireView().findViewById(R.id.batteryDepositeTv)

val View.batteryDepositeTv: TextView
    get() = findViewById(R.id.batteryDepositeTv)

/**
 * The same bottomLayout id and LinearLayout type are declared in three other packages, and
 * whichever one is imported finds the same id.
 */
val Activity.bottomLayout: LinearLayout
    get() = findViewById(R.id.bottomLayout)

val Fragment.bottomLayout: LinearLayout
    get() = requireView().findViewById(R.id.bottomLayout)

val View.bottomLayout: LinearLayout
    get() = findViewById(R.id.bottomLayout)

/**
 * Typed as RiseNumberTextView, so the view with this id must be that class or a subclass. A plain
 * TextView in the XML fails the cast on read.
 */
val Activity.buyBikeBottomViewMoneyChangeTv: RiseNumberTextView
    get() = findViewById(R.id.buyBikeBottomViewMoneyChangeTv)

val Fragment.buyBikeBottomViewMoneyChangeTv: RiseNumberTextView
    get() = requireView().findViewById(R.id.buyBikeBottomViewMoneyChangeTv)

val View.buyBikeBottomViewMoneyChangeTv: RiseNumberTextView
    get() = findViewById(R.id.buyBikeBottomViewMoneyChangeTv)

val Activity.buyBikeBottomViewMoneyTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewMoneyTv)

val Fragment.buyBikeBottomViewMoneyTv: TextView
    get() = requireView().findViewById(R.id.buyBikeBottomViewMoneyTv)

val View.buyBikeBottomViewMoneyTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewMoneyTv)

val Activity.buyBikeBottomViewOkTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewOkTv)

val Fragment.buyBikeBottomViewOkTv: TextView
    get() = requireView().findViewById(R.id.buyBikeBottomViewOkTv)

val View.buyBikeBottomViewOkTv: TextView
    get() = findViewById(R.id.buyBikeBottomViewOkTv)

val Activity.couponRenewDescTv: TextView
    get() = findViewById(R.id.couponRenewDescTv)

val Fragment.couponRenewDescTv: TextView
    get() = requireView().findViewById(R.id.couponRenewDescTv)

val View.couponRenewDescTv: TextView
    get() = findViewById(R.id.couponRenewDescTv)

/**
 * Typed as View, so any widget class passes, and callers get only View methods unless they cast.
 */
val Activity.couponRenewFeeConsl: View
    get() = findViewById(R.id.couponRenewFeeConsl)

val Fragment.couponRenewFeeConsl: View
    get() = requireView().findViewById(R.id.couponRenewFeeConsl)

val View.couponRenewFeeConsl: View
    get() = findViewById(R.id.couponRenewFeeConsl)

/**
 * Also a plain View, so a click listener can be set on it without a cast, whatever class the XML
 * uses.
 */
val Activity.registerClickView: View
    get() = findViewById(R.id.registerClickView)

val Fragment.registerClickView: View
    get() = requireView().findViewById(R.id.registerClickView)

val View.registerClickView: View
    get() = findViewById(R.id.registerClickView)

val Activity.renewalImageView: ImageView
    get() = findViewById(R.id.renewalImageView)

val Fragment.renewalImageView: ImageView
    get() = requireView().findViewById(R.id.renewalImageView)

val View.renewalImageView: ImageView
    get() = findViewById(R.id.renewalImageView)

val Activity.renewalLinearLayout: LinearLayout
    get() = findViewById(R.id.renewalLinearLayout)

val Fragment.renewalLinearLayout: LinearLayout
    get() = requireView().findViewById(R.id.renewalLinearLayout)

val View.renewalLinearLayout: LinearLayout
    get() = findViewById(R.id.renewalLinearLayout)

/**
 * Returns the RecyclerView alone, and no adapter or layout manager is set here.
 */
val Activity.renewalProductInfoRv: RecyclerView
    get() = findViewById(R.id.renewalProductInfoRv)

val Fragment.renewalProductInfoRv: RecyclerView
    get() = requireView().findViewById(R.id.renewalProductInfoRv)

val View.renewalProductInfoRv: RecyclerView
    get() = findViewById(R.id.renewalProductInfoRv)

/*
 * Gives Activity, Fragment and View receivers typed lookups for layout
 * activity_order_detail_shopping, each calling findViewById on every read without caching. The
 * layout carries four separate RecyclerViews (moneyDescRv, otherDescRv, solidDescRv and
 * virtualDescRv), each found by its own id. Each needs its own layout manager and adapter before
 * it shows rows. Several names here, among them bottomLayout and the bottomViewOk family, are
 * declared in other packages over the same ids, and the import picks which declaration is used.
 */
package kotlinx.android.synthetic.main.activity_order_detail_shopping

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_order_detail_shopping: each looks its view up by id.

val Activity.bottomLayout: LinearLayout
    get() = findViewById(R.id.bottomLayout)

/**
 * Also declared over R.id.bottomLayout in the activity_renewal_fee, activity_select_back_address
 * and layout_progress packages, all typed LinearLayout. Swapping imports changes nothing at run
 * time.
 */
val Fragment.bottomLayout: LinearLayout
    get() = requireView().findViewById(R.id.bottomLayout)

val View.bottomLayout: LinearLayout
    get() = findViewById(R.id.bottomLayout)

val Activity.bottomViewOkLeftTv: TextView
    get() = findViewById(R.id.bottomViewOkLeftTv)

val Fragment.bottomViewOkLeftTv: TextView
    get() = requireView().findViewById(R.id.bottomViewOkLeftTv)

val View.bottomViewOkLeftTv: TextView
    get() = findViewById(R.id.bottomViewOkLeftTv)

/**
 * bottomViewOkOnlyCstyleTv and bottomViewOkOnlyTv are distinct ids, so showing, hiding or
 * retexting one leaves the other as it was.
 */
val Activity.bottomViewOkOnlyCstyleTv: TextView
    get() = findViewById(R.id.bottomViewOkOnlyCstyleTv)

val Fragment.bottomViewOkOnlyCstyleTv: TextView
    get() = requireView().findViewById(R.id.bottomViewOkOnlyCstyleTv)

val View.bottomViewOkOnlyCstyleTv: TextView
    get() = findViewById(R.id.bottomViewOkOnlyCstyleTv)

val Activity.bottomViewOkOnlyTv: TextView
    get() = findViewById(R.id.bottomViewOkOnlyTv)

val Fragment.bottomViewOkOnlyTv: TextView
    get() = requireView().findViewById(R.id.bottomViewOkOnlyTv)

val View.bottomViewOkOnlyTv: TextView
    get() = findViewById(R.id.bottomViewOkOnlyTv)

val Activity.bottomViewOkRightTv: TextView
    get() = findViewById(R.id.bottomViewOkRightTv)

val Fragment.bottomViewOkRightTv: TextView
    get() = requireView().findViewById(R.id.bottomViewOkRightTv)

val View.bottomViewOkRightTv: TextView
    get() = findViewById(R.id.bottomViewOkRightTv)

/**
 * This is one of four RecyclerViews in this layout. The getter returns only the widget, with no
 * adapter or layout manager attached here.
 */
val Activity.moneyDescRv: RecyclerView
    get() = findViewById(R.id.moneyDescRv)

val Fragment.moneyDescRv: RecyclerView
    get() = requireView().findViewById(R.id.moneyDescRv)

val View.moneyDescRv: RecyclerView
    get() = findViewById(R.id.moneyDescRv)

val Activity.orderDetailMoneyTv: TextView
    get() = findViewById(R.id.orderDetailMoneyTv)

val Fragment.orderDetailMoneyTv: TextView
    get() = requireView().findViewById(R.id.orderDetailMoneyTv)

val View.orderDetailMoneyTv: TextView
    get() = findViewById(R.id.orderDetailMoneyTv)

/**
 * Typed as a plain View, so any class with this id passes the cast. Callers that need a
 * class-specific API must cast it themselves.
 */
val Activity.orderDetailSolidConsl: View
    get() = findViewById(R.id.orderDetailSolidConsl)

val Fragment.orderDetailSolidConsl: View
    get() = requireView().findViewById(R.id.orderDetailSolidConsl)

val View.orderDetailSolidConsl: View
    get() = findViewById(R.id.orderDetailSolidConsl)

val Activity.otherDescRv: RecyclerView
    get() = findViewById(R.id.otherDescRv)

val Fragment.otherDescRv: RecyclerView
    get() = requireView().findViewById(R.id.otherDescRv)

val View.otherDescRv: RecyclerView
    get() = findViewById(R.id.otherDescRv)

val Activity.returnBikeAheadStatusTv: TextView
    get() = findViewById(R.id.returnBikeAheadStatusTv)

val Fragment.returnBikeAheadStatusTv: TextView
    get() = requireView().findViewById(R.id.returnBikeAheadStatusTv)

val View.returnBikeAheadStatusTv: TextView
    get() = findViewById(R.id.returnBikeAheadStatusTv)

val Activity.solidDescRv: RecyclerView
    get() = findViewById(R.id.solidDescRv)

val Fragment.solidDescRv: RecyclerView
    get() = requireView().findViewById(R.id.solidDescRv)

val View.solidDescRv: RecyclerView
    get() = findViewById(R.id.solidDescRv)

/**
 * The id is spelled solidStutasTypeTv, and the property matches it. Renaming the id in the XML
 * breaks this line at compile time.
 */
val Activity.solidStutasTypeTv: TextView
    get() = findViewById(R.id.solidStutasTypeTv)

val Fragment.solidStutasTypeTv: TextView
    get() = requireView().findViewById(R.id.solidStutasTypeTv)

val View.solidStutasTypeTv: TextView
    get() = findViewById(R.id.solidStutasTypeTv)

val Activity.takeTypeDescTv: TextView
    get() = findViewById(R.id.takeTypeDescTv)

val Fragment.takeTypeDescTv: TextView
    get() = requireView().findViewById(R.id.takeTypeDescTv)

val View.takeTypeDescTv: TextView
    get() = findViewById(R.id.takeTypeDescTv)

val Activity.virtualDescRv: RecyclerView
    get() = findViewById(R.id.virtualDescRv)

val Fragment.virtualDescRv: RecyclerView
    get() = requireView().findViewById(R.id.virtualDescRv)

val View.virtualDescRv: RecyclerView
    get() = findViewById(R.id.virtualDescRv)

val Activity.virtualIconIv: ImageView
    get() = findViewById(R.id.virtualIconIv)

val Fragment.virtualIconIv: ImageView
    get() = requireView().findViewById(R.id.virtualIconIv)

val View.virtualIconIv: ImageView
    get() = findViewById(R.id.virtualIconIv)

/**
 * Like the rest of this layout's accessors, each read searches the tree again, so binding many
 * fields in one pass repeats the walk once per property read.
 */
val Activity.virtualOrderTitleTv: TextView
    get() = findViewById(R.id.virtualOrderTitleTv)

val Fragment.virtualOrderTitleTv: TextView
    get() = requireView().findViewById(R.id.virtualOrderTitleTv)

val View.virtualOrderTitleTv: TextView
    get() = findViewById(R.id.virtualOrderTitleTv)

/*
 * Gives Activity, Fragment and View receivers a typed property for each view id in layout
 * activity_join_details, so callers can read amountTextView instead of writing
 * findViewById(R.id.amountTextView). Nothing is cached, so every read walks the view tree again,
 * and a caller that touches one view many times in a pass should hold it in a local. The Activity
 * form searches the window content, so setContentView must have run first. The Fragment form goes
 * through requireView(), and the View form searches only that view and its descendants. The
 * declared class is checked as the value is returned, so an id bound to another widget class in
 * the XML fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_join_details

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_join_details: each looks its view up by id.

val Activity.amountTextView: TextView
    get() = findViewById(R.id.amountTextView)

/**
 * Between onDestroyView and the next onCreateView, requireView() throws IllegalStateException. A
 * read from a callback that outlives the fragment's view therefore fails instead of yielding null.
 */
val Fragment.amountTextView: TextView
    get() = requireView().findViewById(R.id.amountTextView)

/**
 * Use this on a root or row inflated from this layout. A view whose subtree lacks this id finds
 * nothing, because View.findViewById never looks at parents or siblings.
 */
val View.amountTextView: TextView
    get() = findViewById(R.id.amountTextView)

/**
 * The same name over R.id.bottomViewOkLeftTv is declared again in the
 * activity_order_detail_shopping and layout_progress packages. The import only picks which
 * declaration compiles, and all of them find the same id.
 */
val Activity.bottomViewOkLeftTv: TextView
    get() = findViewById(R.id.bottomViewOkLeftTv)

val Fragment.bottomViewOkLeftTv: TextView
    get() = requireView().findViewById(R.id.bottomViewOkLeftTv)

val View.bottomViewOkLeftTv: TextView
    get() = findViewById(R.id.bottomViewOkLeftTv)

val Activity.bottomViewOkRightTv: TextView
    get() = findViewById(R.id.bottomViewOkRightTv)

val Fragment.bottomViewOkRightTv: TextView
    get() = requireView().findViewById(R.id.bottomViewOkRightTv)

val View.bottomViewOkRightTv: TextView
    get() = findViewById(R.id.bottomViewOkRightTv)

/**
 * Typed as LinearLayout, so orientation and weights can be set without a cast. If the XML turns
 * this container into another ViewGroup class, every read throws at run time instead of failing to
 * compile.
 */
val Activity.bottomtwoButtonLayout: LinearLayout
    get() = findViewById(R.id.bottomtwoButtonLayout)

val Fragment.bottomtwoButtonLayout: LinearLayout
    get() = requireView().findViewById(R.id.bottomtwoButtonLayout)

val View.bottomtwoButtonLayout: LinearLayout
    get() = findViewById(R.id.bottomtwoButtonLayout)

val Activity.centerImageView: ImageView
    get() = findViewById(R.id.centerImageView)

val Fragment.centerImageView: ImageView
    get() = requireView().findViewById(R.id.centerImageView)

val View.centerImageView: ImageView
    get() = findViewById(R.id.centerImageView)

/**
 * Returns the RecyclerView only. A RecyclerView shows no items until a layout manager and an
 * adapter are attached, and nothing here attaches them.
 */
val Activity.detailsRecyclerView: RecyclerView
    get() = findViewById(R.id.detailsRecyclerView)

val Fragment.detailsRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.detailsRecyclerView)

val View.detailsRecyclerView: RecyclerView
    get() = findViewById(R.id.detailsRecyclerView)

/**
 * The activity_near_bike package declares introduceTextView over the same id. If one hierarchy
 * ever holds both layouts, findViewById returns whichever match its search reaches first.
 */
val Activity.introduceTextView: TextView
    get() = findViewById(R.id.introduceTextView)

val Fragment.introduceTextView: TextView
    get() = requireView().findViewById(R.id.introduceTextView)

val View.introduceTextView: TextView
    get() = findViewById(R.id.introduceTextView)

val Activity.joinBottomImageView: ImageView
    get() = findViewById(R.id.joinBottomImageView)

val Fragment.joinBottomImageView: ImageView
    get() = requireView().findViewById(R.id.joinBottomImageView)

val View.joinBottomImageView: ImageView
    get() = findViewById(R.id.joinBottomImageView)

val Activity.joinBottomLineImageView: ImageView
    get() = findViewById(R.id.joinBottomLineImageView)

val Fragment.joinBottomLineImageView: ImageView
    get() = requireView().findViewById(R.id.joinBottomLineImageView)

val View.joinBottomLineImageView: ImageView
    get() = findViewById(R.id.joinBottomLineImageView)

val Activity.leftDateTextView: TextView
    get() = findViewById(R.id.leftDateTextView)

val Fragment.leftDateTextView: TextView
    get() = requireView().findViewById(R.id.leftDateTextView)

val View.leftDateTextView: TextView
    get() = findViewById(R.id.leftDateTextView)

val Activity.leftIntroduceTextView: TextView
    get() = findViewById(R.id.leftIntroduceTextView)

val Fragment.leftIntroduceTextView: TextView
    get() = requireView().findViewById(R.id.leftIntroduceTextView)

val View.leftIntroduceTextView: TextView
    get() = findViewById(R.id.leftIntroduceTextView)

/**
 * The id is spelled leftLineImageVIew with a capital V, and the property follows it exactly.
 * Renaming the id in the XML breaks this reference at compile time, not at run time.
 */
val Activity.leftLineImageVIew: ImageView
    get() = findViewById(R.id.leftLineImageVIew)

val Fragment.leftLineImageVIew: ImageView
    get() = requireView().findViewById(R.id.leftLineImageVIew)

val View.leftLineImageVIew: ImageView
    get() = findViewById(R.id.leftLineImageVIew)

val Activity.leftRoundImageView: ImageView
    get() = findViewById(R.id.leftRoundImageView)

val Fragment.leftRoundImageView: ImageView
    get() = requireView().findViewById(R.id.leftRoundImageView)

val View.leftRoundImageView: ImageView
    get() = findViewById(R.id.leftRoundImageView)

val Activity.rightDateTextView: TextView
    get() = findViewById(R.id.rightDateTextView)

val Fragment.rightDateTextView: TextView
    get() = requireView().findViewById(R.id.rightDateTextView)

val View.rightDateTextView: TextView
    get() = findViewById(R.id.rightDateTextView)

val Activity.rightIntroduceTextView: TextView
    get() = findViewById(R.id.rightIntroduceTextView)

val Fragment.rightIntroduceTextView: TextView
    get() = requireView().findViewById(R.id.rightIntroduceTextView)

val View.rightIntroduceTextView: TextView
    get() = findViewById(R.id.rightIntroduceTextView)

val Activity.rightLineImageView: ImageView
    get() = findViewById(R.id.rightLineImageView)

val Fragment.rightLineImageView: ImageView
    get() = requireView().findViewById(R.id.rightLineImageView)

val View.rightLineImageView: ImageView
    get() = findViewById(R.id.rightLineImageView)

val Activity.rightRoundImageView: ImageView
    get() = findViewById(R.id.rightRoundImageView)

val Fragment.rightRoundImageView: ImageView
    get() = requireView().findViewById(R.id.rightRoundImageView)

val View.rightRoundImageView: ImageView
    get() = findViewById(R.id.rightRoundImageView)

val Activity.sellButton: Button
    get() = findViewById(R.id.sellButton)

val Fragment.sellButton: Button
    get() = requireView().findViewById(R.id.sellButton)

val View.sellButton: Button
    get() = findViewById(R.id.sellButton)

val Activity.unitTextView: TextView
    get() = findViewById(R.id.unitTextView)

val Fragment.unitTextView: TextView
    get() = requireView().findViewById(R.id.unitTextView)

val View.unitTextView: TextView
    get() = findViewById(R.id.unitTextView)

/**
 * This accessor and renewalButton below have only an Activity receiver. A Fragment or an inflated
 * View has to call findViewById with the id itself.
 */
val Activity.alipayAccountButton: Button
    get() = findViewById(R.id.alipayAccountButton)

val Activity.renewalButton: Button
    get() = findViewById(R.id.renewalButton)

/*
 * Gives Activity, Fragment and View receivers typed lookups for layout
 * layout_invoice_select_list_bottom, with a fresh findViewById per read. The select-all and
 * select-current pairs each hold an ImageView and a TextView under separate ids. Nothing here ties
 * the image to its text or one pair to the other, so every change of visual state must be applied
 * to each view separately. The View form fits a root inflated from this layout, since it searches
 * only that view and its descendants.
 */
package kotlinx.android.synthetic.main.layout_invoice_select_list_bottom

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout layout_invoice_select_list_bottom: each looks its view up by id.

val Activity.invoiceConfirmButton: Button
    get() = findViewById(R.id.invoiceConfirmButton)

val Fragment.invoiceConfirmButton: Button
    get() = requireView().findViewById(R.id.invoiceConfirmButton)

val View.invoiceConfirmButton: Button
    get() = findViewById(R.id.invoiceConfirmButton)

/**
 * selectAllPageImageView and selectAllPageTextView are two views, so a click on one reaches the
 * other only if a listener is set on both or on a shared parent.
 */
val Activity.selectAllPageImageView: ImageView
    get() = findViewById(R.id.selectAllPageImageView)

val Fragment.selectAllPageImageView: ImageView
    get() = requireView().findViewById(R.id.selectAllPageImageView)

val View.selectAllPageImageView: ImageView
    get() = findViewById(R.id.selectAllPageImageView)

val Activity.selectAllPageTextView: TextView
    get() = findViewById(R.id.selectAllPageTextView)

val Fragment.selectAllPageTextView: TextView
    get() = requireView().findViewById(R.id.selectAllPageTextView)

val View.selectAllPageTextView: TextView
    get() = findViewById(R.id.selectAllPageTextView)

val Activity.selectCurrentPageImageView: ImageView
    get() = findViewById(R.id.selectCurrentPageImageView)

val Fragment.selectCurrentPageImageView: ImageView
    get() = requireView().findViewById(R.id.selectCurrentPageImageView)

val View.selectCurrentPageImageView: ImageView
    get() = findViewById(R.id.selectCurrentPageImageView)

val Activity.selectCurrentPageTextView: TextView
    get() = findViewById(R.id.selectCurrentPageTextView)

val Fragment.selectCurrentPageTextView: TextView
    get() = requireView().findViewById(R.id.selectCurrentPageTextView)

val View.selectCurrentPageTextView: TextView
    get() = findViewById(R.id.selectCurrentPageTextView)

val Activity.selectStrokeAmountTextView: TextView
    get() = findViewById(R.id.selectStrokeAmountTextView)

val Fragment.selectStrokeAmountTextView: TextView
    get() = requireView().findViewById(R.id.selectStrokeAmountTextView)

val View.selectStrokeAmountTextView: TextView
    get() = findViewById(R.id.selectStrokeAmountTextView)

/**
 * selectStrokeCountRight has a separate id from selectStrokeCountTextView, so text set on one
 * leaves the other unchanged.
 */
val Activity.selectStrokeCountRight: TextView
    get() = findViewById(R.id.selectStrokeCountRight)

val Fragment.selectStrokeCountRight: TextView
    get() = requireView().findViewById(R.id.selectStrokeCountRight)

val View.selectStrokeCountRight: TextView
    get() = findViewById(R.id.selectStrokeCountRight)

val Activity.selectStrokeCountTextView: TextView
    get() = findViewById(R.id.selectStrokeCountTextView)

val Fragment.selectStrokeCountTextView: TextView
    get() = requireView().findViewById(R.id.selectStrokeCountTextView)

/**
 * This is the last lookup for this layout. A View receiver outside this layout's subtree finds
 * nothing.
 */
val View.selectStrokeCountTextView: TextView
    get() = findViewById(R.id.selectStrokeCountTextView)

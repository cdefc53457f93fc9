/*
 * Accessors for the invoice-success layout's two TextViews, looked up by id on each read. A
 * missing id throws instead of giving null.
 */
package kotlinx.android.synthetic.main.activity_invoice_success

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_invoice_success: each looks its view up by id.

val Activity.leftButtonTv: TextView
    get() = findViewById(R.id.leftButtonTv)

val Fragment.leftButtonTv: TextView
    get() = requireView().findViewById(R.id.leftButtonTv)

val View.leftButtonTv: TextView
    get() = findViewById(R.id.leftButtonTv)

/**
 * Same type and the same three receivers as leftButtonTv; only the id differs.
 */
val Activity.rightButtonTv: TextView
    get() = findViewById(R.id.rightButtonTv)

val Fragment.rightButtonTv: TextView
    get() = requireView().findViewById(R.id.rightButtonTv)

val View.rightButtonTv: TextView
    get() = findViewById(R.id.rightButtonTv)

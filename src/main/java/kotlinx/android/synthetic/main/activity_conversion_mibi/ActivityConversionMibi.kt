/*
 * Accessors for the conversion layout's two Buttons, two TextViews and one EditText. Each is found
 * by id on every read from an Activity, a Fragment's view or any View subtree.
 */
package kotlinx.android.synthetic.main.activity_conversion_mibi

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_conversion_mibi: each looks its view up by id.

val Activity.allConversionButton: Button
    get() = findViewById(R.id.allConversionButton)

val Fragment.allConversionButton: Button
    get() = requireView().findViewById(R.id.allConversionButton)

val View.allConversionButton: Button
    get() = findViewById(R.id.allConversionButton)

val Activity.canConversionMoneyCount: TextView
    get() = findViewById(R.id.canConversionMoneyCount)

val Fragment.canConversionMoneyCount: TextView
    get() = requireView().findViewById(R.id.canConversionMoneyCount)

val View.canConversionMoneyCount: TextView
    get() = findViewById(R.id.canConversionMoneyCount)

/**
 * confirmButton also exists, with the same receivers and type, in the emergency-rescue package. A
 * file that imports both needs an alias, or the reference is ambiguous.
 */
val Activity.confirmButton: Button
    get() = findViewById(R.id.confirmButton)

val Fragment.confirmButton: Button
    get() = requireView().findViewById(R.id.confirmButton)

val View.confirmButton: Button
    get() = findViewById(R.id.confirmButton)

/**
 * The amount input is typed as EditText, and its text is read from the view at the moment of the
 * call.
 */
val Activity.inputMoneyEditText: EditText
    get() = findViewById(R.id.inputMoneyEditText)

val Fragment.inputMoneyEditText: EditText
    get() = requireView().findViewById(R.id.inputMoneyEditText)

val View.inputMoneyEditText: EditText
    get() = findViewById(R.id.inputMoneyEditText)

/**
 * Typed as TextView rather than EditText, like canConversionMoneyCount.
 */
val Activity.mostConversionAmount: TextView
    get() = findViewById(R.id.mostConversionAmount)

val Fragment.mostConversionAmount: TextView
    get() = requireView().findViewById(R.id.mostConversionAmount)

val View.mostConversionAmount: TextView
    get() = findViewById(R.id.mostConversionAmount)

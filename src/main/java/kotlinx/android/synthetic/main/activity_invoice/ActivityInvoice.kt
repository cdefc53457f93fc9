/*
 * Accessors for the invoice layout's three TextViews. Each is found by id when read, from an
 * Activity, a Fragment's view or a View subtree.
 */
package kotlinx.android.synthetic.main.activity_invoice

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_invoice: each looks its view up by id.

val Activity.invoiceHistoryTextView: TextView
    get() = findViewById(R.id.invoiceHistoryTextView)

/**
 * requireView() throws if this is read before onCreateView returns or after onDestroyView, so
 * fragment code may read it only while its view exists.
 */
val Fragment.invoiceHistoryTextView: TextView
    get() = requireView().findViewById(R.id.invoiceHistoryTextView)

val View.invoiceHistoryTextView: TextView
    get() = findViewById(R.id.invoiceHistoryTextView)

val Activity.rechargeInvoiceTextView: TextView
    get() = findViewById(R.id.rechargeInvoiceTextView)

val Fragment.rechargeInvoiceTextView: TextView
    get() = requireView().findViewById(R.id.rechargeInvoiceTextView)

val View.rechargeInvoiceTextView: TextView
    get() = findViewById(R.id.rechargeInvoiceTextView)

/**
 * No result is cached, so each read walks the view hierarchy again.
 */
val Activity.strokeInvoiceTextView: TextView
    get() = findViewById(R.id.strokeInvoiceTextView)

val Fragment.strokeInvoiceTextView: TextView
    get() = requireView().findViewById(R.id.strokeInvoiceTextView)

val View.strokeInvoiceTextView: TextView
    get() = findViewById(R.id.strokeInvoiceTextView)

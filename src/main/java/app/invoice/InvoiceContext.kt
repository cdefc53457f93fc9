/*
 * Request context whose activity the invoice presenter and callbacks use.
 */
package app.invoice

import android.app.Activity
import com.dalribex.mebikeapp.base.ApiRequester

class InvoiceContext(activity: Activity) : ApiRequester(activity)

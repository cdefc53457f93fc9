/*
 * Gives Activity, Fragment and View receivers one typed property for the depositRecyclerView view
 * of layout activity_recharge_deposit_select, found by a fresh findViewById on every read. The
 * Fragment form throws through requireView() when no view exists.
 */
package kotlinx.android.synthetic.main.activity_recharge_deposit_select

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_recharge_deposit_select: each looks its view up by id.

val Activity.depositRecyclerView: RecyclerView
    get() = findViewById(R.id.depositRecyclerView)

val Fragment.depositRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.depositRecyclerView)

val View.depositRecyclerView: RecyclerView
    get() = findViewById(R.id.depositRecyclerView)

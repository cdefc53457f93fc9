/*
 * Gives Activity, Fragment and View receivers typed lookups for layout layout_progress, each a new
 * findViewById per read. bottomLayout and the bottomViewOk views reuse names and ids that are also
 * declared in other packages. The import chooses the declaration, but every one resolves the same
 * R.id value.
 */
package kotlinx.android.synthetic.main.layout_progress

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout layout_progress: each looks its view up by id.

val Activity.bottomLayout: LinearLayout
    get() = findViewById(R.id.bottomLayout)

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
 * The id is progressRecyclerview with a lowercase v, and the property must keep that spelling.
 * Only the RecyclerView is returned, with no adapter or layout manager set here.
 */
val Activity.progressRecyclerview: RecyclerView
    get() = findViewById(R.id.progressRecyclerview)

val Fragment.progressRecyclerview: RecyclerView
    get() = requireView().findViewById(R.id.progressRecyclerview)

val View.progressRecyclerview: RecyclerView
    get() = findViewById(R.id.progressRecyclerview)

/*
 * Accessors for the join-commit-success layout: two ConstraintLayout containers and three
 * TextViews. Each is found by id on every read in Activity, Fragment and View forms.
 */
package kotlinx.android.synthetic.main.activity_join_commit_success

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_join_commit_success: each looks its view up by id.

val Activity.joinBuySuccessConstraintLayout: ConstraintLayout
    get() = findViewById(R.id.joinBuySuccessConstraintLayout)

/**
 * Typed as ConstraintLayout, so reading it where the id holds another class throws
 * ClassCastException.
 */
val Fragment.joinBuySuccessConstraintLayout: ConstraintLayout
    get() = requireView().findViewById(R.id.joinBuySuccessConstraintLayout)

val View.joinBuySuccessConstraintLayout: ConstraintLayout
    get() = findViewById(R.id.joinBuySuccessConstraintLayout)

/**
 * joinBuySuccessOkTv and joinCommitSuccessOkTv are different ids, so each resolves to its own view
 * even though both are TextViews.
 */
val Activity.joinBuySuccessOkTv: TextView
    get() = findViewById(R.id.joinBuySuccessOkTv)

val Fragment.joinBuySuccessOkTv: TextView
    get() = requireView().findViewById(R.id.joinBuySuccessOkTv)

val View.joinBuySuccessOkTv: TextView
    get() = findViewById(R.id.joinBuySuccessOkTv)

val Activity.joinCommitSuccessOkTv: TextView
    get() = findViewById(R.id.joinCommitSuccessOkTv)

val Fragment.joinCommitSuccessOkTv: TextView
    get() = requireView().findViewById(R.id.joinCommitSuccessOkTv)

/**
 * Searches only the receiver's subtree, so pass it the inflated root of this layout.
 */
val View.joinCommitSuccessOkTv: TextView
    get() = findViewById(R.id.joinCommitSuccessOkTv)

val Activity.joinIntentionSuccessConstraintLayout: ConstraintLayout
    get() = findViewById(R.id.joinIntentionSuccessConstraintLayout)

val Fragment.joinIntentionSuccessConstraintLayout: ConstraintLayout
    get() = requireView().findViewById(R.id.joinIntentionSuccessConstraintLayout)

/**
 * Like every other form here, this never returns null: a missing id throws at the Kotlin non-null
 * return.
 */
val View.joinIntentionSuccessConstraintLayout: ConstraintLayout
    get() = findViewById(R.id.joinIntentionSuccessConstraintLayout)

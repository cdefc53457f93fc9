/*
 * Accessors for the emergency-rescue layout: a Button, an ImageView and six TextViews. Each is
 * looked up by id on every read in Activity, Fragment and View forms, and a missing id or a view
 * of the wrong class throws on read.
 */
package kotlinx.android.synthetic.main.activity_emergency_rescue

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_emergency_rescue: each looks its view up by id.

val Activity.confirmButton: Button
    get() = findViewById(R.id.confirmButton)

/**
 * This package repeats confirmButton from activity_conversion_mibi, and the import alone decides
 * which one a call reaches.
 */
val Fragment.confirmButton: Button
    get() = requireView().findViewById(R.id.confirmButton)

val View.confirmButton: Button
    get() = findViewById(R.id.confirmButton)

val Activity.rescueBikeContentDistanceTv: TextView
    get() = findViewById(R.id.rescueBikeContentDistanceTv)

val Fragment.rescueBikeContentDistanceTv: TextView
    get() = requireView().findViewById(R.id.rescueBikeContentDistanceTv)

val View.rescueBikeContentDistanceTv: TextView
    get() = findViewById(R.id.rescueBikeContentDistanceTv)

val Activity.rescueBikeContentPriceTv: TextView
    get() = findViewById(R.id.rescueBikeContentPriceTv)

val Fragment.rescueBikeContentPriceTv: TextView
    get() = requireView().findViewById(R.id.rescueBikeContentPriceTv)

val View.rescueBikeContentPriceTv: TextView
    get() = findViewById(R.id.rescueBikeContentPriceTv)

/**
 * The only ImageView in this layout, typed so callers can pass it to an image loader such as
 * ImageUtils without a cast.
 */
val Activity.rescueBikePicIv: ImageView
    get() = findViewById(R.id.rescueBikePicIv)

val Fragment.rescueBikePicIv: ImageView
    get() = requireView().findViewById(R.id.rescueBikePicIv)

val View.rescueBikePicIv: ImageView
    get() = findViewById(R.id.rescueBikePicIv)

/**
 * The project and rule views come in pairs, rescueProjectTv with rescueProjectContentTv and
 * rescueRuleTv with rescueRuleContentTv. Each view has its own id and its own lookup.
 */
val Activity.rescueProjectContentTv: TextView
    get() = findViewById(R.id.rescueProjectContentTv)

val Fragment.rescueProjectContentTv: TextView
    get() = requireView().findViewById(R.id.rescueProjectContentTv)

val View.rescueProjectContentTv: TextView
    get() = findViewById(R.id.rescueProjectContentTv)

val Activity.rescueProjectTv: TextView
    get() = findViewById(R.id.rescueProjectTv)

val Fragment.rescueProjectTv: TextView
    get() = requireView().findViewById(R.id.rescueProjectTv)

val View.rescueProjectTv: TextView
    get() = findViewById(R.id.rescueProjectTv)

val Activity.rescueRuleContentTv: TextView
    get() = findViewById(R.id.rescueRuleContentTv)

val Fragment.rescueRuleContentTv: TextView
    get() = requireView().findViewById(R.id.rescueRuleContentTv)

val View.rescueRuleContentTv: TextView
    get() = findViewById(R.id.rescueRuleContentTv)

val Activity.rescueRuleTv: TextView
    get() = findViewById(R.id.rescueRuleTv)

/**
 * As with every Fragment form, requireView() throws IllegalStateException when the fragment has no
 * view.
 */
val Fragment.rescueRuleTv: TextView
    get() = requireView().findViewById(R.id.rescueRuleTv)

val View.rescueRuleTv: TextView
    get() = findViewById(R.id.rescueRuleTv)

/*
 * Gives Activity, Fragment and View receivers typed lookups for the two EditText fields and the
 * joinUserinfoOkTv TextView of layout activity_join_userinfo, each calling findViewById afresh on
 * every read.
 */
package kotlinx.android.synthetic.main.activity_join_userinfo

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_join_userinfo: each looks its view up by id.

val Activity.joinUserinfoNameEt: EditText
    get() = findViewById(R.id.joinUserinfoNameEt)

val Fragment.joinUserinfoNameEt: EditText
    get() = requireView().findViewById(R.id.joinUserinfoNameEt)

val View.joinUserinfoNameEt: EditText
    get() = findViewById(R.id.joinUserinfoNameEt)

val Activity.joinUserinfoOkTv: TextView
    get() = findViewById(R.id.joinUserinfoOkTv)

/**
 * Because this goes through requireView(), reading it while the fragment has no view throws
 * IllegalStateException rather than returning null.
 */
val Fragment.joinUserinfoOkTv: TextView
    get() = requireView().findViewById(R.id.joinUserinfoOkTv)

val View.joinUserinfoOkTv: TextView
    get() = findViewById(R.id.joinUserinfoOkTv)

val Activity.joinUserinfoPhoneEt: EditText
    get() = findViewById(R.id.joinUserinfoPhoneEt)

val Fragment.joinUserinfoPhoneEt: EditText
    get() = requireView().findViewById(R.id.joinUserinfoPhoneEt)

val View.joinUserinfoPhoneEt: EditText
    get() = findViewById(R.id.joinUserinfoPhoneEt)

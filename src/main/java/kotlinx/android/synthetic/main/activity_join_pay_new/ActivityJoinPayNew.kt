/*
 * Gives Activity, Fragment and View receivers typed properties for the views of layout
 * activity_join_pay_new, each running findViewById on every read with no caching. The three
 * EditText properties hand back the live input widgets, so text read through them is whatever the
 * field holds at that moment. An empty field gives an empty Editable, not null. The two
 * LinearLayout and ImageView pairs are independent lookups, and any state tying a layout to its
 * selection image lives with the caller.
 */
package kotlinx.android.synthetic.main.activity_join_pay_new

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mmuu.travel.client.R

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for
// layout activity_join_pay_new: each looks its view up by id.

val Activity.aliPayLayout: LinearLayout
    get() = findViewById(R.id.aliPayLayout)

/**
 * Throws IllegalStateException through requireView() if read while the fragment has no view, for
 * example after onDestroyView.
 */
val Fragment.aliPayLayout: LinearLayout
    get() = requireView().findViewById(R.id.aliPayLayout)

val View.aliPayLayout: LinearLayout
    get() = findViewById(R.id.aliPayLayout)

/**
 * This view has a separate id from wechatSelectImageView, and nothing here keeps the two in step.
 */
val Activity.aliSelectImageView: ImageView
    get() = findViewById(R.id.aliSelectImageView)

val Fragment.aliSelectImageView: ImageView
    get() = requireView().findViewById(R.id.aliSelectImageView)

val View.aliSelectImageView: ImageView
    get() = findViewById(R.id.aliSelectImageView)

val Activity.confirmPayTv: TextView
    get() = findViewById(R.id.confirmPayTv)

val Fragment.confirmPayTv: TextView
    get() = requireView().findViewById(R.id.confirmPayTv)

val View.confirmPayTv: TextView
    get() = findViewById(R.id.confirmPayTv)

val Activity.idCardEt: EditText
    get() = findViewById(R.id.idCardEt)

val Fragment.idCardEt: EditText
    get() = requireView().findViewById(R.id.idCardEt)

val View.idCardEt: EditText
    get() = findViewById(R.id.idCardEt)

val Activity.phoneNumberEt: EditText
    get() = findViewById(R.id.phoneNumberEt)

val Fragment.phoneNumberEt: EditText
    get() = requireView().findViewById(R.id.phoneNumberEt)

val View.phoneNumberEt: EditText
    get() = findViewById(R.id.phoneNumberEt)

val Activity.realNameEt: EditText
    get() = findViewById(R.id.realNameEt)

val Fragment.realNameEt: EditText
    get() = requireView().findViewById(R.id.realNameEt)

val View.realNameEt: EditText
    get() = findViewById(R.id.realNameEt)

val Activity.topBackgroundIv: ImageView
    get() = findViewById(R.id.topBackgroundIv)

val Fragment.topBackgroundIv: ImageView
    get() = requireView().findViewById(R.id.topBackgroundIv)

val View.topBackgroundIv: ImageView
    get() = findViewById(R.id.topBackgroundIv)

/**
 * Typed as a plain TextView, so any number format shown in it is applied by the caller before
 * setText.
 */
val Activity.topMoneyTv: TextView
    get() = findViewById(R.id.topMoneyTv)

val Fragment.topMoneyTv: TextView
    get() = requireView().findViewById(R.id.topMoneyTv)

val View.topMoneyTv: TextView
    get() = findViewById(R.id.topMoneyTv)

val Activity.wechatPayLayout: LinearLayout
    get() = findViewById(R.id.wechatPayLayout)

val Fragment.wechatPayLayout: LinearLayout
    get() = requireView().findViewById(R.id.wechatPayLayout)

val View.wechatPayLayout: LinearLayout
    get() = findViewById(R.id.wechatPayLayout)

val Activity.wechatSelectImageView: ImageView
    get() = findViewById(R.id.wechatSelectImageView)

val Fragment.wechatSelectImageView: ImageView
    get() = requireView().findViewById(R.id.wechatSelectImageView)

val View.wechatSelectImageView: ImageView
    get() = findViewById(R.id.wechatSelectImageView)

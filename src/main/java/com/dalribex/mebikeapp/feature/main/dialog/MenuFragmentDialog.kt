/*
 * Shows the main menu as a bottom sheet that opens collapsed at a peek height based on the screen
 * size and can be dragged up to fill the screen. onCreateView inflates the view, onActivityCreated
 * looks up and wires its children, and onStart sizes the sheet and attaches its behavior, so the
 * code depends on that lifecycle order. A shared callback switches the background and
 * cancelability as the sheet changes state, and cancels the dialog once the sheet is hidden. Each
 * menu row closes the dialog, then either opens its screen for signed-in users or sends everyone
 * else to login.
 */
package com.dalribex.mebikeapp.feature.main.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity
import com.dalribex.mebikeapp.feature.main.adapter.IntroducePictureAdapter
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mmuu.travel.client.R
import app.util.CommonUtils
import util.NavigationUtils
import prefs.SpUtils
import screen.ScreenUtils

open class MenuFragmentDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var contentLayout: ConstraintLayout? = null
    private lateinit var closeButton: ImageView
    private lateinit var faultLayout: LinearLayout
    private lateinit var teasingLayout: LinearLayout
    private lateinit var orderAppealLayout: LinearLayout
    private lateinit var customerServiceLayout: LinearLayout
    private lateinit var pictureRecyclerView: RecyclerView
    private lateinit var rootView: View
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * Drawable ids for the introduction pictures; filled in onActivityCreated, then cleared and
     * set to null in onDestroy.
     */
    private var pictures: ArrayList<Int>? = ArrayList()

    /**
     * Attached to the sheet's behavior in onStart; it reacts only to state changes, because
     * onSlide is empty.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(view: View, i: Int) {
            // 3 is the value of BottomSheetBehavior.STATE_EXPANDED; while expanded, back or an
            // outside touch cannot cancel the dialog, and the content gets a plain white
            // background without rounded corners.
            if (i == 3) {
                //状态为展开
                setCancelable(false)
                contentLayout?.setBackgroundColor(CommonUtils.getColor(R.color.white_color))
            } else {
                // Every other state makes the dialog cancelable again and restores the rounded
                // background; dragging the sheet fully down to STATE_HIDDEN also cancels the
                // dialog, so no empty window stays behind.
                setCancelable(true)
                contentLayout?.setBackgroundResource(R.drawable.radius_white)
                if (i == BottomSheetBehavior.STATE_HIDDEN && dialog != null) {
                    dialog!!.cancel()
                }
            }
        }
    }

    /**
     * Uses rootView, which onCreateView assigns; the fragment lifecycle runs onCreateView before
     * this method.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentLayout = rootView.findViewById(R.id.contentLayout) as ConstraintLayout
        closeButton = rootView.findViewById(R.id.closeButton) as ImageView
        faultLayout = rootView.findViewById(R.id.faultLayout) as LinearLayout
        teasingLayout = rootView.findViewById(R.id.teasingLayout) as LinearLayout
        orderAppealLayout = rootView.findViewById(R.id.orderAppealLayout) as LinearLayout
        customerServiceLayout = rootView.findViewById(R.id.customerServiceLayout) as LinearLayout
        pictureRecyclerView = rootView.findViewById(R.id.pictureRecyclerView) as RecyclerView

        // Seven pictures are added in this order, and the vertical list shows them in the same
        // order.
        pictures?.add(R.mipmap.introduce_picture_1)
        pictures?.add(R.mipmap.introduce_picture_2)
        pictures?.add(R.mipmap.introduce_picture_3)
        pictures?.add(R.mipmap.introduce_picture_4)
        pictures?.add(R.mipmap.introduce_picture_5)
        pictures?.add(R.mipmap.introduce_picture_6)
        pictures?.add(R.mipmap.introduce_picture_7)

        pictureRecyclerView?.layoutManager = LinearLayoutManager(context)
        val pictureAdapter = IntroducePictureAdapter(context, pictures)
        pictureRecyclerView?.adapter = pictureAdapter
        closeButton?.setOnClickListener(this)
        faultLayout.setOnClickListener(this)
        teasingLayout.setOnClickListener(this)
        orderAppealLayout.setOnClickListener(this)
        customerServiceLayout.setOnClickListener(this)
    }

    /**
     * Every handled row cancels the dialog before the login check, so the menu closes even when
     * the user is sent to login instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeButton -> {
                dialog!!.cancel()
            }
            R.id.faultLayout -> {
                dialog!!.cancel()
                if (!CommonUtils.isLogin()) {
                    NavigationUtils.toLogin(activity)
                    return
                }
                val intent = Intent(activity, ReportFaultActivity::class.java)
                startActivity(intent)
            }
            R.id.teasingLayout -> {
                dialog!!.cancel()
                dismiss()
                if (!CommonUtils.isLogin()) {
                    NavigationUtils.toLogin(activity)
                    return
                }
                val intent = Intent(activity, TeasingActivity::class.java)
                startActivity(intent)
            }
            R.id.orderAppealLayout -> {
                dialog!!.cancel()
                if (!CommonUtils.isLogin()) {
                    NavigationUtils.toLogin(activity)
                    return
                }
                val currentActivity = activity!!
                val intent = Intent()
                intent.setClass(currentActivity, AppealListActivity::class.java)
                currentActivity.startActivity(intent)
            }
            R.id.customerServiceLayout -> {
                dialog!!.cancel()
                if (!CommonUtils.isLogin()) {
                    NavigationUtils.toLogin(activity)
                    return
                }
                // The number dialled is read through SpUtils under the key servicePhone.
                NavigationUtils.callPhone(activity, SpUtils.getString("servicePhone"))
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that the transparent bottom
        // sheet theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_main_menu, container, false)
        return rootView
    }

    override fun onDestroy() {
        pictures?.clear()
        pictures = null
        super.onDestroy()
    }


    /**
     * Runs after the dialog exists, so the sheet container that the material dialog inflates can
     * be found by its design_bottom_sheet id.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        val layoutParams = bottomSheet!!.layoutParams
        // Setting the height to match the parent lets the expanded sheet cover the whole screen.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        //设置dialog铺满全屏幕
        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        //高度微调
        val peekHeight = ScreenUtils.getScreenSize()[1] * 284 / 667
        bottomSheetBehavior.setPeekHeight(peekHeight)
        // Starting collapsed shows the sheet at that peek height first.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }
}

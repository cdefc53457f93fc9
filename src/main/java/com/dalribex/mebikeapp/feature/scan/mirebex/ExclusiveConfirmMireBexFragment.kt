/*
 * Shows the exclusive long-term rental page inside the confirmation pager. initData labels the two
 * bottom buttons and registers them for debounced clicks, then loads three images from
 * AppSession.bikeDetails. The left button opens the exclusive-rental screen. The right button
 * posts a check request whose handle is kept in disposable, so onDestroy can cancel it. The
 * binding is cleared in onDestroyView, so its !! uses are valid only while the view exists.
 */
package com.dalribex.mebikeapp.feature.scan.mirebex

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.databinding.FragmentExclusiveConfirmMireBexBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import compat.ColorCompat
import app.mirebex.ui.ExclusiveMireBexCallback
import app.image.ImageLoader
import http.HttpCall
import session.AppSession

class ExclusiveConfirmMireBexFragment : BaseFragment() {

    /**
     * Holds the request started by the rent button; each tap replaces it.
     */
    private var disposable: HttpCall? = null
    private var binding: FragmentExclusiveConfirmMireBexBinding? = null

    override fun getLayoutResId(): Int = R.layout.fragment_exclusive_confirm_use_bike

    override fun initData(savedInstanceState: Bundle?) {
        // The binding must be assigned before the !! accesses below.
        binding = FragmentExclusiveConfirmMireBexBinding.bind(rootView.findViewById(R.id.parentView))
        binding!!.bottomLayout.bottomViewOkLeftTv.setTextColor(ColorCompat.getColor(requireContext(), R.color.a_button_normal_text_color))
        binding!!.bottomLayout.bottomViewOkLeftTv.setBackgroundResource(R.drawable.a_round_button_selector)
        binding!!.bottomLayout.bottomViewOkLeftTv.text = "查看更多车型"
        binding!!.bottomLayout.bottomViewOkRightTv.text = "长租此车"
        // onViewInit below compares the tapped view against these two buttons.
        debounceClick(1, binding!!.bottomLayout.bottomViewOkLeftTv)
        debounceClick(1, binding!!.bottomLayout.bottomViewOkRightTv)
        // If bikeDetails is null, the loader receives a null image address.
        ImageLoader.loadBitmapFitCenter(binding!!.firstImageView, AppSession.bikeDetails?.exclusiveImg1)
        ImageLoader.loadBitmapFitCenter(binding!!.secondImageView, AppSession.bikeDetails?.exclusiveImg2)
        ImageLoader.loadBitmapFitCenter(binding!!.thirdImageView, AppSession.bikeDetails?.exclusiveImg3)
    }

    override fun onDestroy() {
        // The request is disposed only if it is still running, so a pending callback cannot reach
        // a destroyed fragment.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
                disposable = null
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewInit(view: View) {
        when (view) {
            binding!!.bottomLayout.bottomViewOkLeftTv -> {
                AboutExclusiveAct.Launcher.start(activity as Activity, 2)
            }
            // 长租
            binding!!.bottomLayout.bottomViewOkRightTv -> {
                // The request has no body, parses its result as BaseResponse, and hands it to
                // ExclusiveMireBexCallback, which holds this fragment.
                disposable = ApiRequest.postWithDialog(activity, "/pmall/shareToVip/checkCanRented", null,
                    true, ExclusiveMireBexCallback(this), BaseResponse::class.java)
            }
        }
    }

}
